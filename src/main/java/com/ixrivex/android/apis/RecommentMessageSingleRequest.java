/*
 * Describes a request for one comment within a circle, identified by commentid and qzid, and
 * expects a RecommentMessageSingleResponse. The Builder copies commentid, qzid and getadmin into
 * its request, and create() returns that request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.idol001.com/api_moblie_idol_userquanzi.php?action=")
@RestMethodName("get_message_comment_single")
@OptionalSessionKey
public class RecommentMessageSingleRequest extends RestRequestBase<RecommentMessageSingleResponse> {
	
	/**
	 * 1代表需要管理员字段1，其他或者不填都不需要
	 */
	public static final String NEED_ADMIN="1";
	
	/**
	 * 评论标识
	 */
	@OptionalParam("commentid")
	public String commentid;
	
	/**
	 * 圈子id
	 */
	@OptionalParam("qzid")
	public String qzid;
	
	/**
	 * Pass NEED_ADMIN to ask for the admin field; by the constant's note, any other value or
	 * leaving it unset does not.
	 */
	@OptionalParam("getadmin")
	public String getadmin;
	
	/**
	 * Each Builder wraps exactly one request, which create() returns as is.
	 */
	public static class Builder{
		private RecommentMessageSingleRequest request=new RecommentMessageSingleRequest();
		
		public Builder(String sessionKey, String loginToken, String headpic, String commentid, String qzid, String getadmin){
			request.commentid=commentid;
			request.qzid=qzid;
			request.getadmin=getadmin;
		}
		
		public RecommentMessageSingleRequest create(){
			return request;
		}
	}
	
}
