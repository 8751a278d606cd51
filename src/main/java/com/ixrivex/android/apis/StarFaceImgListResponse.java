/*
 * Parsed reply holding the FaceImg array from the list key and the total count from allcount, a
 * key written without an underscore.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.FaceImg;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarFaceImgListResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;

	@JsonProperty("list")
	public FaceImg[] list;

	@JsonProperty("allcount")
	public int allcount;

}
