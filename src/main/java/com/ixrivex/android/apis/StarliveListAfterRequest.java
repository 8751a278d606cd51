/*
 * Builds the request for the live list named star_live_list_after, with the star id, page and
 * offset id all required. It shares its fields and builder shape with the star_live_list_pre
 * request; only the method name differs.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 直播的列表数据star_live_list_after
 * 
 */
@RestMethodName("star_live_list_after")
@OptionalSessionKey
public class StarliveListAfterRequest extends RestRequestBase<StarliveListAfterResponse> {

	/**
	 * 爱豆id
	 */
	@RequiredParam("starid")
	public int starid;

	/**
	 * 加载类型
	 */
	@RequiredParam("page")
	public int page;

	/**
	 * 
	 * 偏移id
	 */
	@RequiredParam("offsetid")
	public String offsetid;

	/**
	 * The constructor copies starid, page and offsetid into the request made here, and create
	 * returns that same instance unchanged on every call.
	 */
	public static class Builder {
		private StarliveListAfterRequest request = new StarliveListAfterRequest();

		/**
		 * 必填参数
		 */
		public Builder(String authcode, String client, String channel,
				int starid, int page, String offsetid) {
			request.starid = starid;
			request.page = page;
			request.offsetid = offsetid;
		}

		public StarliveListAfterRequest create() {
			return request;
		}
	}
}
