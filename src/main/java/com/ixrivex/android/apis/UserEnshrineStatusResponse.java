/*
 * Reply model for the collect-status call: JsonProperty maps the keys status and allcount onto
 * public fields, with status kept as text and allcount as an int, and toString prints both.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * Whether the user has collected the object (status "1"), and how many have.
 */
public class UserEnshrineStatusResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;

    @JsonProperty("status")
    public String status;

    @JsonProperty("allcount")
    public int allcount;

    @Override
    public String toString() {
        return "UserEnshrineStatusResponse{" +
                "status='" + status + '\'' +
                ", allcount=" + allcount +
                '}';
    }
}
