// Stand-in for the Tencent GDT ads SDK (not served by any registry): an ad error (code and message); every load here ends in one.
package com.qq.e.comm.util;

public class AdError {
    /** The code the stand-ins report: no ad was filled. */
    public static final int NO_FILL = 1;
    private final int errorCode;
    private final String errorMsg;

    public AdError() {
        this(NO_FILL, "no ad: the GDT SDK is a stand-in here");
    }

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
