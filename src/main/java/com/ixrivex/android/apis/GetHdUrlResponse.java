/*
 * Holds the HD URL reply: an int ok status, the url_source string and an error_msg text.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetHdUrlResponse extends ResponseBase {


    @JsonProperty("ok")
    public int ok;

    @JsonProperty("url_source")
    public String url_source;


    @JsonProperty("error_msg")
    public String error_msg;
}
