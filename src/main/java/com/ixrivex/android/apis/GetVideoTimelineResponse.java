/*
 * Receives a page of LicheeTVBean entries along with a total count, and can print both for
 * debugging.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.LicheeTVBean;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class GetVideoTimelineResponse extends ResponseBase {
    @JsonProperty("list")
    public LicheeTVBean[] list;

    @JsonProperty("allcount")
    public int allcount;

    /**
     * Arrays.toString lists each entry through its own toString and prints "null" when no list was
     * decoded.
     */
    @Override
    public String toString() {
        return "GetVideoTimelineResponse{" +
                "list=" + Arrays.toString(list) +
                ", allcount=" + allcount +
                '}';
    }
}
