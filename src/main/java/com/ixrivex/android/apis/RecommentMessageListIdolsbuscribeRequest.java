/*
 * Describes a request for the list of replies under one comment on the theme endpoint, paged by
 * page, count and offset, and expects a RecommentMessageListIdolsubscribeResponse. The Builder
 * copies commentid and the paging values into its request, and create() returns that request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.idol001.com/api_moblie_idol_theme.php?action=")
@RestMethodName("get_message_recomment_list")
@OptionalSessionKey
public class RecommentMessageListIdolsbuscribeRequest extends RestRequestBase<RecommentMessageListIdolsubscribeResponse>{
	
	/**
	 * 评论标识
	 */
	@OptionalParam("commentid")
	public String commentid;
	
	/**
	 * page and count are ints, so a request whose fields are never set still holds 0 for both
	 * rather than null.
	 */
	@OptionalParam("page")
	public int page;
	
	@OptionalParam("count")
	public int count;
	
	@OptionalParam("offset")
	public String offset;
	
	public static class Builder{
		private RecommentMessageListIdolsbuscribeRequest request=new RecommentMessageListIdolsbuscribeRequest();
		
		public Builder(String sessionKey, String loginToken, String headpic, String commentid, int page, int count, String offset){
			request.commentid=commentid;
			request.page=page;
			request.count=count;
			request.offset=offset;
		}
		
		public RecommentMessageListIdolsbuscribeRequest create(){
			return request;
		}
	}
}
