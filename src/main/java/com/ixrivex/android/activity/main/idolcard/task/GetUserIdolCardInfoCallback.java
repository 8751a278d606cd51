/*
 * Callback contract for the user's rank-card index request: success carries the wrapped index
 * response, error reports failure or empty data, and finish marks completion.
 */
package com.ixrivex.android.activity.main.idolcard.task;

import com.ixrivex.android.activity.main.idolcard.IdolCardIndexResponse;

public interface GetUserIdolCardInfoCallback {
    public void getUserIdolCardInfoSuccess(IdolCardIndexResponse idolCardResponse);
    public void getUserIdolCardInfoError();
    public void getUserIdolCardInfoFinish();
}
