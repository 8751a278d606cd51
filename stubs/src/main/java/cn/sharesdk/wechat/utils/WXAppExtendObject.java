// Stand-in for the MobTech ShareSDK (not served by any registry): the app-data payload of a WeChat message.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
}
