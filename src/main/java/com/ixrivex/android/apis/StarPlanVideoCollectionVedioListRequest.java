/*
 * Describes the request for the videos inside one collection, sent as collection_video_list. id
 * and starid are required, while page, orderby and the session key are optional. Builder fills all
 * four values, and create() returns the request, typed to
 * StarPlanVideoCollectionVideoListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 团体作品集内容列表
 */
@OptionalSessionKey
@RestMethodName("collection_video_list")
public class StarPlanVideoCollectionVedioListRequest extends RestRequestBase<StarPlanVideoCollectionVideoListResponse> {
	/**
	 * 作品集id
	 */
    @RequiredParam(value = "id")
    public String id;
    /**
     * 页数(从1开始)
     */
    @OptionalParam(value = "page")
    public int page;
    /**
     * hot, 热度正序
	 * new, 时间倒序
     */
    @OptionalParam(value = "orderby")
    public String orderby;
    /**
     * 明星ID
     */
    @RequiredParam(value = "starid")
    public int starid;

    /**
     * The request is created and filled in the constructor. create() returns that same instance.
     */
    public static class Builder {
        private StarPlanVideoCollectionVedioListRequest request;

        /**
         * topid becomes starid and paraid becomes the collection id; page counts from 1, and
         * orderby takes "hot" or "new".
         */
        public Builder(String sessionKey, String sessionSecret,
                String sessionId, int topid,String paraid, int getPage, String getOrder) {
            request = new StarPlanVideoCollectionVedioListRequest();
            request.starid = topid;
            request.id = paraid;
            request.page = getPage;
            request.orderby = getOrder;
        }
    
        public StarPlanVideoCollectionVedioListRequest create() {
            return request;
        }
    }
}
