/*
 * Immutable type code plus argument array for patch ad events. Codes are grouped as generic 1 to
 * 4, API image and video 5 to 10, and SDK 11 to 13, followed by playback completion (14) and mute
 * (15).
 */
package com.ixrivex.android.ads.adevent;

/**
 * 封装事件
 */
public class PrePatchEvent {
    //包装广告的事件类型
    private final int type;
    private final Object[] objects;

    public PrePatchEvent(int type) {
        this(type, null);
    }

    /**
     * Unlike AdEvent, this constructor takes a plain array rather than varargs, so callers must
     * build the Object[] themselves.
     */
    public PrePatchEvent(int type, Object[] objects) {
        this.type = type;
        this.objects = objects;
    }

    public int getType() {
        return this.type;
    }

    /**
     * A null array, such as the one the single-argument constructor stores, comes back as an empty
     * array.
     */
    public Object[] getParas() {
        Object[] objects = this.objects;
        return objects == null ? new Object[0] : objects;
    }

    //以api成功开始的
    public static final int ERROR = 1;         //出错 （没有广告）
    public static final int CLICK = 2;         //点击png
    public static final int CLOSE = 3;          //关闭png

    public static final int BACK = 4;          //返回

    public static final int API_SUCCESS = 5;   //api成功
    public static final int API_CLICK = 6;   //点击
    public static final int API_CLOSE = 7;   //关闭
    public static final int API_VIDEO_CLICK = 8;   //点击视频广告
    public static final int API_VIDEO_SUCCESS = 9;   //视频广告展示成功
    public static final int API_VIDEO_CLOSE = 10;   //叉掉广告view
    //以sdk成功开始的 ===gdt,穿山甲
    public static final int SDK_SUCCESS = 11;   //sdk成功
    public static final int SDK_CLICK = 12;   //sdk点击
    public static final int SDK_CLOSE = 13;   //sdk关闭


    public static final int AD_SHOW_COMPLETED = 14;   //广告播放完毕

    public static final int SET_MUTE = 15;   //设置声音静音

}
