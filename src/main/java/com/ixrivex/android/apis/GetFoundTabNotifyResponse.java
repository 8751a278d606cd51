/*
 * Holds the single int flag parsed from the JSON key on in the found tab notice reply.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetFoundTabNotifyResponse extends ResponseBase {

	private static final long serialVersionUID = 1L;

	@JsonProperty("on")
    public int on;

}
