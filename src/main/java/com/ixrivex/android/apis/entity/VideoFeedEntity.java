/*
 * Holds one video-feed entry, flagged by isAd, that carries either an ad View or a T payload.
 */
package com.ixrivex.android.apis.entity;

import android.view.View;

/**
 * 视频流实体类
 */
public class VideoFeedEntity<T>{
    public boolean isAd;//是否广告

    public View adView;
    public T data;
}
