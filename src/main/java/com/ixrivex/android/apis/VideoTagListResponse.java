/*
 * Holds the video tag list as an array of VideoTag read from the list key.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.VideoTag;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class VideoTagListResponse extends ResponseBase {
	
	/**
	 * A fixed serialVersionUID for Java serialization of this class.
	 */
	private static final long serialVersionUID = 4496394017185883838L;

	@JsonProperty("list")
    public VideoTag[] list;
}
