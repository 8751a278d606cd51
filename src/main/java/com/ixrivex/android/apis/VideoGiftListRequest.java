/*
 * Describes the video gift list call, keyed by one videoid, whose reply is read into
 * GiftListResponse; it sets no base URL of its own.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_video_gift_list")
@OptionalSessionKey
public class VideoGiftListRequest extends RestRequestBase<GiftListResponse> {

	@RequiredParam("videoid")
	public String videoid;

	/**
	 * create returns the one request filled in the constructor, so repeated calls share it.
	 */
	public static class Builder {
		private VideoGiftListRequest request = new VideoGiftListRequest();

		public Builder(String videoid) {
			request.videoid = videoid;
		}

		public VideoGiftListRequest create() {
			return request;
		}
	}
}
