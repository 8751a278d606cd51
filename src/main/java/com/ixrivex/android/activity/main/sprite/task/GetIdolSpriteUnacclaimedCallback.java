/*
 * Receives GetIdolSpriteUnacclaimedTask's outcome on the UI handler: Success with an
 * IdolSpriteTaskResp then Finish, or Error.
 */
package com.ixrivex.android.activity.main.sprite.task;

import com.ixrivex.android.activity.main.sprite.IdolSpriteTaskResp;

public interface GetIdolSpriteUnacclaimedCallback {

    void getIdolSpriteUnacclaimedFinish();

    void getIdolSpriteUnacclaimedSuccess(IdolSpriteTaskResp response);

    void getIdolSpriteUnacclaimedError();

}
