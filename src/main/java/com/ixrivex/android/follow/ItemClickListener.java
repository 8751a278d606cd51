/*
 * Receives taps on a followed entry's logo and on its follow-status control.
 */
package com.ixrivex.android.follow;

import com.ixrivex.android.follow.entity.FollowStarEntity;

/**
 * 此类描述的是： 关注列表通用事件回调
 */
public interface ItemClickListener {
    void logoClick(FollowStarEntity item);
    void followStatusClick(FollowStarEntity followStarEntity);
}
