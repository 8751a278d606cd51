/*
 * Listener that GetDiamondCountTask calls on a UI handler; getGuardStarListSuccess receives the
 * DiamondCountResponse.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import com.ixrivex.android.apis.DiamondCountResponse;

public interface GetDiamondCountCallback {

    public void getGuardStarListFinish();

    public void getGuardStarListError();

    public void getGuardStarListSuccess(DiamondCountResponse diamondCountResponse);
}
