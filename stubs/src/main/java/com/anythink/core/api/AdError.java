// Stand-in for the TopOn/AnyThink ads SDK (not served by any registry): a load or play error; every load here ends in one (no fill).
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static AdError noFill() {
        return new AdError("no_fill", "no ad: the TopOn SDK is a stand-in here");
    }

    public String getFullErrorInfo() {
        return "code[" + code + "], desc[" + desc + "]";
    }

    /** A printable description of the error (the callers log what it returns). */
    public String printStackTrace() {
        return getFullErrorInfo();
    }
}
