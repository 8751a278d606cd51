/*
 * Reply holding a single int read from the JSON key rating, which is 0 until it is filled.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetHotMoviesDetailScoreResponse extends ResponseBase {

	private static final long serialVersionUID = 1L;
	@JsonProperty("rating")
	 public int rating;

}
