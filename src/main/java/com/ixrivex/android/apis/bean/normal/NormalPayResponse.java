/*
 * Extends ResponseBase with two public payment results, data_ali and data_wx, each bound by
 * annotation to the JSON key of the same name. It is not Parcelable.
 */
package com.ixrivex.android.apis.bean.normal;

import com.ixrivex.android.apis.bean.UserPayAliResult;
import com.ixrivex.android.apis.bean.UserPayWeixinResult;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * Normal pay response.
 */
public class NormalPayResponse extends ResponseBase {
	private static final long serialVersionUID = -5891970383805979918L;
	@JsonProperty("data_ali")
	public UserPayAliResult data_ali;

	@JsonProperty("data_wx")
	public UserPayWeixinResult data_wx;

	/**
	 * Relies on each result type's own toString, and prints null for a missing one.
	 */
	@Override
	public String toString() {
		return "NormalPayResponse{" +
				"data_ali=" + data_ali +
				", data_wx=" + data_wx +
				'}';
	}

}
