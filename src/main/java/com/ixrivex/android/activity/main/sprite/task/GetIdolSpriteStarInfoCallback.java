/*
 * Receives GetIdolSpriteStarInfoTask's outcome on the UI handler: Success with an IdolSpriteStar
 * then Finish, or Error.
 */
package com.ixrivex.android.activity.main.sprite.task;

import com.ixrivex.android.activity.main.idolcard.IdolSpriteStar;

public interface GetIdolSpriteStarInfoCallback {

    void getIdolSpriteInfoFinish();

    void getIdolSpriteInfoSuccess(IdolSpriteStar response);

    void getIdolSpriteInfoError();

}
