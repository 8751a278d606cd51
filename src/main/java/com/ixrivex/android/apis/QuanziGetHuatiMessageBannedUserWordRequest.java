/*
 * Describes the banned_user_words action, sent by POST. The base URL ends in an action= query key,
 * which the method name fills. All three identifiers are optional parameters. The Builder copies
 * them into a new instance, and create() returns that instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("banned_user_words")
@RestHttpBaseUrl("http://update.fanapp.example/api_moblie_userquanzi.php?action=")
@RestHttpMethod("post")
public class QuanziGetHuatiMessageBannedUserWordRequest extends
		RestRequestBase<QuanziGetHuatiMessageBannedUserWordResponse> {

	@OptionalParam("qzid")
	public String qzid;
	/**
	 * This key is spelled with an underscore, message_id, while the delete and top requests use
	 * messageid. Keep the spelling as written.
	 */
	@OptionalParam("message_id")
	public String message_id;
	@OptionalParam("banned_userid")
	public String banned_userid;
	
	public static class Builder {
		private QuanziGetHuatiMessageBannedUserWordRequest request;

		/**
		 * Unlike most builders in this package, this one takes no sign, time or app arguments. The
		 * three identifiers come in the order qzid, message_id, banned_userid.
		 */
		public Builder(String qzid,String message_id,String banned_userid) {

			request = new QuanziGetHuatiMessageBannedUserWordRequest();

			request.qzid = qzid;
			request.message_id = message_id;
			request.banned_userid = banned_userid;
		}


		public QuanziGetHuatiMessageBannedUserWordRequest create() {
			return request;
		}
	}
}
