/*
 * Posts a reply to a comment on a message, with MainQuanziHuatiAttitudeResponse's sibling
 * RecommentMessagecommitResponse as the reply type. The request names the message, the comment and
 * a recommentid, and carries the reply text.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpMethod("post")
@RestMethodName("commit_message_recomment")
@RestHttpBaseUrl("http://update.fanclub.example/api_moblie_idol_theme.php?action=")
@OptionalSessionKey
public class GetMainFragmentsubscribeDetailRecommentAddRequest extends RestRequestBase<RecommentMessagecommitResponse> {	
	
	@OptionalParam("messageid") //帖子id
	public String messageid;
	
	@OptionalParam("commentid") //评论ID
	public String commentid;
	
	@OptionalParam("recommentid")
	public String recommentid;
	
	@OptionalParam("text") //回复内容
	public String text;


	
	
	

	public static class Builder {

		private GetMainFragmentsubscribeDetailRecommentAddRequest request = new GetMainFragmentsubscribeDetailRecommentAddRequest();

		/**
		 * Every argument is a String, so passing messageid, commentid and recommentid out of order
		 * still compiles; keep the order shown here.
		 */
		public Builder(	
			String original_user_id,
			String original_user_name,
			String original_subscribe_id,
		    String messageid,
		    String commentid,
		    String recommentid,	
			String text
			) {			
			 this.request.messageid = messageid;
			 this.request.commentid = commentid;
			 this.request.recommentid = recommentid;
			 this.request.text = text;
		}

		/**
		 * Returns the one instance made when the builder was created, so each call gives the same
		 * object and a new Builder is needed per request.
		 */
		public GetMainFragmentsubscribeDetailRecommentAddRequest create() {
			return request;
		}
	}

}
