/*
 * Result of logging an ad click, holding only the ok status string bound from key ok.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class LogAdViewsResponse extends ResponseBase {

    private static final long serialVersionUID = -1181540902694144318L;

    /**
     * Public and bound directly by its JsonProperty key; there are no accessors or Parcelable
     * support here.
     */
    @JsonProperty("ok")
    public String ok;

}
