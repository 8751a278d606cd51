package com.ixrivex.android.apis.bean;

/**
 * The reply to a redeem code: ok 1 when it was taken, and the text to show.
 */
public class RedeemCode {
    private int ok;
    private String text;

    public RedeemCode() {
    }

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "RedeemCode{" +
                "ok=" + ok +
                ", text='" + text + '\'' +
                '}';
    }
}
