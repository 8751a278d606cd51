/*
 * Fetches a star's ranking through get_user_toplist. type is set to one of the TOP_LIST_TYPE
 * constants, either all or day, and the reply is parsed as StarLightWallRankHotListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("get_user_toplist")
public class StarLightWallRankHotListRequest extends RestRequestBase<StarLightWallRankHotListResponse> {

	@RequiredParam("starid")
	public int starid;
	
	public static final String TOP_LIST_TYPE_ALL = "all";
	public static final String TOP_LIST_TYPE_DAY = "day";
	/**
	 * 排行榜类型
	 * @see #TOP_LIST_TYPE_ALL
	 * @see #TOP_LIST_TYPE_DAY
	 */
	@RequiredParam("type")
	public String type;

	public static class Builder {
		private StarLightWallRankHotListRequest starLightWallRankHotListRequest;

		/**
		 * Stores starid and type without checks, so a type other than all or day goes to the
		 * server as is.
		 */
		public Builder(String platform, String device_id,
				String versionCode, int starid, String type) {
			starLightWallRankHotListRequest = new StarLightWallRankHotListRequest();
			starLightWallRankHotListRequest.starid = starid;
			starLightWallRankHotListRequest.type = type;
		}

		public StarLightWallRankHotListRequest create() {
			return starLightWallRankHotListRequest;
		}
	}
}
