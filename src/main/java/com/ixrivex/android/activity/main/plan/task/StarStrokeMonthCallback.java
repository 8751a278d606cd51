/*
 * Receives StarStrokeMonthTask's month result: requestMonthSuccess, or requestMonthError followed
 * by requestMonthFinish, on the main thread.
 */
package com.ixrivex.android.activity.main.plan.task;

import com.ixrivex.android.apis.bean.StarStrokeMonthListResponse;

public interface StarStrokeMonthCallback {
    void requestMonthSuccess(StarStrokeMonthListResponse response);

    void requestMonthError(Throwable throwable);

    void requestMonthFinish();
}
