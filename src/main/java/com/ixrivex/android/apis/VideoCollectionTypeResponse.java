/*
 * A reply holding an allcount number and an array of VideoCollectionType entries, each bound from
 * the JSON key named on its field.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.VideoCollectionType;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class VideoCollectionTypeResponse extends ResponseBase {

	private static final long serialVersionUID = -7200874649506910532L;

	@JsonProperty("allcount")
	public int allcount;

	@JsonProperty("list")
	public VideoCollectionType[] list;

}
