/*
 * Listener with a finish hook, an error hook and a success hook; the success hook receives a
 * UserSignInInfoResponse.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import com.ixrivex.android.apis.UserSignInInfoResponse;

public interface GetSignInfoCallback {

    public void getSignInfoFinish();

    public void getSignInfoError();

    public void getSignInfoSuccess(UserSignInInfoResponse userSignInInfoResponse);
}
