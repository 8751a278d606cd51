package com.ixrivex.android.apis.bean;

/**
 * The reply to the pre-login request.
 */
public class PreLoginCode {

    public PreLoginCode() {
    }
}
