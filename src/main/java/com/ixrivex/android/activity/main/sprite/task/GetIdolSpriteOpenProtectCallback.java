/*
 * Outcome callback whose Success carries a NormalResponse; Finish and Error share signatures with
 * GetIdolSpriteCollectStarCallback.
 */
package com.ixrivex.android.activity.main.sprite.task;

import com.ixrivex.android.apis.bean.normal.NormalResponse;

public interface GetIdolSpriteOpenProtectCallback {

    public void getIdolSpriteConfigFinish();
    public void getIdolSpriteConfigError();
    public void getIdolSpriteConfigSuccess(final NormalResponse normalResponse);
}
