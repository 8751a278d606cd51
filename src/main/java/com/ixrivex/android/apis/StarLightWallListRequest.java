/*
 * Fetches one star's light-wall list through get_user_guangying, with starid required and userid,
 * page and offset optional. The reply is parsed as StarLightWallListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("get_user_guangying")
public class StarLightWallListRequest extends RestRequestBase<StarLightWallListResponse> {

	@RequiredParam("starid")
	public int starid;
	
	/**
	 * 用户id，登录后无此字段，必须有session
	 */
	@OptionalParam("userid")
	public String userid;
	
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
		private StarLightWallListRequest starLightWallListRequest;

		/**
		 * Copies starid, userid, page and offset unchanged. Pass a null userid when logged in,
		 * since the field note says the session then stands in for it.
		 */
		public Builder(String platform, String device_id,
				String versionCode, int starid, String userid, int page,
				String offset) {
			starLightWallListRequest = new StarLightWallListRequest();
			starLightWallListRequest.starid = starid;
			starLightWallListRequest.userid = userid;
			starLightWallListRequest.page = page;
			starLightWallListRequest.offset = offset;
		}

		public StarLightWallListRequest create() {
			return starLightWallListRequest;
		}
	}
}
