/*
 * Receives the star list for one region: data, an error, or completion.
 */
package com.ixrivex.android.follow.task;

import com.ixrivex.android.apis.bean.StarListResponse;

public interface GetStarListCallback {
    void getDataSuccess(StarListResponse starListResponse);

    void getDataError();

    void getDataFinish();
}
