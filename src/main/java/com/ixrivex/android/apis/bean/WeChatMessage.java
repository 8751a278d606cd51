/*
 * Holds WeChat's reply to a login code as three strings: an access token, an openid and a unionid.
 * Each is set and read through its own getter and setter. The empty constructor leaves all three
 * null until set, and toString prints them all, token included.
 */
package com.ixrivex.android.apis.bean;

/**
 * WeChat's reply to the login code: the access token and the user's ids.
 */
public class WeChatMessage {
    private String access_token;
    private String openid;
    private String unionid;

    public WeChatMessage() {
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    @Override
    public String toString() {
        return "WeChatMessage{" +
                "access_token='" + access_token + '\'' +
                ", openid='" + openid + '\'' +
                ", unionid='" + unionid + '\'' +
                '}';
    }
}
