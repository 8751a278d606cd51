/*
 * Receives the results of StarRankDateTask: each response, a failure, or normal completion.
 */
package com.ixrivex.android.activity.main.ranklist.task;

import com.ixrivex.android.apis.StarRankDateResponse;

public interface StarRankDateCallback {

    void getStarRankDateSuccess(StarRankDateResponse starRankDateResponse);

    void getStarRankDateError();

    void getStarRankDateFinish();

}
