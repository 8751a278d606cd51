package com.ixrivex.android.apis.bean;

/**
 * The reply to the sign-in score request.
 */
public class Score {

    public Score() {
    }
}
