/*
 * Describes the call that fetches one page of the edit-admin rank list for a star. It sends starid
 * and page as required parameters and expects a StarPlanEditRankListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * The method name is combined with the base URL given here instead of the default one, and the
 * session key is marked optional.
 */
@RestMethodName("get_admin_rank_list")
@RestHttpBaseUrl("http://a.fanapp.example/api_mobile.php?action=")
@OptionalSessionKey
public class StarPlanEditRankListRequest extends RestRequestBase<StarPlanEditRankListResponse> {

	@RequiredParam("starid")
	public int starid;
	@RequiredParam("page")
	public int page;
	
	public static class Builder{
		private StarPlanEditRankListRequest request = null;
		
		/**
		 * Only starid and page are copied into the new request.
		 */
		public Builder(String mxid, String signature, String appkey, int starid, int page){
			request = new StarPlanEditRankListRequest();
			request.starid = starid;
			request.page = page;
		}
		
		/**
		 * Returns the same instance every time, so calling create twice gives two references to
		 * one request.
		 */
		public StarPlanEditRankListRequest create(){
			return this.request;
		}
	}
}
