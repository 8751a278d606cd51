/*
 * Listener that GetRankStarInfoTask calls on a UI handler: success with the response then finish,
 * or error alone.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import com.ixrivex.android.apis.RankStarInfoResponse;

public interface GetRankStarInfoCallback {

    public void getRankStarInfoFinish();

    public void getRankStarInfoError();

    public void getRankStarInfoSuccess(RankStarInfoResponse rankStarInfoResponse);
}
