/*
 * Describes the get_theme_main request that fills the subscription home page, answered by
 * GetMainFragmentsubscribeHomepageResponse. It declares no parameters of its own, so the Builder
 * only creates an empty instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.fanclub.example/api_moblie_idol_theme.php?action=")
@RestMethodName("get_theme_main")
@OptionalSessionKey
public class GetMainFragmentsubscribeHomepageRequest  extends RestRequestBase<GetMainFragmentsubscribeHomepageResponse> {


    public static class Builder {
        private GetMainFragmentsubscribeHomepageRequest request = new GetMainFragmentsubscribeHomepageRequest();

        public Builder(String sessionKey, String terminal, String channel) {
        }

        /**
         * Returns the one instance created with the Builder; repeated calls give back the same
         * object.
         */
        public GetMainFragmentsubscribeHomepageRequest create() {
            return request;
        }
    }

}
