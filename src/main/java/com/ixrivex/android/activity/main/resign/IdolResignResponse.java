/*
 * Carries one status text, read from the JSON key "status", on top of whatever ResponseBase holds;
 * toString prints only that field.
 */
package com.ixrivex.android.activity.main.resign;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolResignResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;
	@JsonProperty("status")
	public String status;

	@Override
	public String toString() {
		return "IdolResignResponse{" +
				"status='" + status + '\'' +
				'}';
	}
}
