/*
 * Request model that reports a view of a television collection or video, naming the episode and an
 * int type. The Builder copies those three values into one request instance, which create returns.
 * All three fields are optional params, so a type left unset stays 0.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("feedback_television_view")
@RestHttpBaseUrl("http://update.idol001.com/api_moblie_idol_television.php?action=")
@OptionalSessionKey
public class GetHotMoviesFeedbackViewRequest extends RestRequestBase<GetHotMoviesFeedbackViewResponse> {
	@OptionalParam(value = "tv_collection_id")
    public String tv_collection_id;
	@OptionalParam(value = "episode")
    public String episode;
	/**
	 * type is taken as a bare int with no constants defined here, so callers must supply the code
	 * themselves.
	 */
	@OptionalParam(value = "type")
    public int type;

	public static class Builder {
		private GetHotMoviesFeedbackViewRequest req = new GetHotMoviesFeedbackViewRequest();

		public Builder(
				/**登录成功的时候返回的session*/String sessionId,
				/**登录成功的时候返回的session_key用来跟服务器加密*/String session_secret,
				/**用来跟服务器加密用的字符串*/String sign,
				/**电视剧集id或单个视频*/String tv_collection_id,
				/**某季第几集*/String episode,
				/**类型*/int type) {

			req.tv_collection_id = tv_collection_id;
			req.episode = episode;
			req.type = type;
		}
		public GetHotMoviesFeedbackViewRequest create() {
			return req;
		}
	}

}
