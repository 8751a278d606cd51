/*
 * Holds the reply to the profile update request as one string bound to the ok key.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetUserInfoDetailSetResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;

	@JsonProperty("ok")
	public String ok;
}
