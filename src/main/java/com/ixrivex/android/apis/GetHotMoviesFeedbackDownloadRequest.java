/*
 * Request model that reports a download of one television collection or single video. The Builder
 * stores tv_collection_id, the only field, and create returns that same instance. This call goes
 * to a different host from the data-listing calls, as set by its base URL annotation.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("feedback_television_download")
@RestHttpBaseUrl("http://update.idol001.com/api_moblie_idol_television.php?action=")
@OptionalSessionKey
public class GetHotMoviesFeedbackDownloadRequest extends RestRequestBase<GetHotMoviesFeedbackDownloadResponse> {
	
	@OptionalParam(value = "tv_collection_id")
    public String tv_collection_id;

	/**
	 * Each Builder holds one request, so a second create call returns the object already handed
	 * out.
	 */
	public static class Builder {
		private GetHotMoviesFeedbackDownloadRequest req = new GetHotMoviesFeedbackDownloadRequest();

		public Builder(
				/**登录成功的时候返回的session*/String sessionId,
				/**登录成功的时候返回的session_key用来跟服务器加密*/String session_secret,
				/**用来跟服务器加密用的字符串*/String sign,
				/**电视剧集id或单个视频*/String tv_collection_id) {

			req.tv_collection_id = tv_collection_id;
		}
		public GetHotMoviesFeedbackDownloadRequest create() {
			return req;
		}
	}

}
