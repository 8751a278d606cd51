/*
 * Holds the WeChat open platform app id as a single shared constant.
 */
package com.ixrivex.android.activity.main.pay.weixinpay;

public class Constants {
    // 微信开放平台appid, 与AndroidManifest中的WX_ID一致
    public static final String APP_ID = "YOUR_WX_APP_ID";
}
