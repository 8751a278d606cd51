/*
 * Request for the get_pay_live_gift_list method, sent with an optional session key and one
 * required messageid. Callers fill it through the nested Builder, and the reply is decoded into
 * GiftListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("get_pay_live_gift_list")
public class GiftListRequest extends RestRequestBase<GiftListResponse>{

	/**
	 * 主消息ＩＤ
	 */
	@RequiredParam("messageid")
	public String messageid;
	
	
	public static class Builder{
		
		private GiftListRequest request = new GiftListRequest();
		
		public Builder(String messageid){
			request.messageid = messageid;
		}

		/**
		 * Returns the same instance the constructor filled, so calling create twice hands out one
		 * shared request.
		 */
		public GiftListRequest create(){
			return request;
		}
		
		
	}
	
	
}
