/*
 * Holds the ok code returned after recording a view; a value equal to RESULT_OK, which is 1, means
 * the result was normal.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserPlayRecordViewResponse extends ResponseBase {
	
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 返回结果正常
	 */
	public static final int RESULT_OK = 1;
	
	@JsonProperty("ok")
	public int ok;
}
