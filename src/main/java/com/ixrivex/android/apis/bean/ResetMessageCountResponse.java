package com.ixrivex.android.apis.bean;

/**
 * The reply to resetting the message count.
 */
public class ResetMessageCountResponse {

    public ResetMessageCountResponse() {
    }
}
