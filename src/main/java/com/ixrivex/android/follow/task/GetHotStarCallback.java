/*
 * Receives the hot star list result: data, an error, or completion.
 */
package com.ixrivex.android.follow.task;

import com.ixrivex.android.apis.bean.HotStarResponse;

public interface GetHotStarCallback {
    void getDataSuccess(HotStarResponse hotStarResponse);

    void getDataError();

    void getDataFinish();
}
