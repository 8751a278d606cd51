/*
 * Holds a reply with chubao_open and allcount as ints and list as an array of QuanziHuatiLunbotu.
 * Its fields match QuanziGetLunbotuResponse with chubao_open added.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.QuanziHuatiLunbotu;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziGetNewLunbotuResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;

	public QuanziGetNewLunbotuResponse() {
	}

	@JsonProperty("chubao_open")
	public int chubao_open;
	@JsonProperty("allcount")
	public int allcount;
	@JsonProperty("list")
	public QuanziHuatiLunbotu[] list;

}
