/*
 * Request model for the commit_message_comment action, sent as a post. messageid is the only
 * required param; text, images, imei, starid, recommentid and qzid are optional. Builder copies
 * them into a new request, and create returns it, typed to UserFeedcommentMessagecommentResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://update.idol001.com/api_moblie_idol_userquanzi.php?action=")
@OptionalSessionKey
@RestHttpMethod("post")
@RestMethodName("commit_message_comment")
public class UserFeedcommentMessagecommentRequest extends RestRequestBase<UserFeedcommentMessagecommentResponse> {
	/**
	 * 动态标识，唯一id
	 */
	@RequiredParam("messageid")
	public String messageid;
	/**
	 * 评论内容
	 */
	@OptionalParam("text")
	public String text;
	/**
	 * 评论图片
	 */
	@OptionalParam("images")
	public String images;
	/**
	 * 手机imei标识
	 */
	@OptionalParam("imei")
	public String imei;
	@OptionalParam("starid")
	public String starid;

	@OptionalParam("recommentid")
	public String recommentid;
	
	@OptionalParam("qzid")
	public String qzid;
	
	public static class Builder {
		private UserFeedcommentMessagecommentRequest request = new UserFeedcommentMessagecommentRequest();
		
		/**
		 * The argument order differs from the field order: imei comes second, and text comes
		 * before messageid. Since every value is a String, swapped arguments still compile, so
		 * callers must match this order exactly.
		 */
		public Builder(String sessionKey, String imei, String userid, String text, String messageid,
				String recommentid, String qzid, String images, String starid) {
			request.text=text;
			request.messageid=messageid;
			request.recommentid=recommentid;
			request.qzid=qzid;
			request.images=images;
			request.imei=imei;
			request.starid=starid;
		}
		
		/**
		 * Returns the same instance on every call.
		 */
		public UserFeedcommentMessagecommentRequest create(){
			return request;
		}
	}

}
