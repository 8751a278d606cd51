/*
 * Result of a firework request, holding only the ok field of the reply as a string, so callers
 * compare text rather than a boolean.
 */
package com.ixrivex.android.activity.main.firework.data;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class FireworkResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;

    @JsonProperty("ok")
    public String ok;

    @Override
    public String toString() {
        return "FireworkResponse{" +
                "ok=" + ok +
                '}';
    }
}
