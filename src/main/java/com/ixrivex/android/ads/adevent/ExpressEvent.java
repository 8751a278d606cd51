/*
 * Holds an immutable event type code and optional arguments, with codes for load, close and click
 * split by SDK and API source, plus a shared ERROR. The numbers overlap with the other event
 * classes, so a code only has meaning together with its class.
 */
package com.ixrivex.android.ads.adevent;

/**
 * 封装事件
 */
public class ExpressEvent {
    //包装广告的事件类型
    private final int type;
    private final Object[] objects;

    public ExpressEvent(int type) {
        this(type, null);
    }

    public ExpressEvent(int type, Object... objects) {
        this.type = type;
        this.objects = objects;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Null-safe: yields an empty array when none was stored.
     */
    public Object[] getParas() {
        Object[] objects = this.objects;
        return objects == null ? new Object[0] : objects;
    }

    public static final int SDK_LOAD = 1;   //sdk加载成功
    public static final int API_LOAD = 2;   //api加载成功
    public static final int SDK_CLOSE = 3;          //sdk关闭广告
    public static final int API_CLOSE = 4;          //api关闭广告
    public static final int SDK_CLICK = 5;         //sdk点击广告
    public static final int API_CLICK = 6;         //api点击广告
    public static final int ERROR = 7;         //加载广告失败或者广告被note掉
}
