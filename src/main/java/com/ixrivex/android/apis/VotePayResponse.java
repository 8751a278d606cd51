/*
 * Holds a pay call result: the ok value, error_code and error_description, plus PAY_SUCCESS as 1.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class VotePayResponse extends ResponseBase {

	public static final int PAY_SUCCESS = 1;
	public int ok;
	public String error_description;
	public int error_code;

}
