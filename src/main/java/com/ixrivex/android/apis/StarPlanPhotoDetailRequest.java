/*
 * Describes the request for the detail of one mixed message, identified by starid and mxid, sent
 * under the star_xingcheng_mixmessage_single method, with an optional session key.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 查看行程图集
 */
@OptionalSessionKey
@RestMethodName("star_xingcheng_mixmessage_single")
public class StarPlanPhotoDetailRequest extends RestRequestBase<StarPlanPhotoDetailResponse> {

	@RequiredParam("starid")
	public int starid; // 偶像ID
	
	@RequiredParam("mxid")
	public String mxid; // 混合消息ID
	
	public static class Builder {
		private StarPlanPhotoDetailRequest request = new StarPlanPhotoDetailRequest();
		
		/**
		 * Only starid and mxid are copied into the request; the appkey, appsecret and session
		 * arguments are not kept.
		 */
		public Builder(String appkey, String appsecret, String session, 
				int starid,
				String mxid) {
			this.request.starid = starid;
			this.request.mxid = mxid;
		}
		
		/**
		 * Returns the one request held by this Builder, so repeated calls give the same object.
		 */
		public StarPlanPhotoDetailRequest create() {
			return this.request;
		}
	}
}
