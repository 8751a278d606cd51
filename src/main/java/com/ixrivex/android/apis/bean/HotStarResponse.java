/*
 * A response body carrying a total count, read from the all_count key through Gson, and a list of
 * star entries.
 */
package com.ixrivex.android.apis.bean;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

/**
 * 明星信息
 *
 */
public class HotStarResponse extends ResponseBase {

	@SerializedName("all_count")
	public int allCount;
	public List<StarInfoListItem> list;
}
