/*
 * Request for a fixed JSON document at a full static URL rather than a named action. The class
 * declares no parameter fields, so the request carries only its annotations.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

@RestHttpStaticUrlFull("http://static.appserver.example/userdetail/location.json")
@OptionalSessionKey
public class ModifyProfileLocationListRequest extends RestRequestBase<ModifyProfileLocationListResponse> {

	/**
	 * create returns the same instance on every call. The constructor sets nothing on it.
	 */
	public static class Builder {
		private ModifyProfileLocationListRequest mRequest = new ModifyProfileLocationListRequest();

		public Builder(String channelId, String udid, String mac) {
		}

		public ModifyProfileLocationListRequest create() {
			return this.mRequest;
		}
	}
}
