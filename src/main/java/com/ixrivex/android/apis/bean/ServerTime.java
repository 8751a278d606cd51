/*
 * Response that carries a single server timestamp, held as a long in sys_time.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class ServerTime extends ResponseBase {
    private long sys_time;

    public long getSys_time() {
        return sys_time;
    }

    public void setSys_time(long sys_time) {
        this.sys_time = sys_time;
    }
}
