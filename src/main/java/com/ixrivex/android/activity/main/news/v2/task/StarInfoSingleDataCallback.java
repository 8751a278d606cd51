/*
 * Receives a single star's info item when the lookup succeeds, or a bare error signal.
 */
package com.ixrivex.android.activity.main.news.v2.task;

import com.ixrivex.android.apis.bean.StarInfoListItem;

public interface StarInfoSingleDataCallback {
    void getStarSingleDataSuccess(StarInfoListItem starInfoListItem);
    void getStarSingleDataError();
}
