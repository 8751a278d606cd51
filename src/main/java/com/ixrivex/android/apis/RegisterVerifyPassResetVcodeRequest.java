/*
 * Describes a POST request that checks the code sent for a password reset, together with the
 * account, zone and platform, and expects a RegisterVerifyPassResetVcodeResponse whose
 * reset_pwd_token then feeds RegisterResetPwRequest. The Builder takes code first, then account,
 * zone and platform, and create() returns the filled request.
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
@RestMethodName("verify_pass_reset_vcode")
public class RegisterVerifyPassResetVcodeRequest extends RestRequestBase<RegisterVerifyPassResetVcodeResponse> {
	/**
	 * Offered as the value for the platform parameter; the Builder does not fill it in, so callers
	 * pass it explicitly.
	 */
	public static final String PLATFORM_ANDROID = "android_2019";

	@OptionalParam("account")
	public String account;

	@OptionalParam("code")
	public String code;

	@OptionalParam("zone")
	public String zone;

	@OptionalParam("platform")
	public String platform;

	public static class Builder {
		private RegisterVerifyPassResetVcodeRequest request = new RegisterVerifyPassResetVcodeRequest();

		public Builder(String code, String account, String zone, String platform) {
			request.code = code;
			request.account = account;
			request.zone = zone;
			request.platform = platform;
		}

		public RegisterVerifyPassResetVcodeRequest create() {
			return request;
		}
	}

}
