/*
 * Response model whose single int, read from the JSON key share_num, carries a share count and
 * stays 0 if never set.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetHotMoviesDetailShareNumResponse extends ResponseBase{
	private static final long serialVersionUID = -6350094856585556902L;
	@JsonProperty(value="share_num")
	public int share_num;
}
