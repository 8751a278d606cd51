/*
 * Receives GetIdolSpritePropTask's outcome on the UI handler: Success with the response then
 * Finish, or Error alone.
 */
package com.ixrivex.android.activity.main.sprite.task;

import com.ixrivex.android.apis.bean.normal.NormalResponse;

public interface GetIdolSpritePropCallback {

    void getIdolSpriteGuardAnglePropFinish();

    void getIdolSpriteGuardAnglePropSuccess(NormalResponse response);

    void getIdolSpriteGuardAnglePropError();

}
