/*
 * Result of UserFeedSingleMessageTask: the single-message response on success, or an error signal.
 * Callers must implement the method names exactly as spelled, "Singe" included.
 */
package com.ixrivex.android.activity.main.quanzi.v2.task;

import com.ixrivex.android.apis.UserFeedGetHuatiMessageSingleResponse;

public interface UserFeedSingleMessageCallback {
    void requestSingeMessageSuccess(UserFeedGetHuatiMessageSingleResponse userFeedGetHuatiMessageSingleResponse);
    void requestSingeMessageError();
}
