/*
 * Receives a user-info lookup's outcome: error, finish, or the UserInfo on success.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import com.ixrivex.android.apis.bean.UserInfo;

public interface GetUserInfoCallback {

    void getUserInfoError();

    void getUserInfoFinish();

    void getUserInfoSuccess(UserInfo userInfo);
}
