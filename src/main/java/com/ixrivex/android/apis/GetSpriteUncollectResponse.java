/*
 * Holds the votetimes integer parsed from the reply key of that name.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetSpriteUncollectResponse extends ResponseBase {
	@JsonProperty("votetimes")
	public int votetimes ;

}
