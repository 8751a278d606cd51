/*
 * Reply to the reply-delete call, holding the JSON key ok as a string.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolsocialDetailRecommentMessageDeleteResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;

	@JsonProperty("ok")
	public String ok;
	
	
}
