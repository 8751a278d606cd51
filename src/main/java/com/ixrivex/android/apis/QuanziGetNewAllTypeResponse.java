/*
 * Holds the reply to the static type fetch, which has a single field: list, an array of
 * QuanziNewType bound to the JSON key list.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.QuanziNewType;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziGetNewAllTypeResponse extends ResponseBase {
	
	private static final long serialVersionUID = 1L;

	public QuanziGetNewAllTypeResponse() {
	}

	@JsonProperty("list")
	public QuanziNewType[] list;

}
