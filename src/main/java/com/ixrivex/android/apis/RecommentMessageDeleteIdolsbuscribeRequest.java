/*
 * Describes a request on the theme endpoint that deletes one reply, identified by recommentid, and
 * expects a RecommentMessageDeleteIdolsubscribeResponse. The Builder copies recommentid into its
 * request, and create() returns that same instance each time.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://update.idol001.com/api_moblie_idol_theme.php?action=")
@RestMethodName("delete_message_recomment")
@OptionalSessionKey
public class RecommentMessageDeleteIdolsbuscribeRequest extends RestRequestBase<RecommentMessageDeleteIdolsubscribeResponse> {
	
	/**
	 * 回复标识
	 */
	@OptionalParam("recommentid")
	public String recommentid;
	
	/**
	 * One request object is created per Builder, so building again with the same Builder returns
	 * the object already handed out.
	 */
	public static class Builder {
		private RecommentMessageDeleteIdolsbuscribeRequest request = new RecommentMessageDeleteIdolsbuscribeRequest();
		
		public Builder(String sessionKey, String loginToken, String headpic, String recommentid){
			request.recommentid=recommentid;
		}
		
		public RecommentMessageDeleteIdolsbuscribeRequest create(){
			return request;
		}
	}
}
