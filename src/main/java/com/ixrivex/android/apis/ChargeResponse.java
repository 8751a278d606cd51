/*
 * ok is kept as text, so callers compare it with the String "1", not with an int.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * The reply to a report; ok "1" when it was taken.
 */
public class ChargeResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;

    @JsonProperty("ok")
    public String ok;

    public String getOk() {
        return ok;
    }

    @Override
    public String toString() {
        return "ChargeResponse{" +
                "ok='" + ok + '\'' +
                '}';
    }
}
