/*
 * Receives the results of StarRankBannerTask: each response, a failure, or normal completion.
 */
package com.ixrivex.android.activity.main.ranklist.task;

import com.ixrivex.android.apis.StarRankBannerResponse;

public interface StarRankBannerCallback {

    void getStarRankBannerSuccess(StarRankBannerResponse starRankBannerResponse);

    void getStarRankBannerError();

    void getStarRankBannerFinish();

}
