/*
 * Same shape as AdEvent: an immutable type code plus optional arguments, with its own code set
 * that separates SDK and API load and click results.
 */
package com.ixrivex.android.ads.adevent;

/**
 * 封装事件
 */
public class BannerEvent {
    //包装广告的事件类型
    private final int type;
    private final Object[] objects;

    public BannerEvent(int type) {
        this(type, null);
    }

    public BannerEvent(int type, Object... objects) {
        this.type = type;
        this.objects = objects;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Returns an empty array instead of null when no arguments were stored, including after the
     * single-argument constructor.
     */
    public Object[] getParas() {
        Object[] objects = this.objects;
        return objects == null ? new Object[0] : objects;
    }

    public static final int SDK_LOAD = 1;   //sdk加载成功
    public static final int API_LOAD = 2;   //api加载成功
    public static final int ERROR = 3;         //加载广告失败或者广告被note掉
    public static final int CLOSE = 4;          //关闭广告
    public static final int API_CLICK = 5;         //点击广告
    public static final int SDK_CLICK = 6;         //点击广告
}
