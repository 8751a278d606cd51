/*
 * Extends ResponseBase with one remaining VIP time in seconds, kept in the public remainTime field
 * annotated with the remain_time key. There is no setter, so the value can only be set by direct
 * field access.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * The time left (in seconds) of the user's VIP.
 */
public class VipEpireTime extends ResponseBase {
    private static final long serialVersionUID = 1L;

    @JsonProperty("remain_time")
    public long remainTime;

    public long getRemainTime() {
        return remainTime;
    }

    @Override
    public String toString() {
        return "VipEpireTime{" +
                "remainTime=" + remainTime +
                '}';
    }
}
