/*
 * Describes a request on the theme endpoint for one comment identified by commentid, expecting a
 * RecommentMessageSingleIdolsubscribeResponse that carries that comment. The Builder copies
 * commentid into the request it created, and create() returns that same instance on every call.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.idol001.com/api_moblie_idol_theme.php?action=")
@RestMethodName("get_message_comment_single")
@OptionalSessionKey
public class RecommentMessageSingleIdolsubscribeRequest extends RestRequestBase<RecommentMessageSingleIdolsubscribeResponse> {
	
	/**
	 * 评论标识
	 */
	@OptionalParam("commentid")
	public String commentid;
	
	
	/**
	 * Use a new Builder for each request, since create() does not copy.
	 */
	public static class Builder {
		private RecommentMessageSingleIdolsubscribeRequest request = new RecommentMessageSingleIdolsubscribeRequest();
		
		public Builder(String sessionKey, String loginToken, String headpic, String commentid){
			request.commentid=commentid;
		}
		
		public RecommentMessageSingleIdolsubscribeRequest create(){
			return request;
		}
	}
}
