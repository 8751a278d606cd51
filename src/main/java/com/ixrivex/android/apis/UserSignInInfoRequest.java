/*
 * Requests get_user_sign_in_info for a user and a star id, optionally with a timestamp. The reply
 * is bound to UserSignInInfoResponse. The Builder offers two constructors that differ only in
 * whether timestamp is set; both fill the one request created with the Builder, and create returns
 * it.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName(value = "get_user_sign_in_info")
@OptionalSessionKey
public class UserSignInInfoRequest extends RestRequestBase<UserSignInInfoResponse> {

    @OptionalParam(value = "userid")
    public String userid;
    @OptionalParam(value = "starid")
    public int starid;
    @OptionalParam(value = "timestamp")
    public String timestamp;

    public static class Builder {

        private UserSignInInfoRequest request = new UserSignInInfoRequest();

        /**
         * Sets userid and starid only, so timestamp stays null on requests built this way.
         */
        public Builder(String accessToken, String tokenSecret, String nonceStr, String userid,
                       int starid) {
            request.userid = userid;
            request.starid = starid;
        }

        /**
         * Sets timestamp as well, stored as the given string without any format check.
         */
        public Builder(String accessToken, String tokenSecret, String nonceStr, String userid,
                       int starid, String timestamp) {
            request.userid = userid;
            request.starid = starid;
            request.timestamp = timestamp;
        }

        public UserSignInInfoRequest create() {
            return request;
        }
    }

}
