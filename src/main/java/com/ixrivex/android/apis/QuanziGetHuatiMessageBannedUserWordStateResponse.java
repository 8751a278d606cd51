/*
 * Holds the decoded ban-state reply. isBanned keeps the raw string from its JSON key, so callers
 * compare text rather than a boolean.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziGetHuatiMessageBannedUserWordStateResponse extends ResponseBase{

	private static final long serialVersionUID = 1L;
	@JsonProperty("isBanned")
	public String isBanned;
}
