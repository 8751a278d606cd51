/*
 * Holds the reply to the related-movie list call. The JSON keys allcount and list map onto the
 * annotated fields, and each list entry is read as a GetHotMoviesDetailResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolMoviesDetailVideoRecommendListResponse extends ResponseBase {

    private static final long serialVersionUID = -1491970383805979918L;

    @JsonProperty("allcount")
    private int allcount;

    @JsonProperty("list")
    public GetHotMoviesDetailResponse[] list;
}
