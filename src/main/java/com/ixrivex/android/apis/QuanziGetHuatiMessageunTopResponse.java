/*
 * Holds the clear_message_top reply, with the JSON key ok read into the ok string.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziGetHuatiMessageunTopResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;
	@JsonProperty("ok")
	public String ok;
}
