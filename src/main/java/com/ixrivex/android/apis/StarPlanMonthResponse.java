/*
 * Holds the month reply: an array of strings and the server time as text.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class StarPlanMonthResponse extends ResponseBase {

	private static final long serialVersionUID = 1L;
	@JsonProperty("list")
	public String[] list;
	@JsonProperty("sys_time")
	public String sys_time;
	/**
	 * Arrays.toString prints a null list as null and an empty list as [], so a log line tells
	 * apart a missing list and an empty one.
	 */
	@Override
	public String toString() {
		return "StarPlanMonthResponse{list=" + Arrays.toString(list) + ", sys_time='" + sys_time + "'}";
	}
}
