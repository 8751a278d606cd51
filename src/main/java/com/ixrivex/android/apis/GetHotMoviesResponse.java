/*
 * Response model for the television list call, holding only a Movie array read from the JSON key
 * list, with no total count field.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetHotMoviesResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;

	/**
	 * 热门剧集电视剧列表，每一项对应 {@link @link Movie}
	 */
	@JsonProperty(value = "list")
	public Movie list[];

}
