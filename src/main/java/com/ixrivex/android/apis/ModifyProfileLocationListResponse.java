/*
 * Response holding two arrays read from JSON: first as UserLocation entries and second as
 * UserLocationCity entries.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.UserLocation;
import com.ixrivex.android.apis.bean.UserLocationCity;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class ModifyProfileLocationListResponse extends ResponseBase {
	private static final long serialVersionUID = 10071L;

	/** 所在省份列表 */
	@JsonProperty("first")
	public UserLocation[] first;
	/** 所在城市列表 */
	@JsonProperty("second")
	public UserLocationCity[] second;
}
