/*
 * Receives the outcome of one star search: results, an error, or completion.
 */
package com.ixrivex.android.follow.task;

import com.ixrivex.android.apis.bean.SearchStarResponse;

public interface SearchIdolStarCallback {
    void searchSuccess(SearchStarResponse searchStarResponse);

    void searchError();

    void searchFinish();
}
