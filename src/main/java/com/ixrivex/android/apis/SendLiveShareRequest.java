/*
 * Describes one share report sent to the server. The Builder constructor writes all four fields
 * into a single instance that it holds, and create returns that same instance, so two calls to
 * create give one object. The annotations name the remote method and base URL, and mark xcid and
 * starid as required and token and img as optional.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * Reports that the user shared the live xcid of starid, with the sharing platform's token and the
 * shared image.
 */
@RestHttpBaseUrl("http://statistic.fanapp.example/api_moblie_idol/?action=")
@RestMethodName("commit_star_live_share")
@OptionalSessionKey
public class SendLiveShareRequest extends RestRequestBase<SendLiveShareResponse> {

	/**
	 * Required by its annotation, but the Builder stores whatever value it is given, including
	 * null.
	 */
	@RequiredParam("xcid")
	public String xcid;

	@RequiredParam("starid")
	public String starid;

	@OptionalParam("token")
	public String token;

	@OptionalParam("img")
	public String img;

	/**
	 * Create a new Builder for each report, because every Builder owns exactly one request object.
	 */
	public static class Builder {
		private SendLiveShareRequest request = new SendLiveShareRequest();

		/**
		 * The arguments are stored as given, in the order xcid, starid, token, img; swapping the
		 * two leading Strings would compile without error.
		 */
		public Builder(String xcid, String starid, String token, String img) {
			request.xcid = xcid;
			request.starid = starid;
			request.token = token;
			request.img = img;
		}

		/**
		 * Returns the held instance rather than a copy, so later field writes change what gets
		 * sent.
		 */
		public SendLiveShareRequest create() {
			return request;
		}
	}
}
