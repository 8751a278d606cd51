/*
 * Receives a guard rank list request's outcome: error, finish, or the padded GuardRankListResponse
 * on success.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import com.ixrivex.android.apis.GuardRankListResponse;

public interface GuardRankListCallback {

    void getGuardRankListError();

    void getGuardRankListFinish();

    void getGuardRankListSuccess(GuardRankListResponse guardRankListResponse);

}
