/*
 * Holds the string ids that the ad code uses for the GDT, ADX and TTAD networks and for the splash
 * partner. Entries are grouped by network, with one placement id per screen position. All values
 * are compile-time constants with no logic, so changing one only changes what the code that reads
 * it passes on.
 */
package com.ixrivex.android.ads;

public class GdtAdConstant {

    //gdt和ttad和adx的相关id
    public static final String APP_ID = "YOUR_GDT_APP_ID";

    //腾讯广点通
    public static final String SPLASH_ID = "YOUR_GDT_SPLASH_ID"; //开屏(启动页)
    public static final String NEWS_DETAIL_ID = "YOUR_GDT_NEWS_DETAIL_ID"; //banner/feed新闻详情
    public static final String VIDEO_LIBRARY_TABLE_PLAQUE_ID = "YOUR_GDT_VIDEO_LIBRARY_TABLE_PLAQUE_ID"; //插屏视频库豆单插屏
    public static final String VIDEO_LIBRARY_DETAIL_ID = "YOUR_GDT_VIDEO_LIBRARY_DETAIL_ID"; //feed视频库详情
    public static final String VIDEO_LIBRARY_PATCH_ID = "YOUR_GDT_VIDEO_LIBRARY_PATCH_ID"; //patch播放前视频播放
    public static final String SUBSCRIBE_FEED_ID = "YOUR_GDT_SUBSCRIBE_FEED_ID"; //关注banner
    public static final String STAR_BANNER_ID_2 = "YOUR_GDT_STAR_BANNER_ID_2"; //个人详情页

    public static final String STAR_FEED_ID_2 = "YOUR_GDT_STAR_FEED_ID_2"; //个人视频
    public static final String STAR_NEWS_FEED_ID = "YOUR_GDT_STAR_NEWS_FEED_ID"; //个人动态feed
    public static final String STAR_SUBSCRIBE_FEED_ID = "YOUR_GDT_STAR_SUBSCRIBE_FEED_ID"; //关注feed

    //adx
    public static final String ADB_APPID = "YOUR_ADB_APP_ID";
    /**
     * Base address for the ADX group; unlike its neighbours it is a URL rather than an id.
     */
    public static final String ADB_URL = "https://ad-exchange.example";
    public static final String ADB_SPLASH_ID = "YOUR_ADB_SPLASH_ID"; //开屏/启动页

    //穿山甲
    public static final String TTAD_APP_ID = "YOUR_TTAD_APP_ID"; //ttad的appid
    /**
     * App name paired with TTAD_APP_ID in the TTAD group; it is a readable label rather than an
     * id.
     */
    public static final String TTAD_APP_NAME = "爱豆_android";
    public static final String TTAD_SPLASH_ID = "YOUR_TTAD_SPLASH_ID"; //ttad开屏

    //开屏广告
    public static final String MH_SPLASH = "YOUR_MH_SPLASH_APP_ID"; //合作方的appId
}
