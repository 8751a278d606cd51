/*
 * Type code plus argument holder for splash ad events, with SDK outcomes in codes 1 to 5 and API
 * load and click as 6 and 7.
 */
package com.ixrivex.android.ads.adevent;

/**
 * 封装事件
 */
public class SplashEvent {
    //包装广告的事件类型
    private final int type;
    private final Object[] objects;

    public SplashEvent(int type) {
        this(type, null);
    }

    /**
     * Takes a plain Object[] rather than varargs; the one-argument constructor stores null, which
     * getParas reports as empty.
     */
    public SplashEvent(int type, Object[] objects) {
        this.type = type;
        this.objects = objects;
    }

    public int getType() {
        return this.type;
    }

    public Object[] getParas() {
        Object[] objects = this.objects;
        return objects == null ? new Object[0] : objects;
    }

    public static final int CLOSE = 1;   //关闭广告，用来跳过广告
    public static final int ERROR = 2;         //加载广告失败、广告被note掉，等情况
    public static final int SUCCESS = 3;         //广告加载完成，用于显示广告
    public static final int CLICK = 4;          //广告被点击

    public static final int TICK = 5;          //广告倒计时完成

    public static final int API_SUCCESS = 6;          //api广告加载完成
    public static final int API_CLICK = 7;         //api点击
}
