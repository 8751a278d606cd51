/*
 * Describes a parameterless request sent to a full static URL and parsed as GetOpenManuResponse;
 * its Builder only creates the instance, so every request built this way carries the same content.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFullInsp;

@OptionalSessionKey
@RestHttpStaticUrlFullInsp("http://sw.fanapp.example/open_manu.php")
public class GetOpenManuRequest extends RestRequestBase<GetOpenManuResponse> {
	
	public static class Builder{
		private GetOpenManuRequest request ;
		
		public Builder(String start,String end,String momo) {
			this.request = new GetOpenManuRequest();
		}
		
		public GetOpenManuRequest create(){
			return this.request ;
		}
	} // end Builder
	
}
