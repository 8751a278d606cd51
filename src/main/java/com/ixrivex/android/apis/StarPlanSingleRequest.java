/*
 * Describes the request for the static page of one star's schedule entry, aimed at the fixed
 * address in @RestHttpStaticUrl rather than a method name. @OrderParam gives starid position 0 and
 * xcid position 1, which sets their order in the request; both are required, while the session key
 * is optional. Builder fills both fields, and create() returns the request, typed to
 * StarPlanSingleResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.OrderParam;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrl;

/**
 * 获取星人星程对应静态页面 参数：starid 星人id，xcid星程ID
 */
@OptionalSessionKey
@RestHttpStaticUrl("http://static.fanapp.example/xingcheng")
public class StarPlanSingleRequest extends RestRequestBase<StarPlanSingleResponse> {
	/**
	 * 行程列表qzid(固定值)
	 */
	public static final String QZID = "569793ff7a117399398b46ab";
	
    /**
     * 星程ID
     */
    @RequiredParam(value = "xcid")
    @OrderParam(1)
    public String xcid;
   
    /**
     * 星人ID
     */
    @OrderParam(0)
    @RequiredParam(value = "starid")
    public int starid;

    /**
     * The constructor sets both parameters, and create() returns that same instance.
     */
    public static class Builder {
        private StarPlanSingleRequest request;
    
        public Builder(String sessionKey, String sessionSecret,
                String sessionId,int starID, String xcId) {
            request = new StarPlanSingleRequest();
            // starID fills starid (order 0) and xcId fills xcid (order 1), matching the
            // @OrderParam positions above.
            request.starid = starID;
            request.xcid = xcId;
        }
        public StarPlanSingleRequest create() {
            return request;
        }
    }
}
