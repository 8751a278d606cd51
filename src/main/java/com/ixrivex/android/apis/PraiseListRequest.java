/*
 * Describes a paged praise-list request for one message of a star, sent as
 * get_user_guangying_attitude_list. It carries a method name but no base address annotation.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("get_user_guangying_attitude_list")
public class PraiseListRequest extends RestRequestBase<PraiseListResponse> {
	@RequiredParam("starid")
	public int starid;
	@RequiredParam("messageid")
	public String messageid;
	@RequiredParam("page")
	public int page;
	/**
	 * offset is required here, unlike the optional offset in the notification list request.
	 */
	@RequiredParam("offset")
	public String offset;
	
	public static class Builder{
		private PraiseListRequest request = new PraiseListRequest();
		
		public Builder(String callerId, String sessionKey,String extra,int starid,String messageid,int page,String offset) {
			request.starid = starid;
			request.messageid = messageid;
			request.page = page;
			request.offset = offset;
		}
		
		public PraiseListRequest create() {
			return request;
		}
		
	}

}
