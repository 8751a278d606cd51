/*
 * Posts a danmu on a video: the request is marked for HTTP post under commit_video_danmu, and its
 * reply is read as a NormalResponse. The fields are private, so the nested Builder is the only way
 * shown to fill them. It sets all four in its constructor, and create() returns that instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpMethod("post")
@RestMethodName("commit_video_danmu")
@RestHttpBaseUrl("http://update.idol001.com/api_moblie_idol_video.php?action=")
@OptionalSessionKey
public class CommitDanmuRequest extends RestRequestBase<NormalResponse> {
	@RequiredParam("vid")
	private String vid;

	@OptionalParam("cid")
	private String cid;

	@RequiredParam("text")
	private String text;

	/**
	 * Being an int, it holds 0 if never set, so this required value is present even when the
	 * caller supplied nothing meaningful.
	 */
	@RequiredParam("video_time")
	private int video_time;

	public static class Builder {
		private CommitDanmuRequest request = new CommitDanmuRequest();

		public Builder(String vid, String cid, String text, int video_time) {
			request.vid = vid;
			request.cid = cid;
			request.text = text;
			request.video_time = video_time;
		}

		public CommitDanmuRequest create() {
			return request;
		}
	}
}
