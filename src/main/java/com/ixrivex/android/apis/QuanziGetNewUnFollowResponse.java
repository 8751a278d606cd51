/*
 * Holds the del_userquan_follow reply, whose one field, ok, is read from the JSON key ok.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziGetNewUnFollowResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;
	@JsonProperty("ok")
	public String ok;
}
