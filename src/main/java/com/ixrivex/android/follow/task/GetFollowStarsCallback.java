/*
 * Receives the result of one page request for recommended stars: data, an error, or completion.
 */
package com.ixrivex.android.follow.task;

import com.ixrivex.android.apis.bean.GetRecommendStarResponse;

public interface GetFollowStarsCallback {
    void getDataSuccess(GetRecommendStarResponse getRecommendStarResponse);

    void getDataError();

    void getDataFinish();
}
