/*
 * Receives the result of the getInshotList request: the star list, an error, or completion.
 */
package com.ixrivex.android.follow.task;

import com.ixrivex.android.apis.StarInfoListTestResponse;

public interface GetInsStarCallback {
    void getDataSuccess(StarInfoListTestResponse starInfoListTestResponse);

    void getDataError();

    void getDataFinish();
}
