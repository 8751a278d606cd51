/*
 * Receives the outcome of a follow request; each method gets back the item that was sent, so the
 * receiver can match the result to its row.
 */
package com.ixrivex.android.follow.task;

import com.ixrivex.android.apis.bean.FollowStarResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;

public interface FollowStarCallback {
    void followStarSuccess(StarInfoListItem starInfoListItem, FollowStarResponse followStarResponse);

    void followStarError(StarInfoListItem starInfoListItem);

    void followStarFinish(StarInfoListItem starInfoListItem);

    void followStarUnLogin(StarInfoListItem starInfoListItem);
}
