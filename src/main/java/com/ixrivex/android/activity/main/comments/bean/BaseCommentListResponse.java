/*
 * Holds one page of comments as the server returns it. allcount is the total number of comments,
 * list holds the comments in this page, and sys_time and offset are kept as the strings the server
 * sends.
 */
package com.ixrivex.android.activity.main.comments.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class BaseCommentListResponse extends ResponseBase
{
	private static final long serialVersionUID = 1L;
	
	@JsonProperty("allcount")
	public int allcount;//总数
	
	@JsonProperty("sys_time")
	public String sys_time;//系统时间
	
	@JsonProperty("offset")
	public String offset;

	/**
	 * Stays null when the response has no list; toString still prints "null" for it.
	 */
	@JsonProperty("list")
	public BaseComment[] list;

	@Override
	public String toString() {
		return "BaseCommentListResponse{" +
				"allcount=" + allcount +
				", sys_time='" + sys_time + '\'' +
				", offset='" + offset + '\'' +
				", list=" + Arrays.toString(list) +
				'}';
	}
}
