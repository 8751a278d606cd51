/*
 * Holds one page of news comments parsed from JSON, together with the server time and the total
 * comment count.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarPlanNewsComment;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class StarPlanNewsCommentListResponse extends ResponseBase {

	private static final long serialVersionUID = 1L;
	@JsonProperty("list")
	public StarPlanNewsComment[] list;
	@JsonProperty("sys_time")
	public String sys_time;
	/**
	 * allcount is the total reported by the server and can be larger than list.length when the
	 * comments span several pages.
	 */
	@JsonProperty("allcount")
	public int allcount;

	/**
	 * Arrays.toString prints each comment through its own toString, and prints null if list is
	 * absent.
	 */
	@Override
	public String toString() {
		return "StarPlanNewsCommentListResponse{list=" + Arrays.toString(list)
				+ ", sys_time='" + sys_time + "', allcount="
				+ allcount + "}";
	}

}
