/*
 * Describes a call to the statistics host that records one view of a post. Its single parameter is
 * the message id, marked required. The Builder sets that id, and create() returns the request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 增加用户浏览某条说说的记录
 */
@OptionalSessionKey
@RestMethodName("log_star_dongtai_views")
@RestHttpBaseUrl("http://statistic.fanclub.example/api_moblie_idol/?action=")
public class IdolsocialDetailViewsRequest  extends RestRequestBase<IdolsocialDetailViewsResponse> {

    /**
     * Required, but the Builder does not check it, so a null or empty id is passed straight into
     * the request.
     */
    @RequiredParam("messageid")
    public String messageid;

    public static class Builder {
        private IdolsocialDetailViewsRequest request;

        public Builder(String messageid) {
            request = new IdolsocialDetailViewsRequest();
            request.messageid = messageid;
        }

        public IdolsocialDetailViewsRequest create() {
            return request;
        }
    }

}
