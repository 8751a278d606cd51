/*
 * Request model for the commit_message_recomment action, sent with the post method. Builder copies
 * the reply text and the qzid, messageid, commentid and recommentid values into optional params,
 * and create returns the filled request, typed to UserFeedRecommentMessagecommitResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://update.idol001.com/api_moblie_idol_userquanzi.php?action=")
@RestMethodName("commit_message_recomment")
@RestHttpMethod("post")
@OptionalSessionKey
public class UserFeedRecommentMessagecommitRequest extends RestRequestBase<UserFeedRecommentMessagecommitResponse> {
	
	/**
	 * 回复内容
	 */
	@OptionalParam("text")
	public String text;
	
	/**
	 * 圈子标识
	 */
	@OptionalParam("qzid")
	public String qzid;
	
	/**
	 * 微博标识
	 */
	@OptionalParam("messageid")
	public String messageid;
	
	/**
	 * 评论标识
	 */
	@OptionalParam("commentid")
	public String commentid;
	
	/**
	 * 回复标识
	 */
	@OptionalParam("recommentid")
	public String recommentid;
	

	public static class Builder {
		private UserFeedRecommentMessagecommitRequest request = new UserFeedRecommentMessagecommitRequest();
		
		/**
		 * The five values are copied as given. All of them are optional params, so any may be
		 * null, and nothing here checks that text is non-empty.
		 */
		public Builder(String sessionKey, String loginToken, String headpic, String text, String qzid, String messageid, String commentid, String recommentid){
			request.text=text;
			request.qzid=qzid;
			request.messageid=messageid;
			request.commentid=commentid;
			request.recommentid=recommentid;
		}
		
		/**
		 * Returns the one instance built in the field initializer.
		 */
		public UserFeedRecommentMessagecommitRequest create(){
			return request;
		}
	}
}
