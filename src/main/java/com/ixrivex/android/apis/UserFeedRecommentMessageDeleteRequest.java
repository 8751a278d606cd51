/*
 * Request model for the delete_message_recomment action, answered by
 * UserFeedRecommentMessageDeleteResponse. It carries recommentid, qzid and auditinfo as optional
 * params, and a session key is optional too. Callers fill it through Builder and take it with
 * create.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://update.idol001.com/api_moblie_idol_userquanzi.php?action=")
@RestMethodName("delete_message_recomment")
@OptionalSessionKey
public class UserFeedRecommentMessageDeleteRequest extends RestRequestBase<UserFeedRecommentMessageDeleteResponse>{
	
	/**
	 * 回复标识
	 */
	@OptionalParam("recommentid")
	public String recommentid;
	
	/**
	 * 圈子id
	 */
	@OptionalParam("qzid")
	public String qzid;
	
	/**
	 * 删除原因，管理员删除才需要
	 */
	@OptionalParam("auditinfo")
	public String auditinfo;
	
	
	public static class Builder{
		private UserFeedRecommentMessageDeleteRequest request=new UserFeedRecommentMessageDeleteRequest();
		
		/**
		 * Copies recommentid, qzid and auditinfo into the request without checks, so a null for
		 * any of them is stored as null.
		 */
		public Builder (String sessionKey, String loginToken, String headpic, String recommentid, String qzid, String auditinfo){
			request.recommentid=recommentid;
			request.qzid=qzid;
			request.auditinfo=auditinfo;
		}
		
		/**
		 * Returns the same instance on every call, so later changes show in all earlier results.
		 */
		public UserFeedRecommentMessageDeleteRequest create(){
			return request;
		}
	}

}
