/*
 * Has the same fields and builder as StarLightWallListHotRequest, but is bound to
 * get_user_guangying_hot_v2 and parsed as StarLightWallListHotV2Response. The two classes can
 * therefore change apart from each other.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("get_user_guangying_hot_v2")
public class StarLightWallListHotV2Request extends RestRequestBase<StarLightWallListHotV2Response> {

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
		/**
		 * Holds a StarLightWallListHotV2Request despite the field's name. The constructor copies
		 * starid, page and offset, and create returns that instance.
		 */
		private StarLightWallListHotV2Request starLightWallListHotRequest;

		public Builder(String platform, String device_id,
				String versionCode, int starid, int page,
				String offset) {
			starLightWallListHotRequest = new StarLightWallListHotV2Request();
			starLightWallListHotRequest.starid = starid;
			starLightWallListHotRequest.page = page;
			starLightWallListHotRequest.offset = offset;
		}

		public StarLightWallListHotV2Request create() {
			return starLightWallListHotRequest;
		}
	}
}
