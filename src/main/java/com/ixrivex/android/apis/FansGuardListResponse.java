/*
 * Uses Gson SerializedName, so the JSON key allcount fills allCount and userinfo fills userInfo.
 * list has no annotation, so Gson reads it from the key "list" as UserInfo entries.
 */
package com.ixrivex.android.apis;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

public class FansGuardListResponse extends ResponseBase {
	public List<UserInfo> list;
	@SerializedName("allcount")
	public int allCount;

	@SerializedName("userinfo")
	public UserInfo userInfo;
}
