/*
 * Wraps the single circle message read from the reply's message_single key. toString prints it
 * through the message's own toString, or prints "null" when it is absent.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserFeedGetHuatiMessageSingleResponse extends ResponseBase{

	private static final long serialVersionUID = 1L;
	@JsonProperty("message_single")
	public QuanziHuatiMessage message_single;
	@Override
	public String toString() {
		return "UserFeedGetHuatiMessageSingleResponse{" +
				"message_single=" + message_single +
				"}";
	}
}
