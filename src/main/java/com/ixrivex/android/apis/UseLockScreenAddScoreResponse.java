/*
 * Maps the "ok" property of the lock-screen reply to an int: 1 when points were added, 0 when not.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UseLockScreenAddScoreResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;
    /**
     * 打开锁屏后是否加分   1：表示加分，0：不加分
    */
    @JsonProperty("ok")
    public int ok;
}
