/*
 * Holds the display options for a native video ad as public mutable fields with defaults. A caller
 * creates one, changes only the fields that differ, and passes it on. It is Serializable, so it
 * can travel inside Intent extras along with other serializable data.
 */
package com.ab.ads.abadinterface.configs;

import java.io.Serializable;

/**
 * 原生视频广告能够控制的属性
 */
public class ABAdNativeVideoPolicy implements Serializable {



    /**
     * 控制何时自动播放
     */
    public enum AutoPlayPolicy {
        Wifi,//默认自动播放,只有是wifi的情况下
        Always,//一直自动播放
        Never,//从不自动播放
    }
    /**
     * The default is Wifi, so a fresh policy auto-plays only on Wi-Fi until changed.
     */
    public AutoPlayPolicy autoPlayPolicy = AutoPlayPolicy.Wifi;

    /**
     * 视频播放是否静音, 默认是静音
     */
    public boolean videoMuted = true;

    /**
     * 播放结束后是否重新播放, 默认是重新播放
     */
    public boolean autoReplay = true;

    /**
     * 是否自定义播放控制行为, 默认不自定义
     */
    public boolean userControlEnable = false;

    /**
     * 底部控制栏进度条是否可见
     */
    public boolean progressViewEnable = true;

    /**
     * 当视频未准备好渲染时, 展示的封面图片是否可见
     */
    public boolean coverImageEnable = true;
}
