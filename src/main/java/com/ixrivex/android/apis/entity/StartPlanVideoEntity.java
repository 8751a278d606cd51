/*
 * Holds one video entry that is either an ad View or a T payload, plus an int itemType tag.
 */
package com.ixrivex.android.apis.entity;

import android.view.View;

/**
 * 星计划视频实体
 */
public class StartPlanVideoEntity<T>{
    public boolean isAd;//是否广告
    public int itemType;

    public View adView;
    public T data;
}
