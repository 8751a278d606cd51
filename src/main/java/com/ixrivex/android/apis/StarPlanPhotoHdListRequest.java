/*
 * Describes the request for the high-definition images of one schedule entry, sent as
 * star_xingcheng_gaoqingtu_list. xcid, starid and page are required, while offset and the session
 * key are optional. Builder fills the fields, and create() hands the request to a layer typed to
 * return StarPlanPhotoHdListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 行程-图鉴-根据星程id获取高清图
 */
@OptionalSessionKey
@RestMethodName("star_xingcheng_gaoqingtu_list")
public class StarPlanPhotoHdListRequest extends RestRequestBase<StarPlanPhotoHdListResponse> {
	/**
	 * Plan ID
	 */
    @RequiredParam(value = "xcid")
    public String xcid;
    /**
     * 星人id
     */
    @RequiredParam(value = "starid")
    public int starid;
    /**
     * Optional paging parameter under the "offset" key, passed through as a String and allowed to
     * be null.
     */
    @OptionalParam(value = "offset")
    public String offset;
    /**
     * 页数(从1开始)
     */
    @RequiredParam(value = "page")
    public int page;

    /**
     * All values are set in the constructor. create() returns the same request object each time it
     * is called.
     */
    public static class Builder {
        private StarPlanPhotoHdListRequest request;

        public Builder(String sessionKey, String sessionSecret,
                String sessionId,String xcId,int getType, int page, String offset) {
            request = new StarPlanPhotoHdListRequest();
            request.xcid = xcId;
            // The getType argument is stored as starid, and page starts at 1.
            request.starid = getType;
            request.page = page;
            request.offset = offset;
        }

        public StarPlanPhotoHdListRequest create() {
            return request;
        }
    }
}
