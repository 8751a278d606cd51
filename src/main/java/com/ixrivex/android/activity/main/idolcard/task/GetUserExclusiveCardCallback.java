/*
 * Callback contract for one exclusive-card request: success carries the parsed result, error
 * reports failure, and finish marks completion.
 */
package com.ixrivex.android.activity.main.idolcard.task;

import com.ixrivex.android.activity.main.idolcard.IdolCardExclusive;

public interface GetUserExclusiveCardCallback {
    public void getUserExclusivecardSuccess(IdolCardExclusive idolCardExclusive);
    public void getUserExclusivecardError();
    public void getUserExclusivecardFinish();
}
