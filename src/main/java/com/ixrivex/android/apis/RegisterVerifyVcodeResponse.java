/*
 * Holds the parsed reply of a verification-code check. The JSON keys status, ok and error are
 * bound to public fields through JsonProperty, next to four named string constants.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class RegisterVerifyVcodeResponse extends ResponseBase {


	/**
	 * These codes are strings, so any comparison with them must use equals, not ==.
	 */
	public static final String RESPONSE_VCODE_ERROR = "0";
	public static final String RESPONSE_VCODE_ACCOUNT_DONE = "1";
	public static final String RESPONSE_PHONE_STATUS_OCCUPIED = "2";
	public static final String RESPONSE_ERROR = "3";
	
	private static final long serialVersionUID = 6584675362979264751L;
	
	@JsonProperty("status")
	public String status;
    
    @JsonProperty("ok")
	public String ok;
    
    @JsonProperty("error")
    public RestException error;
	
	
}
