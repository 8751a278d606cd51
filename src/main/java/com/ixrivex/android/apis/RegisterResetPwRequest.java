/*
 * Describes a POST request that sets a new password, sending new_pass together with the
 * reset_pwd_token obtained at verification, and expects a RegisterResetPwResponse. That token
 * comes from the reset_pwd_token field of RegisterVerifyPassResetVcodeResponse, so the
 * verification call comes first. The Builder copies both values into its request and create()
 * returns it.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("https://user.idol001.com/login.php?action=")
@OptionalSessionKey
@RestHttpMethod("post")
@RestMethodName("reset_password")
public class RegisterResetPwRequest extends RestRequestBase<RegisterResetPwResponse> {

	@OptionalParam("new_pass")
	public String new_pass;//新的密码

	/** 校验时获取的token */
	@OptionalParam("reset_pwd_token")
	public String reset_pwd_token;

	public static class Builder {
		private RegisterResetPwRequest request = new RegisterResetPwRequest();

		public Builder(String new_pass,
					   String reset_pwd_token) {
			request.new_pass = new_pass;
			request.reset_pwd_token = reset_pwd_token;
		}

		public RegisterResetPwRequest create() {
			return request;
		}
	}
}
