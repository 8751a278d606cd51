/*
 * Holds the star list reply as an array of UserIdol entries read from the JSON key list; the field
 * is null until it is set.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.UserIdol;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetUserIdolListResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;
	@JsonProperty("list")
	public UserIdol [] list;
	/**
	 * 构造方法
	 */
	public GetUserIdolListResponse() {
	}


}
