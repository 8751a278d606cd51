/*
 * Receives a send-flower request's outcome: error, finish, or the SendFlowerResponse on success.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import com.ixrivex.android.apis.bean.SendFlowerResponse;

public interface SendFlowerCallback {

    void getSendFlowerError();

    void getSendFlowerFinish();

    void getSendFlowerSuccess(SendFlowerResponse response);

}
