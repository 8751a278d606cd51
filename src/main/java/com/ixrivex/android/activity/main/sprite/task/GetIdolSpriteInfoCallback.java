/*
 * Implemented for GetIdolSpriteInfoTask; Success gets the IdolSprite, while Error carries no
 * cause, only the fact.
 */
package com.ixrivex.android.activity.main.sprite.task;

import com.ixrivex.android.activity.main.sprite.IdolSprite;

public interface GetIdolSpriteInfoCallback {

    public void getIdolSpriteInfoFinish();
    public void getIdolSpriteInfoError();
    public void getIdolSpriteInfoSuccess(final IdolSprite idolSpriteResp);
}
