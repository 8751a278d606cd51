/*
 * Holds one decoded page of play history: list maps to UserPlayRecord beans, allcount is the
 * reported total, and sys_time keeps the server's time string.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.UserPlayRecord;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserPlayRecordListResponse extends ResponseBase {
	
	private static final long serialVersionUID = 6784674362979264741L;

	
	@JsonProperty("list")
	public UserPlayRecord[] list;
	
	@JsonProperty("allcount")
	public int allcount;
	
	@JsonProperty("sys_time")
	public String sys_time;
	
}
