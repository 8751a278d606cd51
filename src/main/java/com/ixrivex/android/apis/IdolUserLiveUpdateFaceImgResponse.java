/*
 * Reply to the live cover image update, holding the JSON key ok as a string.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolUserLiveUpdateFaceImgResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;
	
	@JsonProperty("ok")
	public String ok;
	
	
}
