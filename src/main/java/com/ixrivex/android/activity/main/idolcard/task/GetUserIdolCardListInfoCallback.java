/*
 * Callback contract for a user's card list request: success carries an IdolCardResponse, error
 * reports failure, and finish marks completion.
 */
package com.ixrivex.android.activity.main.idolcard.task;

import com.ixrivex.android.activity.main.idolcard.IdolCardResponse;

public interface GetUserIdolCardListInfoCallback {
    public void getUserIdolCardInfoSuccess(IdolCardResponse idolCardResponse);
    public void getUserIdolCardInfoError();
    public void getUserIdolCardInfoFinish();
}
