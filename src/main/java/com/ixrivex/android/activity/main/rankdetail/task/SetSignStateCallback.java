/*
 * Receives a sign-in request's outcome: error, finish, or the UserSignInInfoResponse on success.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import com.ixrivex.android.apis.UserSignInInfoResponse;

public interface SetSignStateCallback {

    void setSignStateError();

    void setSignStateFinish();

    void setSignStateSuccess(UserSignInInfoResponse userSignInInfoResponse);
}
