/*
 * Requests a fixed JSON star list from a full static URL and sends no parameters; the request has
 * no fields, and the Builder stores none of its arguments.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

@RestHttpStaticUrlFull("http://static.fanapp.example/userdetail/starlist.json")
@OptionalSessionKey
public class GetUserIdolListRequest extends RestRequestBase<GetUserIdolListResponse> {
	public static class Builder {
		private GetUserIdolListRequest request = new GetUserIdolListRequest();

		public Builder(String accessToken, String apiKey, String apiSecret) {
		}

		 


		public GetUserIdolListRequest create() {
			return request;
		}

	}
}
