/*
 * Server reply saying whether a login-failure tip should show, with opentips compared against
 * OPEN_TIP_OFF or OPEN_TIP_ON.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class LoginFailTipState extends ResponseBase {
	
	public static final int OPEN_TIP_OFF = 0; //关闭提示
	public static final int OPEN_TIP_ON = 1; //打开提示
	
	private int opentips;

	public int getOpentips() {
		return opentips;
	}

	public void setOpentips(int opentips) {
		this.opentips = opentips;
	}
	
	

}
