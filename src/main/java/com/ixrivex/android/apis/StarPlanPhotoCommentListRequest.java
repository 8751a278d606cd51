/*
 * Describes the request for one page of comments on a photo, chosen by starid and messageid. Page
 * and offset are optional here. The Builder copies four arguments into a single request, and its
 * create method returns that same object on every call.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 行程图集评论列表
 */
@OptionalSessionKey
@RestMethodName("get_user_guangying_comment")
public class StarPlanPhotoCommentListRequest extends RestRequestBase<StarPlanPhotoCommentListResponse> {

	@RequiredParam("starid")
	public int starid; // 偶像ID
	
	@RequiredParam("messageid")
	public String messageid; // 图ID (评论文章ID)
	
	/**
	 * Marked optional here, unlike the required page of the sibling list requests; as an int it
	 * still always holds a value, 0 by default.
	 */
	@OptionalParam("page")
	public int page; // 页号
	
	@OptionalParam("offset")
	public String offset; // 偏移 (下载历史数据为负数，按时间倒序排序，下载当前最新数据，请留空)
	
	public static class Builder {
		private StarPlanPhotoCommentListRequest request = new StarPlanPhotoCommentListRequest();
		
		/**
		 * The appkey, appsecret and session arguments are not stored; only starid, messageid, page
		 * and offset reach the request.
		 */
		public Builder(String appkey, String appsecret, String session, 
				int starid,
				String messageid,
				int page,
				String offset) {
			this.request.starid = starid;
			this.request.messageid = messageid;
			this.request.page = page;
			this.request.offset = offset;
		}
		
		public StarPlanPhotoCommentListRequest create() {
			return this.request;
		}
	}
}
