/*
 * Listener that FansGuardListTask calls on a UI handler: success with the response then finish, or
 * error alone.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import com.ixrivex.android.apis.FansGuardListResponse;

public interface FansGuardListCallback {

    public void getFansGuardListFinish();

    public void getFansGuardListError();

    public void getFansGuardListSuccess(FansGuardListResponse fansGuardkListResponse);
}
