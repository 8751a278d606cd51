/*
 * Describes the call for a star's mixed schedule information, with a required star id and a
 * required mxid string holding the id collection. Both are set by the nested Builder, and create()
 * returns the request typed to StarPlanDetailTrailerResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("star_xingcheng_mixmessage_single")
@OptionalSessionKey

/**
 * 获取行程混合信息
参数列表：
starid|required|int|请求的明星ID；
mxid|required|string|行程混合信息ID集合；
 */
public class StarPlanDetailTrailerRequest extends RestRequestBase<StarPlanDetailTrailerResponse> {
	//请求的明星ID
	@RequiredParam("starid")
	public int starid;	
	//行程混合信息ID集合
	@RequiredParam("mxid")
	public String mxid;	

	public static class Builder {
        // The concrete request to be built
        private StarPlanDetailTrailerRequest request = new StarPlanDetailTrailerRequest();

        public Builder(String session, String tokenid,
				String uuid, int starid, String mxid) {
            super();
            // Both values are stored unchanged, and the Builder adds no defaults, so create()
            // returns exactly what was passed.
            request.starid = starid;
            request.mxid = mxid;
        }

        public StarPlanDetailTrailerRequest create() {
            return request;
        }

    }

}
