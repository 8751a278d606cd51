/*
 * Immutable value holding an ad event type code and an optional argument array.
 * WrapAdListener.onADEvent receives it, and ApiBannerView sends CLICK_VIEW with itself as the
 * single argument, or ERROR with no arguments.
 */
package com.ixrivex.android.ads.adevent;

/**
 * 封装事件
 */
public class AdEvent {
    //包装广告的事件类型
    private final int type;
    private final Object[] objects;

    public AdEvent(int type) {
        this(type, null);
    }

    public AdEvent(int type, Object... objects) {
        this.type = type;
        this.objects = objects;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Never returns null: the one-argument constructor passes null as the varargs array, and that
     * becomes an empty array here, so callers can test length directly as ApiBannerAD does.
     */
    public Object[] getParas() {
        Object[] objects = this.objects;
        return objects == null ? new Object[0] : objects;
    }

    public static final int CLICK_CLOSE = 1;   //关闭广告
    public static final int CLICK_VIEW = 2;    //点击，包装广告view点击
    public static final int CLICK_VIDEO_VIEW = 3; //点击包装广告中的视频播放view
    public static final int TICK = 4;          //广告view被展现
    public static final int ERROR = 5;         //加载广告失败或者广告被note掉
    public static final int LOADING_COMPLETED = 6;     //加载完成
    public static final int LOADING_ERROR = 7;     //加载失败
    public static final int SHOW_COMPLETED = 8;     //展示完成
    public static final int BACK = 9;    //返回
    public static final int SET_VOICE = 10;    //设置开关

    //gdt
    public static final int VIDEO_CLICK_CLOSE = 11;   //关闭视频广告
    public static final int GDT_CLICK_CLOSE = 12;   //关闭gdt广告
}
