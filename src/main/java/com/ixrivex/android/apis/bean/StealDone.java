/*
 * Holds the reply to stealing guard stars as a plain bean: an ok string, a vote count and an error
 * code with its text. Each field is read and written only through its own getter and setter, and
 * toString prints all four.
 */
package com.ixrivex.android.apis.bean;

/**
 * The reply to stealing guard stars from another user.
 */
public class StealDone {
    private String ok;
    private int votetimes;
    /**
     * Stays 0 when never set, because int fields default to zero; votetimes behaves the same way.
     */
    private int errorCode;
    private String errorDesc;

    public StealDone() {
    }

    public String getOk() {
        return ok;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

    public int getVotetimes() {
        return votetimes;
    }

    public void setVotetimes(int votetimes) {
        this.votetimes = votetimes;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    @Override
    public String toString() {
        return "StealDone{" +
                "ok='" + ok + '\'' +
                ", votetimes=" + votetimes +
                ", errorCode=" + errorCode +
                ", errorDesc='" + errorDesc + '\'' +
                '}';
    }
}
