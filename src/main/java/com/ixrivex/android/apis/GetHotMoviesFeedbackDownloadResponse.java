/*
 * Response to the download report, whose int ok can be compared with RESULT_OK, which is 1.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetHotMoviesFeedbackDownloadResponse extends ResponseBase {
	public static final int RESULT_OK = 1;
	
	private static final long serialVersionUID = 1L;

	@JsonProperty(value="ok")
	public int ok;
}
