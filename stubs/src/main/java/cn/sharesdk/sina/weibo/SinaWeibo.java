// Stand-in for the MobTech ShareSDK (not served by any registry): the name of the Sina Weibo platform.
package cn.sharesdk.sina.weibo;

public final class SinaWeibo {
    public static final String NAME = "SinaWeibo";

    private SinaWeibo() {
    }
}
