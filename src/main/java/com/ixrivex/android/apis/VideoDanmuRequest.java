/*
 * Describes the gift danmu list call for one video, whose reply is read into VideoDanmuResponse
 * and which may carry a session key. The nested Builder fills the private fields, and create hands
 * back the request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.idol001.com/api_moblie_idol_video.php?action=")
@RestMethodName("get_video_gift_danmu_list")
@OptionalSessionKey
public class VideoDanmuRequest extends RestRequestBase<VideoDanmuResponse> {

	@RequiredParam("vid")
	private String vid;
	@OptionalParam("cid")
	private String cid;

	/**
	 * The builder makes a single request up front, so every call to create on one builder returns
	 * that same object.
	 */
	public static class Builder {
		private VideoDanmuRequest request = new VideoDanmuRequest();

		public Builder(String vid, String cid) {
			request.vid = vid;
			request.cid = cid;
		}

		public VideoDanmuRequest create() {
			return request;
		}
	}
}
