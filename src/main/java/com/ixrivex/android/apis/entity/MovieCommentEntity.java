/*
 * Holds one comment-list entry that is either an ad View or a T payload, with isAd telling the two
 * apart.
 */
package com.ixrivex.android.apis.entity;

import android.view.View;

/**
 * 影评列表实体
 */
public class MovieCommentEntity<T>{
    public boolean isAd;//是否广告
    public View adView;
    public T data;
}
