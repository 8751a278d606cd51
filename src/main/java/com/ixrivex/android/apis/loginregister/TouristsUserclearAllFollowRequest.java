/*
 * Declares the clear_all_follow call, a POST with an optional session key and one optional
 * parameter, tourist_access_token. The Builder's constructor stores the token on a single request
 * instance, and create returns that instance. The token is stored exactly as given, null included,
 * since nothing here checks it.
 */
package com.ixrivex.android.apis.loginregister;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName(value = "clear_all_follow")
@RestHttpBaseUrl(value = "http://update.app.example/api_moblie_idol_v2.php?action=")
@OptionalSessionKey
@RestHttpMethod(value = "post")
public class TouristsUserclearAllFollowRequest extends RestRequestBase<TouristsUserclearAllFollowResponse> {

    @OptionalParam(value="tourist_access_token")
    public String tourist_access_token;

    public static class Builder {
        private TouristsUserclearAllFollowRequest moudle = new TouristsUserclearAllFollowRequest();
        public Builder(
                String tourist_access_token
        ) {
            moudle.tourist_access_token=tourist_access_token;
        }

        /**
         * Returns the same object on each call, so building twice and editing one result changes
         * the other.
         */
        public TouristsUserclearAllFollowRequest create() {
            return moudle;
        }
    }
}
