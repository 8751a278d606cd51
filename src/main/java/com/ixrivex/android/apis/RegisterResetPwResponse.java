/*
 * Compare ok with RESPONSE_OK.equals(ok), which is false for a null ok, so a missing field reads
 * as not valid.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

//修改该接口密码token的状态
public class RegisterResetPwResponse extends ResponseBase {

	private static final long serialVersionUID = 1L;

	public static final String RESPONSE_OK = "1";

	/** "ok" 返回是否有效  1有效     其他无效*/
	@JsonProperty("ok")
	public String ok;
}
