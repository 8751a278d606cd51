/*
 * Response model carrying the followed shows as a Movie array from the JSON key list, the same
 * element type as the hot list.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetHotMoviesUserFollowedResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;

	/**
	 * 用户已追的热门剧集电视剧列表
	 */
	@JsonProperty(value = "list")
	public Movie list[];

}
