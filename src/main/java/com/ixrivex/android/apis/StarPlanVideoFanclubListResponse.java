/*
 * Result of the fanclub video list call: the parser fills list and sys_time from the keys of the
 * same names, both public fields with no further logic.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.FanclubMainVideo;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarPlanVideoFanclubListResponse extends ResponseBase {

	private static final long serialVersionUID = 1L;

	// list（Array[star_mixmessage_single](Array[star_mixmessage_single]列表
	@JsonProperty("list")
	public FanclubMainVideo[] list;

	// sys_time （String）服务器时间戳
	@JsonProperty("sys_time")
	public String sys_time;

}
