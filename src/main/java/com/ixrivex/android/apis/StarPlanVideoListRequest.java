/*
 * Describes the request for a star's schedule video list. The annotations give the method name and
 * make the session key optional, the annotated fields become parameters, and the type argument
 * names the response it is parsed into. Builder fills the fields and hands back the request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 爱豆星程动态视频列表请求符
 *
 */
@RestMethodName("star_xingcheng_video_list")
@OptionalSessionKey
public class StarPlanVideoListRequest extends RestRequestBase<StarPlanVideoListResponse> {

    /**
     * 爱豆id
     */
    @RequiredParam("starid")
    public int starid;

    /**
     * 排期id
     */
    @OptionalParam("xcid")
    public String xcid;

    /**
     * 请求类型
     */
    @RequiredParam("page")
    public int page;

    /**
     * 加载类型
     */
    @OptionalParam("offset")
    public String offset;

    public static class Builder {
        /**
         * Built once per Builder. create returns this same instance each time, so any later change
         * to it is shared by every holder.
         */
        private StarPlanVideoListRequest request = new StarPlanVideoListRequest();

        /**
         * 必填参数
         */
        public Builder(String authcode, String client, String channel,
                       int starid, String xcid, int page, String offset) {

            request.starid = starid;
            request.xcid = xcid;
            request.page = page;
            request.offset = offset;
        }

        public StarPlanVideoListRequest create() {
            return request;
        }
    }
}
