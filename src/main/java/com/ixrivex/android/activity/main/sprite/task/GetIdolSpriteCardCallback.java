/*
 * Implemented for GetIdolSpriteCardTask; Success receives the whole IdolSpriteCard array, Error
 * gets no cause.
 */
package com.ixrivex.android.activity.main.sprite.task;

import com.ixrivex.android.activity.main.sprite.IdolSpriteCard;

public interface GetIdolSpriteCardCallback {

    public void getIdolSpriteCardFinish();
    public void getIdolSpriteCardError();
    public void getIdolSpriteCardSuccess(final IdolSpriteCard[] idolSpriteCard);
}
