/*
 * Holds the decoded reply of del_daren_dongtai, which carries only the string under the JSON key
 * ok.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziGetHuatiMessageMasterDeleteResponse extends ResponseBase{

	private static final long serialVersionUID = 1L;
	@JsonProperty("ok")
	public String ok;
}
