/*
 * Holds one decoded page of general photos with a status string and a total count. Each public
 * field also has a plain getter that returns it unchanged, and toString prints all three.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarPlanPhotoGen;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * One page of a plan's general photos, with how many there are in all.
 */
public class StarPlanPhotoGenListResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;

    /**
     * A String flag, so test it with "1".equals(getOk()); the getter passes null through.
     */
    @JsonProperty("ok")
    public String ok;

    @JsonProperty("allcount")
    public int allcount;

    @JsonProperty("list")
    public StarPlanPhotoGen[] list;

    public String getOk() {
        return ok;
    }

    public int getAllcount() {
        return allcount;
    }

    /**
     * Returns the stored array itself, so changes to its elements are visible through this
     * response.
     */
    public StarPlanPhotoGen[] getList() {
        return list;
    }

    @Override
    public String toString() {
        return "StarPlanPhotoGenListResponse{" +
                "ok='" + ok + '\'' +
                ", allcount=" + allcount +
                ", list=" + java.util.Arrays.toString(list) +
                '}';
    }
}
