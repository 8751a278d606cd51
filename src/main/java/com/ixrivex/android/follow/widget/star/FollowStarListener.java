/*
 * Reports whether FollowStarContainer's first batch of stars loaded.
 */
package com.ixrivex.android.follow.widget.star;

/**
 * 用来监听FollowStarContainer的回调
 * */
public interface FollowStarListener {
    void initDataSuccess();

    void initDataError();
}
