/*
 * Implemented for GetIdolSpriteCoinTask, which posts each call, DiamondCountResponse included, to
 * its UI handler.
 */
package com.ixrivex.android.activity.main.sprite.task;

import com.ixrivex.android.apis.DiamondCountResponse;

public interface GetIdolSpriteCoinCallback {

    public void getUserCoinFinish();
    public void getUserCoinError();
    public void getUserCoinSuccess(final DiamondCountResponse diamondCountResponse);
}
