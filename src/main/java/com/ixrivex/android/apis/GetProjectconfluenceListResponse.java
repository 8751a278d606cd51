/*
 * Holds a parsed page of Projectconfluence entries in list, with allcount and sys_time read from
 * keys of the same names.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.Projectconfluence;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetProjectconfluenceListResponse extends ResponseBase {
	
	private static final long serialVersionUID = 1L;
	
	@JsonProperty("allcount")
	public int allcount;
	
	@JsonProperty("list")
	public Projectconfluence[] list ;

	@JsonProperty("sys_time")
	public String sys_time;
}
