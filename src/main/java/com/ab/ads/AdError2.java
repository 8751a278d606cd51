package com.ab.ads;

/**
 * Outcome code of an AdBright placement request, handed to AdPlacementController.Callback2.onResult
 * and passed on as the listener's onAdLoadFailed code (6: the ad request failed, 9: refreshed too
 * soon, 11: the answer held no ad), with an optional message.
 */
public class AdError2 {
    private final int code;
    private String message;

    public AdError2(int code) {
        this.code = code;
    }

    public AdError2 withMessage(String message) {
        this.message = message;
        return this;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "AdError2{code=" + code + (message != null ? ", message=" + message : "") + "}";
    }
}
