/*
 * Holds the follow reply, whose ok key is parsed as an int.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class SetUserFollowToServerResponse extends ResponseBase {
	 
	@JsonProperty("ok")
	public int ok;

}
