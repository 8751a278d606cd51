/*
 * Carries the reply to the fan-club image list request. The JSON layer fills list from the "list"
 * key with FanclubMainPhoto items.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.FanclubMainPhoto;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 行程-图鉴-粉团- 列表
 */
public class StarPlanPhotoFanclubListResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;
	/**
	 * 粉团列表
	 */
	@JsonProperty("list")
	public FanclubMainPhoto[] list;
}
