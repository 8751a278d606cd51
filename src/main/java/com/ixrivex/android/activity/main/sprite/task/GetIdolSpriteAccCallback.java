/*
 * Implemented for GetIdolSpriteAccTask, which calls each method from a Runnable posted to its UI
 * handler.
 */
package com.ixrivex.android.activity.main.sprite.task;

import com.ixrivex.android.activity.main.sprite.IdolSpriteAccResp;

public interface GetIdolSpriteAccCallback {

    public void getIdolSpriteAccFinish();
    public void getIdolSpriteAccError();
    public void getIdolSpriteAccSuccess(final IdolSpriteAccResp idolSpriteAccResp);
}
