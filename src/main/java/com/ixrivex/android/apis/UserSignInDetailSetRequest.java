/*
 * Sends set_user_sign_in to a base URL on a different host from the ranking requests. starid is
 * marked required and date optional. Both fields are private, so the Builder, being nested, is the
 * only way shown to set them. The reply is bound to UserSignInDetailSetResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl(value = "http://update.fanclub.example/api_moblie_idol.php?action=")
@RestMethodName(value = "set_user_sign_in")
@OptionalSessionKey
public class UserSignInDetailSetRequest extends RestRequestBase<UserSignInDetailSetResponse> {

    @RequiredParam(value = "starid")
    private int starid;
    @OptionalParam(value = "date")
    private String date;

    public static class Builder {

        private UserSignInDetailSetRequest request = new UserSignInDetailSetRequest();

        /**
         * starid is a primitive int and so always holds a value, zero if zero is passed; date is
         * stored as given and may be null.
         */
        public Builder(String accessToken, String tokenSecret, String nonceStr, int starid, String date) {
            request.starid = starid;
            request.date = date;
        }

        public UserSignInDetailSetRequest create() {
            return request;
        }
    }

}
