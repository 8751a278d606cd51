/*
 * Response model that holds the array of IdolGame entries returned for the id request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.IdolGame;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolGameDetailHotMovieResponse extends ResponseBase {
    @JsonProperty("list")
    public IdolGame[] list;
}
