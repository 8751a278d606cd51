/*
 * Describes a GET request with action get_found_notify that sends no parameters of its own and is
 * parsed into GetFoundTabNotifyResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_idol.php?action=")
@RestHttpMethod("get")
@OptionalSessionKey
@RestMethodName("get_found_notify")
public class GetFoundTabNotifyRequest extends RestRequestBase<GetFoundTabNotifyResponse> {

    public static class Builder {
        private GetFoundTabNotifyRequest request;

        /**
         * Only creates the empty request, because the request has no fields for these arguments to
         * fill.
         */
        public Builder(String sessionId, String imei, String imsi) {
            request = new GetFoundTabNotifyRequest();

        }

        /**
         * Returns the instance made in the constructor.
         */
        public GetFoundTabNotifyRequest create() {
            return request;
        }
    }
    
}
