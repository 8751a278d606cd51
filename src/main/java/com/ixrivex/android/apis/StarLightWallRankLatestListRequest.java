/*
 * Sends the same get_user_toplist method, with the same starid and type parameters, as
 * StarLightWallRankHotListRequest. Only the reply class, StarLightWallRankLatestListResponse,
 * differs, so picking one of the two classes picks how that one server call is parsed.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("get_user_toplist")
public class StarLightWallRankLatestListRequest extends RestRequestBase<StarLightWallRankLatestListResponse> {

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
		private StarLightWallRankLatestListRequest starLightWallRankLatestListRequest;

		/**
		 * Copies starid and type unchanged and returns that one instance from create; the
		 * platform, device_id and versionCode arguments are not kept.
		 */
		public Builder(String platform, String device_id,
				String versionCode, int starid, String type) {
			starLightWallRankLatestListRequest = new StarLightWallRankLatestListRequest();
			starLightWallRankLatestListRequest.starid = starid;
			starLightWallRankLatestListRequest.type = type;
		}

		public StarLightWallRankLatestListRequest create() {
			return starLightWallRankLatestListRequest;
		}
	}
}
