/*
 * Describes a request that logs a view of a paid live message on the same host as the like-count
 * log, as the log_pay_live_views action. Its only parameter is messageid, and it takes a generic
 * NormalResponse as its reply type.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("log_pay_live_views")
@RestHttpBaseUrl("http://statistic.fanapp.example/api_moblie_idol/?action=")
public class PayLiveViewsCountRequest extends RestRequestBase<NormalResponse> {

    @RequiredParam("messageid")
    public String messageid;

    public static class Builder {
        private PayLiveViewsCountRequest request = new PayLiveViewsCountRequest();

        /**
         * Only messageid is set, and create() returns the same request each time.
         */
        public Builder(String messageid) {
            request.messageid = messageid;
        }

        public PayLiveViewsCountRequest create() {
            return request;
        }

    }
}
