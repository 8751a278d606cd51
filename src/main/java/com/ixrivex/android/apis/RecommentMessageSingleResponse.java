/*
 * Holds the single comment returned by the circle endpoint, mapped from the JSON key comment into
 * a QuanziHuatiMessagecomment.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class RecommentMessageSingleResponse extends ResponseBase{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 评论信息
	 */
	@JsonProperty("comment")
	public QuanziHuatiMessagecomment comment;
}
