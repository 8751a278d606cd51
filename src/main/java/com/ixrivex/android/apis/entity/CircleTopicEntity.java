/*
 * Holds one topic-list entry that is either an ad View or a T payload, tagged with an int
 * itemType.
 */
package com.ixrivex.android.apis.entity;

import android.view.View;

/**
 * 圈子个人主页-话题
 *
 */
public class CircleTopicEntity<T>{
    public boolean isAd;//是否广告
    public int itemType;

    public View adView;
    public T data;
}
