/*
 * Request for a fixed JSON document at a full static URL. It declares no parameter fields, so the
 * built request carries only its annotations.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

@RestHttpStaticUrlFull("http://static.appserver.example/userdetail/tags.json")
@OptionalSessionKey
public class ModifyProfileUserTagListRequest extends RestRequestBase<ModifyProfileUserTagListResponse> {

	/**
	 * The Builder holds one request and returns that same object from each create call.
	 */
	public static class Builder {
		private ModifyProfileUserTagListRequest mRequest = new ModifyProfileUserTagListRequest();

		public Builder(String channelId, String udid, String mac) {
		}

		public ModifyProfileUserTagListRequest create() {
			return this.mRequest;
		}
	}
}
