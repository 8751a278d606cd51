/*
 * Describes a request for the replies under one comment within a circle, paged by page, count and
 * offset, and expects a RecommentMessageListResponse. The Builder copies qzid, commentid, the
 * paging values and getadmin into its request, and create() returns that same request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.idol001.com/api_moblie_idol_userquanzi.php?action=")
@RestMethodName("get_message_recomment_list")
@OptionalSessionKey
public class RecommentMessageListRequest extends RestRequestBase<RecommentMessageListResponse> {
	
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
	 * page and count default to 0 when not set, since they are ints.
	 */
	@OptionalParam("page")
	public int page;
	
	@OptionalParam("count")
	public int count;
	
	@OptionalParam("offset")
	public String offset;
	
	/**
	 * Set this to NEED_ADMIN to ask for the admin field; the constant's note says any other value,
	 * or none, leaves it out.
	 */
	@OptionalParam("getadmin")
	public String getadmin;
	
	public static class Builder{
		private RecommentMessageListRequest request=new RecommentMessageListRequest();
		
		public Builder(String sessionKey, String loginToken, String headpic, String qzid, String commentid, int page, int count, String offset, String getadmin){
			request.qzid=qzid;
			request.commentid=commentid;
			request.page=page;
			request.count=count;
			request.offset=offset;
			request.getadmin=getadmin;
		}
		
		public RecommentMessageListRequest create(){
			return request;
		}
	}
	
}
