/*
 * Holds a list of SearchWeiboEntity results plus a total count that Gson reads from the all_count
 * JSON key.
 */
package com.ixrivex.android.apis.bean.weibo;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.ArrayList;

public class SearchWeibo extends ResponseBase {
	public ArrayList<SearchWeiboEntity> list;
	@SerializedName(value = "all_count")
	public int allCount;

}
