/*
 * Receives an owner-detail lookup's outcome; its getSignStateSuccess carries an IdolSprite.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import com.ixrivex.android.activity.main.sprite.IdolSprite;

public interface GetSpriteOwnerCallback {

    void getSignStateError();

    void getSignStateFinish();

    void getSignStateSuccess(IdolSprite idolSprite);
}
