/*
 * Callback contract for the exclusive-card index request: success delivers the index response,
 * error reports failure, and finish signals completion.
 */
package com.ixrivex.android.activity.main.idolcard.task;

import com.ixrivex.android.activity.main.idolcard.IdolCardExclusiveIndexResponse;

public interface GetUserExclusiveCardIndexCallback {
    public void getUserExclusivecardIndexSuccess(IdolCardExclusiveIndexResponse idolCardExclusiveIndexResponse);
    public void getUserExclusivecardIndexError();
    public void getUserExclusivecardIndexFinish();
}
