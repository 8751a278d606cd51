/*
 * Describes a call to the statistics host that logs one ad click, identified by a required ad id.
 * The Builder stores the id, and create() returns the request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 广告点击统计接口
 */
@OptionalSessionKey
@RestMethodName("log_adv_click")
@RestHttpBaseUrl("http://statistic.fanclub.example/api_moblie_idol/?action=")
public class LogAdViewsRequest extends RestRequestBase<LogAdViewsResponse> {

    /**
     * Required, yet the Builder accepts any string, including null.
     */
    @RequiredParam("advid")
    public String advid;

    public static class Builder {
        private LogAdViewsRequest request;

        /**
         * Each Builder makes one request, so repeated create() calls return the same object.
         */
        public Builder(String advid) {
            request = new LogAdViewsRequest();
            request.advid = advid;
        }

        public LogAdViewsRequest create() {
            return request;
        }
    }

}
