package com.ixrivex.android.chat.bean;

/**
 * What the chat server holds about this device's push registration (get_pushid): the stored
 * push id, whether the sent sig verified, and a force flag asking for a new registration.
 */
public class PushID {
    private int force;
    private boolean sig_verify;
    private String pushid;

    public int getForce() {
        return force;
    }

    public boolean isSig_verify() {
        return sig_verify;
    }

    public String getPushid() {
        return pushid;
    }
}
