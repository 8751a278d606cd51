/*
 * Response model holding an integer ok value, an integer error code and a StarInfoListItem, with
 * shared response behavior inherited from ResponseBase.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class UnFollowStarResponse extends ResponseBase
{
	
	private int ok;
	
	private StarInfoListItem starinfo;
	
	private int error_code;

	public int getOk() {
		return ok;
	}

	public void setOk(int ok) {
		this.ok = ok;
	}

	public StarInfoListItem getStarinfo() {
		return starinfo;
	}

	public void setStarinfo(StarInfoListItem starinfo) {
		this.starinfo = starinfo;
	}

	public int getError_code() {
		return error_code;
	}

	public void setError_code(int error_code) {
		this.error_code = error_code;
	}

	
	
	
}
