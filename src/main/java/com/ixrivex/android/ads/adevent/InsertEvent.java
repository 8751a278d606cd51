/*
 * Carries an event type code and optional arguments in the same way as AdEvent. Its codes fall
 * into three groups: generic ones from 1 to 4, API-sourced ones from 5 to 7, and SDK-sourced ones
 * from 8 to 10.
 */
package com.ixrivex.android.ads.adevent;

/**
 * 封装事件
 */
public class InsertEvent {
    private final int type;
    private final Object[] objects;

    public InsertEvent(int type) {
        this(type, null);
    }

    public InsertEvent(int type, Object... objects) {
        this.type = type;
        this.objects = objects;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Returns an empty array in place of a null one, so a caller reading arguments never needs a
     * null check.
     */
    public Object[] getParas() {
        Object[] objects = this.objects;
        return objects == null ? new Object[0] : objects;
    }

    public static final int SUCCESS = 1;   //加载成功（可能要展示）
    //gdt
    public static final int ERROR = 2;         //加载广告失败或者广告被note掉----gdt
    public static final int CLICK = 3;         //点击广告----gdt
    public static final int CLOSE = 4;          //关闭广告


    public static final int API_SUCCESS = 5;   // api加载成功
    public static final int API_CLICK = 6;          //api点击广告
    public static final int API_CLOSE = 7;         //api关闭广告

    public static final int SDK_SUCCESS = 8;   // sdk加载成功
    public static final int SDK_CLICK = 9;  //sdk点击广告
    public static final int SDK_CLOSE = 10;         //sdk关闭广告


}
