/*
 * Holds the get_userquan_follow reply, which has only list, an array of QuanziNew read from the
 * JSON key list.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziGetNewFollowListResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;

	@JsonProperty("list")
	public QuanziNew[] list;

}
