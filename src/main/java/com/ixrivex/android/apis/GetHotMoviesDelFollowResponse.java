/*
 * Reply to the delete-follow call: the JSON field ok is mapped onto ok, and RESULT_OK gives 1 as
 * the value to compare it against.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * get hot movies del follow Response
 */
public class GetHotMoviesDelFollowResponse extends ResponseBase{

	private static final long serialVersionUID = 1L;

	@JsonProperty("ok")
	public int ok;
	public static final int RESULT_OK = 1;

}
