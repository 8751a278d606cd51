/*
 * Receives a sign-state lookup's outcome: error, finish, or the SignState on success.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import com.ixrivex.android.apis.SignState;

public interface GetSignStateCallback {

    void getSignStateError();

    void getSignStateFinish();

    void getSignStateSuccess(SignState signState);
}
