/*
 * Describes a fetch from a fixed static JSON address, which its annotation gives in full. It uses
 * no action on the api script, so it has no method name and no parameters. The result is
 * QuanziGetNewAllTypeResponse, and create returns the instance the Builder made.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

@OptionalSessionKey
@RestHttpStaticUrlFull(value ="http://static.fanapp.example/userquanzi/type_list/main.json" )
public class QuanziGetNewAllTypeRequest extends RestRequestBase<QuanziGetNewAllTypeResponse> {
	

	public  static  class  Builder{
		private  QuanziGetNewAllTypeRequest  request=  new QuanziGetNewAllTypeRequest();
		public  Builder(String  IMEI,String  IMSI,String session_secret){
		}
		public QuanziGetNewAllTypeRequest  create(){
			return this.request;
		}
		
	}
}
