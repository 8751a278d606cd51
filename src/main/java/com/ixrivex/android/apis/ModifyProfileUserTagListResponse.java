/*
 * Response holding allcount as an int and list as UserTag entries. allcount is read separately
 * from the JSON and is not derived from the array length.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.UserTag;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class ModifyProfileUserTagListResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;

	/** 标签总数 */
	@JsonProperty("allcount")
	public int allcount;
	/** 标签列表 */
	@JsonProperty("list")
	public UserTag[] list;
}
