/*
 * Holds one feed entry that is either a topic comment or an ad; isAd, adType (API_AD or GDT_AD)
 * and adView describe the ad case.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.view.View;

import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;

/**
 * 圈子feed实体，可为话题评论或广告
 */

public class MainQuanziFeedEntity {

    /**
     * 广告的类型
     *
     */
    public int adType;
    public QuanziHuatiMessagecomment quanziHuatiMessagecomment;
    /**
     * 该Item是否为广告
     */
    public boolean isAd;
    /**
     * 广告显示的view
     */
    public View adView;

    public static final int API_AD = 101;//API广告
    public static final int GDT_AD = 102; //广点通广告
}
