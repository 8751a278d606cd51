/*
 * Describes the call that deletes one reply by its recommentid, sent with an optional session key
 * and answered by RecommentMessageDeleteResponse. The builder stores that id, taken from its last
 * argument, and create() returns the instance the builder made.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("delete_message_recomment")
@RestHttpBaseUrl("http://update.fanclub.example/api_moblie_idol_theme.php?action=")
@OptionalSessionKey
public class GetMainFragmentsubscribeDetailRecommentDelRequest extends RestRequestBase<RecommentMessageDeleteResponse> {
	
	/**
	 * Although its annotation marks it optional, this is the request's sole identifier of what to
	 * delete.
	 */
	@OptionalParam("recommentid")
	public String recommentid;
	
	
	
	public static class Builder {

		private GetMainFragmentsubscribeDetailRecommentDelRequest request = new GetMainFragmentsubscribeDetailRecommentDelRequest();

		public Builder(	
				String original_user_id,
				String original_user_name,
				String original_subscribe_id,
				String recommentid
				) {			
				 this.request.recommentid = recommentid;
		}

		public GetMainFragmentsubscribeDetailRecommentDelRequest create() {
			return request;
		}
	}

}
