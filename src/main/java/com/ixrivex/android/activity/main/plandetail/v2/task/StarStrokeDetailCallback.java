/*
 * Callback contract for the plan-detail request: finish, error, or success with the single-plan
 * response.
 */
package com.ixrivex.android.activity.main.plandetail.v2.task;

import com.ixrivex.android.apis.StarPlanSingleResponse;

public interface StarStrokeDetailCallback {
    void getStarStrokeDetailFinish();
    void getStarStrokeDetailError();
    void getStarStrokeDetailSuccess(StarPlanSingleResponse starPlanSingleResponse);
}
