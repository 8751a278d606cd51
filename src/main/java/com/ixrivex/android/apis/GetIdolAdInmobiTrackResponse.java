/*
 * Response model whose ok is kept as a String, unlike the int ok of the feedback responses.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetIdolAdInmobiTrackResponse extends ResponseBase {
	private static final long serialVersionUID = -2994415095477958243L;
	
	@JsonProperty(value = "ok")
	public String ok;

}
