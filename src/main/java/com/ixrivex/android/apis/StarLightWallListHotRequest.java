/*
 * Fetches one star's hot light-wall list through get_user_guangying_hot, with starid required and
 * page and offset optional. The reply is parsed as StarLightWallListHotResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("get_user_guangying_hot")
public class StarLightWallListHotRequest extends RestRequestBase<StarLightWallListHotResponse> {

	@RequiredParam("starid")
	public int starid;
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
		private StarLightWallListHotRequest starLightWallListHotRequest;

		/**
		 * Copies starid, page and offset unchanged, so a null offset or a page of 0 is stored as
		 * given; only these three of the six arguments are kept.
		 */
		public Builder(String platform, String device_id,
				String versionCode, int starid, int page,
				String offset) {
			starLightWallListHotRequest = new StarLightWallListHotRequest();
			starLightWallListHotRequest.starid = starid;
			starLightWallListHotRequest.page = page;
			starLightWallListHotRequest.offset = offset;
		}

		public StarLightWallListHotRequest create() {
			return starLightWallListHotRequest;
		}
	}
}
