/*
 * Declares the combine_all_follow call, a POST to the same base URL as clear_all_follow, with an
 * optional session key. Its one optional parameter, tourist_access_token, is set only through the
 * Builder's constructor. create hands back that single instance, and no check is made on the token
 * value.
 */
package com.ixrivex.android.apis.loginregister;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName(value = "combine_all_follow")
@RestHttpBaseUrl(value = "http://update.app.example/api_moblie_idol_v2.php?action=")
@OptionalSessionKey
@RestHttpMethod(value = "post")
public class TouristsUsercombineAllFollowRequest extends RestRequestBase<TouristsUsercombineAllFollowResponse> {
    @OptionalParam(value="tourist_access_token")
    public String tourist_access_token;

    public static class Builder {
        private TouristsUsercombineAllFollowRequest moudle = new TouristsUsercombineAllFollowRequest();
        public Builder(
                String tourist_access_token
        ) {
            moudle.tourist_access_token=tourist_access_token;
        }

        /**
         * Each call yields the same request object, not a new one.
         */
        public TouristsUsercombineAllFollowRequest create() {
            return moudle;
        }
    }
}
