/*
 * Holds the reply to the gift danmu list call: the allcount number and an array of GiftDanmu items
 * from the list key.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.GiftDanmu;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class VideoDanmuResponse extends ResponseBase {

	@JsonProperty("allcount")
	public int allcount;

	@JsonProperty("list")
	public GiftDanmu[] list;


}
