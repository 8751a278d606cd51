/*
 * Requests the newer discovery page from a fixed full URL that already names its action, so the
 * class declares no parameter fields. The Builder's create() returns one empty request whose reply
 * type is DiscoveryListNewResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFullInsp;

@RestHttpStaticUrlFullInsp("http://data.idol001.com/api_moblie_idol.php?action=discovery_v5_9")
@OptionalSessionKey
public class DiscoveryListNewRequest extends RestRequestBase<DiscoveryListNewResponse> {

    public static class Builder {
        private DiscoveryListNewRequest request = new DiscoveryListNewRequest();

        public Builder(String userColumn, String device, String type) {

        }

        public DiscoveryListNewRequest create() {
            return request;
        }
    }
}
