/*
 * Fetches a single message by its id, and the reply is parsed straight into the
 * IdolsubscribeDetail bean rather than into a separate response class.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_theme_message_single")
@RestHttpBaseUrl("http://data.fanclub.example/api_moblie_idol_theme.php?action=")
@OptionalSessionKey
public class GetMainFragmentsubscribeDetailRequest extends RestRequestBase<IdolsubscribeDetail> {
	
	/**
	 * The annotation gives the wire key as messageid, though the field is called detail_id.
	 */
	@OptionalParam("messageid")
	public String detail_id;
	
	public static class Builder {

		private GetMainFragmentsubscribeDetailRequest request = new GetMainFragmentsubscribeDetailRequest();

		public Builder(	
				String original_user_id,
				String original_user_name,
				String original_subscribe_id,
				String detail_id			
				) {			
				 this.request.detail_id = detail_id;				 	
		}

		/**
		 * Returns the builder's single instance, so a fresh Builder is needed for each distinct
		 * request.
		 */
		public GetMainFragmentsubscribeDetailRequest create() {
			return request;
		}
	}

}
