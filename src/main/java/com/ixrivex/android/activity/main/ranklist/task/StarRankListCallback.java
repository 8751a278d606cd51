/*
 * Receives the results of StarRankListTask: each response, a failure, or normal completion.
 */
package com.ixrivex.android.activity.main.ranklist.task;

import com.ixrivex.android.apis.StarRankListResponse;

public interface StarRankListCallback {

    void getStarRankListSuccess(StarRankListResponse starRankListResponse);

    void getStarRankListError();

    void getStarRankListFinish();

}
