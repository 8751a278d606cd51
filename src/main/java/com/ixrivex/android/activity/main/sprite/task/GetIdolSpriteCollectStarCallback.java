/*
 * Implemented for GetIdolSpriteCollectStarTask; despite the Config names, these report that task's
 * votetimes request outcome.
 */
package com.ixrivex.android.activity.main.sprite.task;

import com.ixrivex.android.activity.main.sprite.IdolSpriteStarCollectResp;

public interface GetIdolSpriteCollectStarCallback {

    public void getIdolSpriteConfigFinish();
    public void getIdolSpriteConfigError();
    public void getIdolSpriteConfigSuccess(final IdolSpriteStarCollectResp idolSpriteStarResp);
}
