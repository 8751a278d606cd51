/*
 * Requests the older discovery page from a fixed full URL that already carries the action and a
 * newicon flag, so the class declares no parameter fields. The Builder's create() returns one
 * empty request whose reply type is DiscoveryListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFullInsp;

@RestHttpStaticUrlFullInsp("http://data.idol001.com/api_moblie_idol.php?action=discovery&newicon=1")
@OptionalSessionKey
public class DiscoveryListRequest extends RestRequestBase<DiscoveryListResponse> {

    public static class Builder {
        private DiscoveryListRequest request = new DiscoveryListRequest();

        public Builder(String userColumn, String device, String type) {

        }

        public DiscoveryListRequest create() {
            return request;
        }
    }
}
