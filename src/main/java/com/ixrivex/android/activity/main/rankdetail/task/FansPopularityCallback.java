/*
 * Listener that FansPopularityTask calls on a UI handler: success with the response then finish,
 * or error alone.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import com.ixrivex.android.apis.FansRankListResponse;

public interface FansPopularityCallback {

    public void getFansRankListFinish();

    public void getFansRankListError();

    public void getFansRankListSuccess(FansRankListResponse fansRankListResponse);
}
