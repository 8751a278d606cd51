/*
 * Outcomes the list task posts to the main thread: success with a nonempty list, error, and
 * completion.
 */
package com.ixrivex.android.activity.main.pageuser.usercard.task;

import com.ixrivex.android.activity.main.idolcard.IdolCardResponse;

public interface UserCardViewListCallback {
    void getDetailConfigSuccess(IdolCardResponse response);
    void getDetailConfigError();
    void getDetailConfigFinish();
}
