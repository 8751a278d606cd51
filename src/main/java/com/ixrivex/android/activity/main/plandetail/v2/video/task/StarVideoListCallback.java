/*
 * Receives the result of a video list request: success with its response, an error, or completion.
 */
package com.ixrivex.android.activity.main.plandetail.v2.video.task;

import com.ixrivex.android.apis.StarPlanVideoListResponse;

public interface StarVideoListCallback {

    void getStarVideoListSuccess(StarPlanVideoListResponse response);

    void getStarVideoListError();

    void getStarVideoListFinish();
}
