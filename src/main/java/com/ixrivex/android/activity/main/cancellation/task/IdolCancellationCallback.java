/*
 * Receives the result of a cancellation request: the response on success, the error on failure,
 * and a completion signal.
 */
package com.ixrivex.android.activity.main.cancellation.task;

import com.ixrivex.android.apis.BindPhoneResponse;

public interface IdolCancellationCallback {
    void getCancellationSuccess(BindPhoneResponse response);

    void getCancellationError(Throwable e);

    void getCancellationFinish();
}
