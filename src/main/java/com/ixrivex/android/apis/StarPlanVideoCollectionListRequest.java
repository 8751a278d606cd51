/*
 * Describes the request for a group's video collection list, sent as video_collection_list. Only
 * starid is required, while type, page, orderby and the session key are optional. The two Builder
 * constructors differ only in whether type is set, and create() returns the request, typed to
 * StarPlanVideoCollectionListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 团体作品集列表
 */
@OptionalSessionKey
@RestMethodName("video_collection_list")
public class StarPlanVideoCollectionListRequest extends RestRequestBase<StarPlanVideoCollectionListResponse> {
	/**
	 * 类型
	 */
    @OptionalParam(value = "type")
    public String type;
    /**
     * 页数(从1开始)
     */
    @OptionalParam(value = "page")
    public int page;
    /**
     * 星人ID
     */
    @RequiredParam(value = "starid")
    public int starid;  
    /**
     * hot, 热度正序
	 * new, 时间倒序
     */
    @OptionalParam(value = "orderby")
    public String orderby;

    /**
     * Each constructor makes a new request, and create() returns that instance.
     */
    public static class Builder {
        private StarPlanVideoCollectionListRequest request;

        /**
         * Leaves type null and sets starid, page (from 1) and orderby, where "hot" sorts by
         * popularity and "new" by newest first.
         */
        public Builder(String sessionKey, String sessionSecret,
                String sessionId,int getID,int getPage, String getOrder) {
            request = new StarPlanVideoCollectionListRequest();
            request.starid = getID;
            request.page = getPage;
            request.orderby = getOrder;
        }
    
        /**
         * Also sets type. The other values are handled exactly as in the first constructor.
         */
        public Builder(String sessionKey, String sessionSecret,
                String sessionId, int getID, String getType, int getPage, String getOrder) {
            request = new StarPlanVideoCollectionListRequest();
            request.starid = getID;
            request.type = getType;
            request.page = getPage;
            request.orderby = getOrder;
        }

        public StarPlanVideoCollectionListRequest create() {
            return request;
        }
    }
}
