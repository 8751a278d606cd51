/*
 * Holds the reply to the experience list request as an array of UserExperience entries read from
 * the JSON key list; the field stays null until it is set.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.UserExperience;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetUserExperienceListResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;
	@JsonProperty("list")
	public UserExperience [] list;
	/**
	 * 构造方法
	 */
	public GetUserExperienceListResponse() {
	}


}
