/*
 * Receives a guard star list request's outcome: error, finish, or the GuardStarListResponse on
 * success.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import com.ixrivex.android.apis.GuardStarListResponse;

public interface GuardStarListCallback {

    void getGuardStarListError();

    void getGuardStarListFinish();

    void getGuardStarListSuccess(GuardStarListResponse guardStarListResponse);

}
