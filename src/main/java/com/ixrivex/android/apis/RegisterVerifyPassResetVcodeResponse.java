/*
 * Holds the verification result: a status string to match against the constants below, the
 * reset_pwd_token for the following password reset, an ok string, and an error mapped into a
 * RestException.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class RegisterVerifyPassResetVcodeResponse extends ResponseBase {

	private static final long serialVersionUID = -5057368414870783734L;

	/**
	 * These codes are Strings, so match them with equals rather than ==.
	 */
	public static final String RESPONSE_ERROR ="3";
	public static final String RESPONSE_VCODE_ERROR ="0";
	public static final String RESPONSE_VCODE_ACCOUNT_DONE ="1";

	public static final String RESPONSE_PHONE_STATUS_OCCUPIED ="2";

	@JsonProperty("status")
	public String status;

	/** 修改密码的token */
	@JsonProperty("reset_pwd_token")
	public String reset_pwd_token;

	@JsonProperty("ok")
	public String ok;

	@JsonProperty("error")
	public RestException error;

}
