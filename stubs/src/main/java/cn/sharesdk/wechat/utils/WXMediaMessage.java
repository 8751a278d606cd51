// Stand-in for the MobTech ShareSDK (not served by any registry): a message WeChat hands to the app (never received here: WeChat is not installed).
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public Object mediaObject;
}
