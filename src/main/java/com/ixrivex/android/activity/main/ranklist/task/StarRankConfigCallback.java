/*
 * Receives the results of StarRankConfigTask; after a failure the task calls getRankConfigError
 * and then getRankConfigFinish.
 */
package com.ixrivex.android.activity.main.ranklist.task;

import com.ixrivex.android.apis.StarRankConfigResponse;

public interface StarRankConfigCallback {
    void getRankConfigSuccess(StarRankConfigResponse starRankConfigResponse);

    void getRankConfigError();

    void getRankConfigFinish();
}
