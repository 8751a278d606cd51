/*
 * Holds the same comment-page reply as StarPlanNewsCommentListResponse, but parses list items as
 * BaseComment.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class StarPlanNewsCommentListResponsev2 extends ResponseBase {

	private static final long serialVersionUID = 1L;
	/**
	 * Entries are parsed into BaseComment, the comment model from the comments screen package,
	 * rather than into StarPlanNewsComment.
	 */
	@JsonProperty("list")
	public BaseComment[] list;
	@JsonProperty("sys_time")
	public String sys_time;
	@JsonProperty("allcount")
	public int allcount;

	/**
	 * Prints null for a missing list and [] for an empty one.
	 */
	@Override
	public String toString() {
		return "StarPlanNewsCommentListResponsev2{list=" + Arrays.toString(list)
				+ ", sys_time='" + sys_time + "', allcount="
				+ allcount + "}";
	}
	
	
}
