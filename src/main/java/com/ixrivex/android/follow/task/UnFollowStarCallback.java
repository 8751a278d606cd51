package com.ixrivex.android.follow.task;

import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UnFollowStarResponse;

/**
 * Receives the outcome of an unfollow request; each method gets back the item that was sent so the
 * receiver can match the result to its entry.
 */
public interface UnFollowStarCallback {
    void unFollowStarSuccess(StarInfoListItem starInfoListItem, UnFollowStarResponse unFollowStarResponse);

    void unFollowStarError(StarInfoListItem starInfoListItem);

    void unFollowStarFinish(StarInfoListItem starInfoListItem);

    void unFollowStarUnLogin(StarInfoListItem starInfoListItem);
}
