/*
 * Response holding a total count, read by Gson from the JSON key all_count, and the stars grouped
 * into StarListEntity lists.
 */
package com.ixrivex.android.apis.bean;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

public class StarListResponse extends ResponseBase {

	@SerializedName("all_count")
	public int allCount;
	public List<StarListEntity> stars;

}
