/*
 * Describes a call to the statistics host that counts one share of a post. The message id is the
 * only parameter and is required. The Builder stores it, and create() returns the request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 分享次数统计接口
 */
@OptionalSessionKey
@RestMethodName("commit_star_dongtai_sharenum")
@RestHttpBaseUrl("http://statistic.fanclub.example/api_moblie_idol/?action=")
public class IdolsocialDetailshareNumStatisticsRequest extends RestRequestBase<IdolsocialDetailshareNumStatisticsResponse> {

    /**
     * messageid 	String 	说说id
     */
    @RequiredParam("messageid")
    public String messageid;

    public static class Builder {

        /**
         * The one request this builder fills; create() returns it as is.
         */
        private IdolsocialDetailshareNumStatisticsRequest request;

        /**
         * 分享次数统计接口
         *
         * @param messageid 说说id
         */
        public Builder(String messageid) {
            // The id is stored unchecked, so a null or empty messageid reaches the request
            // unchanged.
            request = new IdolsocialDetailshareNumStatisticsRequest();
            request.messageid = messageid;
        }

        public IdolsocialDetailshareNumStatisticsRequest create() {
            return request;
        }
    }

}
