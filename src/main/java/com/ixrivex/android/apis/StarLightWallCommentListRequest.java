/*
 * Lists comments on one light-wall message through get_user_guangying_comment. starid and
 * messageid are required, while page and offset are optional paging inputs. The reply is parsed as
 * StarLightWallCommentListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("get_user_guangying_comment")
public class StarLightWallCommentListRequest extends RestRequestBase<StarLightWallCommentListResponse> {

	@RequiredParam("starid")
	public int starid;

	/**
	 * 光影消息id
	 */
	@RequiredParam("messageid")
	public String messageid;

	/**
	 * 显示第几页的数据，服务端会根据后续数据，返回page page上的数据，客户端在到头的时候需要不断累加（因为并不知道实际有多少页数据）
	 */
	@OptionalParam("page")
	public int page;
	
	/**
	 * 每页数据显示的条数（因为服务端固定每页数据有多少条的，所以此字段为可选字段）
	 */
	@OptionalParam("offset")
	public String offset;

	public static class Builder {
		private StarLightWallCommentListRequest starLightWallCommentListRequest;

		/**
		 * Stores starid, messageid, page and offset unchanged. Because the total page count is
		 * unknown, a caller asks for page 1, then 2, and so on, raising page by one each time
		 * until no more data comes back.
		 */
		public Builder(String platform, String device_id,
				String versionCode, int starid, String messageid, int page,
				String offset) {
			starLightWallCommentListRequest = new StarLightWallCommentListRequest();
			starLightWallCommentListRequest.starid = starid;
			starLightWallCommentListRequest.messageid = messageid;
			starLightWallCommentListRequest.page = page;
			starLightWallCommentListRequest.offset = offset;
		}

		public StarLightWallCommentListRequest create() {
			return starLightWallCommentListRequest;
		}
	}
}
