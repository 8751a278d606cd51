/*
 * Reply to the single comment call. It holds the JSON key comment, read as a
 * QuanziHuatiMessagecomment.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolsocialDetailRecommentMessageSingleResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;

	@JsonProperty("comment")
	public QuanziHuatiMessagecomment comment;
	
}
