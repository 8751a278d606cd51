// Stand-in for the old WeChat SDK, com.tencent.mm.sdk (the served open SDK lacks this package): WeChat's answer to a request (never received here: WeChat is not installed).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;

    /** The kind of request answered (the callers read 1 as sign-in, 2 as share). */
    public abstract int getType();

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }
}
