/*
 * Describes the call that fetches one circle message by qzid and messageid. Optional flags ask for
 * admin and banned details, and notype switches type data. Builder copies the caller's values onto
 * a fresh request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("get_message_single")
@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_userquanzi.php?action=")
public class UserFeedGetHuatiMessageSingleRequest extends
		RestRequestBase<UserFeedGetHuatiMessageSingleResponse> {

	/**
	 * notype is an int, so a request whose notype is never set holds 0, which equals NEED_TYPE.
	 */
	public static final int NOT_NEED_TYPE = 1;
	public static final int NEED_TYPE = 0;
	
	/**
	 * Both constants are the string "1", so either one fits either flag. A null argument leaves
	 * that flag null.
	 */
	public static final String NEED_ADMIN = "1";
	public static final String NEED_BANNED = "1";

	@RequiredParam("qzid")
	public String qzid;
	@RequiredParam("messageid")
	public String messageid;

	@OptionalParam("getbanned")
	public String getbanned;

	@OptionalParam("getadmin")
	public String getadmin;

	@OptionalParam("notype")
	public int notype;

	public static class Builder {
		private UserFeedGetHuatiMessageSingleRequest request;

		public Builder(String sign, String time, String app, String qzid,
				String messageid,int notype,String getadmin, String getbanned) {

			// A new request is made for each Builder, so separate Builders never share state.
			request = new UserFeedGetHuatiMessageSingleRequest();

			request.qzid = qzid;
			request.messageid = messageid;
			request.notype = notype;
			request.getadmin = getadmin;
			request.getbanned = getbanned;
		}

		public UserFeedGetHuatiMessageSingleRequest create() {
			return request;
		}
	}
}
