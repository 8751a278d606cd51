/*
 * Response for the error log call, binding the JSON key ok to the public ok string.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class LogAndroidErrorResponse extends ResponseBase {
	private static final long serialVersionUID = -1181540902694144318L;
	@JsonProperty("ok")
	public String ok;
}
