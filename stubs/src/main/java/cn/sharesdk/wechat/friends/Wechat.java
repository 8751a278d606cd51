// Stand-in for the MobTech ShareSDK (not served by any registry): the name of the WeChat platform.
package cn.sharesdk.wechat.friends;

public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
