/*
 * Carries the result of a follow-star request: a success flag, the star id and details, a change
 * flag, an error code and a platform string. It exposes them through plain getters and setters on
 * top of ResponseBase.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class FollowStarResponse extends ResponseBase {
	public static final int OK = 0X01;
	public static final int NON_OK = 0X00;
	
	/**
	 * IDOL_MERGED has the same value 1 as OK, so the two can only be told apart by the field each
	 * one is checked against.
	 */
	public static final int IDOL_MERGED = 0X01;
	
	public static final int CARE_LIMIT = 10130;
	
	
	private int ok;  // 是否成功
	private int starid;
	private StarInfoListItem starinfo;
	private int change;  // 是否改变过
	
	private int error_code;
	private String platform_cn;
	
	public int getOk() {
		return ok;
	}
	public void setOk(int ok) {
		this.ok = ok;
	}
	public int getStarid() {
		return starid;
	}
	public void setStarid(int starid) {
		this.starid = starid;
	}
	public StarInfoListItem getStarinfo() {
		return starinfo;
	}
	public void setStarinfo(StarInfoListItem starinfo) {
		this.starinfo = starinfo;
	}
	public int getChange() {
		return change;
	}
	public void setChange(int change) {
		this.change = change;
	}
	public int getError_code() {
		return error_code;
	}
	public void setError_code(int error_code) {
		this.error_code = error_code;
	}
	public String getPlatform_cn() {
		return platform_cn;
	}
	public void setPlatform_cn(String platform_cn) {
		this.platform_cn = platform_cn;
	}
	
	
}
