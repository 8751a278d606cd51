/*
 * Receives the reset result as an int under "ok", which holds 0 until the decoder sets it.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**重置个人未读订阅数的响应
 */
public class GetsubscribeUnreadResetResponse extends ResponseBase {

	private static final long serialVersionUID = 1L;

	@JsonProperty("ok")
	public int ok;

}
