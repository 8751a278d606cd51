/*
 * Builds the set_user_pendant call that sends one pendant id, with the reply typed as
 * GetUserInfoPendantsetResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("https://update.app.example/api_moblie.php?action=")
@RestMethodName("set_user_pendant")
@OptionalSessionKey
public class GetUserInfoPendantsetRequest extends RestRequestBase<GetUserInfoPendantsetResponse>{
	/**
	 * The field name has an underscore, but the sent key is pendantid. Keep the annotation value
	 * when renaming the field.
	 */
	@OptionalParam("pendantid")
	public String pendant_id;

	public static class Builder {
		/**
		 * The request is created once, and create returns that same instance on every call.
		 */
		private GetUserInfoPendantsetRequest getUserInfoPendantsetRequest = new GetUserInfoPendantsetRequest();
		public Builder(String watchsessionid, String userid, String client, String pendant_id) {
			getUserInfoPendantsetRequest.pendant_id = pendant_id;
		}

		public GetUserInfoPendantsetRequest create() {
			return getUserInfoPendantsetRequest;
		}
	}
}
