package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * The reply to the light-up request of a star not yet in the star library.
 */
public class LightenState extends ResponseBase {
    private static final long serialVersionUID = 1L;

    @JsonProperty("ok")
    public String ok;

    @Override
    public String toString() {
        return "LightenState{" +
                "ok='" + ok + '\'' +
                '}';
    }
}
