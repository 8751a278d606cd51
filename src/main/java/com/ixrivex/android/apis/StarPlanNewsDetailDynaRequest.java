/*
 * Describes the call that fetches a single news item for a star. Its reply is parsed straight into
 * a StarPlanNews bean rather than a ResponseBase subclass.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * The session key is optional, and the method name goes to the framework's default base URL.
 */
@OptionalSessionKey
@RestMethodName("get_star_news_single")
public class StarPlanNewsDetailDynaRequest extends RestRequestBase<StarPlanNews> {
	@RequiredParam("starid")
	public int starid;
	@RequiredParam("mxid")
	public String mxid;
	
	public static class Builder{
		private StarPlanNewsDetailDynaRequest request = null;
		
		/**
		 * Builds the request from starid and newsid. The value sent as the mxid parameter is taken
		 * from newsid.
		 */
		public Builder(String mxid, String signature, String appkey, int starid, String newsid){
			request = new StarPlanNewsDetailDynaRequest();
			request.starid = starid;
			request.mxid = newsid;
		}
		
		/**
		 * Returns the instance made in the constructor.
		 */
		public StarPlanNewsDetailDynaRequest create(){
			return this.request;
		}
	}
}
