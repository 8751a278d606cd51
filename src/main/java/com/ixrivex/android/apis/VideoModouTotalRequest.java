/*
 * Describes the get_video_diamond_total call for one video, whose reply is read into
 * PayWalletstatusResponse. It may carry a session key, and the nested Builder sets both fields.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.idol001.com/api_moblie_idol.php?action=")
@RestMethodName("get_video_diamond_total")
@OptionalSessionKey
public class VideoModouTotalRequest extends RestRequestBase<PayWalletstatusResponse>{

	@RequiredParam("videoid")
	public String videoid;
	/**
	 * videoid is tagged as required and cid as optional, though the builder always takes both.
	 */
	@OptionalParam("cid")
    public String cid;
	/**
	 * The builder fills one instance when it is constructed, and create returns that same object
	 * each time.
	 */
	public static class Builder {
		private VideoModouTotalRequest request = new VideoModouTotalRequest();

		public Builder(String videoid,String cid) {
			request.videoid = videoid;
            request.cid = cid;
		}

		public VideoModouTotalRequest create() {
			return request;
		}
	}
}
