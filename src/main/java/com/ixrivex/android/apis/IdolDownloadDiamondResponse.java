/*
 * Response for the diamond request: ok holds a state string whose known values are
 * IDOL_DIAMOND_STATE_GET ("1", diamonds granted) and IDOL_DIAMOND_STATE_DONE ("0", already
 * claimed), and description holds text from the server.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolDownloadDiamondResponse
    extends ResponseBase
{
    private static final long serialVersionUID = 1L;

    /**
     * 给与用户钻石
     */
    public static final String IDOL_DIAMOND_STATE_GET = "1";
    /**
     * 钻石已领取
     */
    public static final String IDOL_DIAMOND_STATE_DONE = "0";

    @JsonProperty("description")
    public String description;
    
    @JsonProperty("ok")
	public String ok;
}
