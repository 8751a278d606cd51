/*
 * Describes the call that asks for a star's schedule list for one month, sending starid, year and
 * month. Build it with the Builder and call create once.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * No base URL annotation is present, so this method name uses whatever default base the request
 * framework applies.
 */
@RestMethodName("star_xingcheng_list")
@OptionalSessionKey
public class StarPlanMonthListRequest extends RestRequestBase<StarPlanMonthListResponse> {

	@RequiredParam("starid")
	public int starid;
	@RequiredParam("year")
	public int year;
	@RequiredParam("month")
	public int month;
	public static class Builder{
		private StarPlanMonthListRequest request = null;
		
		/**
		 * Year and month are stored exactly as given, with no range check, so the month numbering
		 * must follow what the server expects.
		 */
		public Builder(String mxid, String signature, String appkey, int starid, int year, int month){
			request = new StarPlanMonthListRequest();
			request.starid = starid;
			request.year = year; 
			request.month = month;
		}
		
		/**
		 * Returns the instance built in the constructor, not a copy.
		 */
		public StarPlanMonthListRequest create(){
			return this.request;
		}
	}
}
