/*
 * Holds a reply with allcount as an int and list as an array of QuanziHuatiLunbotu, each bound to
 * the JSON key of the same name.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.QuanziHuatiLunbotu;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziGetLunbotuResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;

	public QuanziGetLunbotuResponse() {
	}

	@JsonProperty("allcount")
	public int allcount;
	@JsonProperty("list")
	public QuanziHuatiLunbotu[] list;

}
