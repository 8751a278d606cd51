/*
 * Describes the request for the current star's photo-guide list, sent as star_tuji_list. starid
 * and page are required, while lastSearch and the session key are optional. The two Builder
 * constructors differ only in whether lastSearch is set, and create() returns the filled request,
 * which is typed to return StarPlanPhotoListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 图鉴 查询当前星人的图片列表
 */
@OptionalSessionKey
@RestMethodName("star_tuji_list")
public class StarPlanPhotoListRequest extends RestRequestBase<StarPlanPhotoListResponse> {
	/**
	 * 星人ID
	 */
    @RequiredParam(value = "starid")
    public int starid;
    /**
     * 页数(从1开始)
     */
    @RequiredParam(value = "page")
    public int page;
    /**
     * 上一页最后一个图鉴id值 ，上拉页数根据图鉴ID进行
     */
    @OptionalParam(value = "lastSearch")
    public String lastSearch;

    /**
     * The request is made in whichever constructor is called, and create() returns that same
     * instance.
     */
    public static class Builder {
        private StarPlanPhotoListRequest request;

        /**
         * Leaves lastSearch null, so paging relies on page alone; getType is stored as starid.
         */
        public Builder(String sessionKey, String sessionSecret,
                String sessionId,int getType, int page) {
            request = new StarPlanPhotoListRequest();
            request.starid = getType;
            request.page = page;
        }
        /**
         * Also sets lastSearch, the id of the last entry on the previous page, so loading more
         * continues after that entry.
         */
        public Builder(String sessionKey, String sessionSecret,
                String sessionId,int getType, int page, String lastSearch) {
            request = new StarPlanPhotoListRequest();
            request.starid = getType;
            request.page = page;
            request.lastSearch = lastSearch;
        }

        public StarPlanPhotoListRequest create() {
            return request;
        }
    }
}
