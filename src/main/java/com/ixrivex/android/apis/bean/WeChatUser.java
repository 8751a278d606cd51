package com.ixrivex.android.apis.bean;

/**
 * WeChat's user info reply.
 */
public class WeChatUser {

    public WeChatUser() {
    }
}
