/*
 * Describes the request for the ordinary images of one schedule entry, sent as
 * star_xingcheng_yulantu_list. xcid, starid and page are required, while offset and the session
 * key are optional. Callers build it with Builder and pass create() to the request layer, which is
 * typed to return StarPlanPhotoGenListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 行程-图鉴-根据星程id获取普通图
 */
@OptionalSessionKey
@RestMethodName("star_xingcheng_yulantu_list")
public class StarPlanPhotoGenListRequest extends RestRequestBase<StarPlanPhotoGenListResponse> {
	/**
	 * 星程ID
	 */
    @RequiredParam(value = "xcid")
    public String xcid;
    /**
     * 明星ID
     */
    @RequiredParam(value = "starid")
    public int starid;
    /**
     * Optional paging parameter sent under the "offset" key. It is kept as a String, so callers
     * pass whatever form the server expects, including null.
     */
    @OptionalParam(value = "offset")
    public String offset;
    /**
     * 页数(从1开始)
     */
    @RequiredParam(value = "page")
    public int page;

    /**
     * The constructor copies the schedule id, the getType value (stored as starid), page and
     * offset onto one request. create() returns that same instance.
     */
    public static class Builder {
        private StarPlanPhotoGenListRequest request;

        public Builder(String sessionKey, String sessionSecret,
                String sessionId,String xcId,int getType, int page, String offset) {
            request = new StarPlanPhotoGenListRequest();
            request.xcid = xcId;
            // The getType argument becomes starid; page counts from 1.
            request.starid = getType;
            request.page = page;
            request.offset = offset;
        }

        public StarPlanPhotoGenListRequest create() {
            return request;
        }
    }
}
