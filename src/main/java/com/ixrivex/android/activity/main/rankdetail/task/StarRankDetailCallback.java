/*
 * Receives a star rank detail request's outcome: error, finish, or the StarRankDetailResponse on
 * success.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import com.ixrivex.android.apis.bean.StarRankDetailResponse;

public interface StarRankDetailCallback {

    void getStarRankDetailError();

    void getStarRankDetailFinish();

    void getStarRankDetailSuccess(StarRankDetailResponse starRankDetailResponse);

}
