/*
 * Receives StarStrokeMonthListTask's list result: requestMonthSuccess, or requestMonthError
 * followed by requestMonthFinish, on the main thread.
 */
package com.ixrivex.android.activity.main.plan.task;

import com.ixrivex.android.apis.StarPlanMonthListResponse;

public interface StarStrokeMonthListCallback {
    void requestMonthSuccess(StarPlanMonthListResponse response);

    void requestMonthError(Throwable throwable);

    void requestMonthFinish();
}
