/*
 * Reply to the rating update: one int taken from the JSON key ok, which is 0 until set.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetHotMoviesDetailScoreAddResponse extends ResponseBase {

	private static final long serialVersionUID = 1L;
	@JsonProperty("ok")
	 public int ok;

}
