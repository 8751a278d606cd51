/*
 * Describes a GET request with one optional votetimes field, parsed as GetSpriteUncollectResponse,
 * whose reply also carries a votetimes integer.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://data.fanapp.example/api_guard_angle.php?action=")
@RestHttpMethod("get")
@RestMethodName("get_guard_angle")
public class GetSpriteUncollectRequest extends RestRequestBase<GetSpriteUncollectResponse> {
	
	@OptionalParam("votetimes")
	public int votetimes ;
	
	public static class Builder{
		private GetSpriteUncollectRequest request ;
		
		/**
		 * The built request always carries votetimes 1; to send another count, set the field on
		 * the instance create() returns.
		 */
		public Builder(String userid, String uuid, String msign) {
			this.request = new GetSpriteUncollectRequest();
			this.request.votetimes = 1;
		}
		
		public GetSpriteUncollectRequest create(){
			return this.request ;
		}
	} // end Builder
	
}
