/*
 * Holds the fanclub payment order reply as two result objects, parsed from the JSON keys data_ali
 * and data_wx.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.UserPayAliResult;
import com.ixrivex.android.apis.bean.UserPayWeixinResult;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetFanclubPayResponse extends ResponseBase {

	private static final long serialVersionUID = -5891970383805979918L;
    @JsonProperty("data_ali")
	public UserPayAliResult data_ali;
    @JsonProperty("data_wx")
	public UserPayWeixinResult data_wx;
}
