/*
 * Posts a danmu for a television item under commit_television_danmu and reads the reply as a
 * NormalResponse. It has the same shape as CommitDanmuRequest but has no cid field, so it sends
 * only vid, text and video_time, all annotated as required. The private fields are set through the
 * Builder constructor, and create() returns that one instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * @ClassName: CommitPlayerDanmuRequest
 * @Description: 提交电视剧弹幕
 *
 */
@RestHttpMethod("post")
@RestMethodName("commit_television_danmu")
@RestHttpBaseUrl("http://update.idol001.com/api_moblie_idol_television.php?action=")
@OptionalSessionKey
public class CommitPlayerDanmuRequest extends RestRequestBase<NormalResponse> {
	
	@RequiredParam("vid")
	private String vid;

	@RequiredParam("text")
	private String text;

	@RequiredParam("video_time")
	private int video_time;

	public static class Builder {
		private CommitPlayerDanmuRequest request = new CommitPlayerDanmuRequest();

		public Builder(String vid, String text, int video_time) {
			request.vid = vid;
			request.text = text;
			request.video_time = video_time;
		}

		public CommitPlayerDanmuRequest create() {
			return request;
		}
	}

}
