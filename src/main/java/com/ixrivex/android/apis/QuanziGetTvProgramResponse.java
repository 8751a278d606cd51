/*
 * Holds the reply to that static fetch: allcount as an int and list as an array of
 * QuanziTvProgram, each bound to the JSON key of the same name.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.QuanziTvProgram;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziGetTvProgramResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;

	public QuanziGetTvProgramResponse() {
	}

	@JsonProperty("allcount")
	public int allcount;
	
	@JsonProperty("list")
	public QuanziTvProgram[] list;

}
