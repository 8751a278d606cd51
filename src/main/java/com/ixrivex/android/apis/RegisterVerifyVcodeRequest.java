/*
 * Describes a POST request that checks the code sent during registration, together with the phone
 * number, zone, carrier type and platform, and expects a RegisterVerifyVcodeResponse. The Builder
 * writes its type argument into the account_type field, and create() returns the filled request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://user.idol001.com/login.php?action=")
@OptionalSessionKey
@RestHttpMethod("post")
@RestMethodName("verify_reg_vcode")
public class RegisterVerifyVcodeRequest extends RestRequestBase<RegisterVerifyVcodeResponse> {
	/**
	 * Offered for the platform parameter; it is a different string from PLATFORM_ANDROID in
	 * RegisterVerifyPassResetVcodeRequest.
	 */
	public static final String PLATFORM_ANDROID = "android_2016";

	/** 输入手机获取的验证码 */
	@OptionalParam("code")
	public String code;

	/** 电话号码 */
	@OptionalParam("account")
	public String account;

	/** 区域 */
	@OptionalParam("zone")
	public String zone;
	
	/** 平台 */
	@OptionalParam("platform")
	public String platform;

	/**
	 * dx 电信，yd 移动 ，lt 联通
	 */
	@OptionalParam("account_type")
	public String account_type;

	/**
	 * Arguments go in as code, account, zone, type, platform; type becomes account_type, so its
	 * value should be one of the carrier codes listed on that field.
	 */
	public static class Builder {
		private RegisterVerifyVcodeRequest request = new RegisterVerifyVcodeRequest();

		/**
		 * @param code 输入手机获取的验证码
		 * @param account 电话号码
		 * @param zone 区域
		 * @param type dx 电信，yd 移动 ，lt 联通
		 */
		public Builder(String code, String account, String zone, String type, String platform) {
			request.code = code;
			request.account = account;
			request.zone = zone;
			request.account_type = type;
			request.platform = platform;
		}

		public RegisterVerifyVcodeRequest create() {
			return request;
		}
	}

}
