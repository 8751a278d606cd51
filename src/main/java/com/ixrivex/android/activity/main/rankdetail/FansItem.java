/*
 * Pairs a user's info with an integer position; both public fields are set by the constructor.
 */
package com.ixrivex.android.activity.main.rankdetail;

import com.ixrivex.android.apis.bean.UserInfo;

public class FansItem {
	public UserInfo userInfo;
	public int position;

	public FansItem(UserInfo userInfo, int position) {
		this.userInfo = userInfo;
		this.position = position;
	}
}
