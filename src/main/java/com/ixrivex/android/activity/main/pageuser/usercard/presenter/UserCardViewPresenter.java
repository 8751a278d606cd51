/*
 * Forwards requestDetail to the shared UserCardViewListTask and relays the task's success and
 * error callbacks to the view. The finish callback is ignored, and start and destroy do nothing.
 * The view's getDetailConfigEmpty is not called from here, because the task reports an empty list
 * as an error.
 */
package com.ixrivex.android.activity.main.pageuser.usercard.presenter;

import com.ixrivex.android.activity.main.idolcard.IdolCardResponse;
import com.ixrivex.android.activity.main.pageuser.usercard.contract.UserCardViewContract;
import com.ixrivex.android.activity.main.pageuser.usercard.task.UserCardViewListCallback;
import com.ixrivex.android.activity.main.pageuser.usercard.task.UserCardViewListTask;

public class UserCardViewPresenter implements UserCardViewContract.Presenter {

    private UserCardViewContract.View mView;
    /**
     * A process-wide instance, so each request made through any presenter replaces the
     * subscription the task holds.
     */
    private final UserCardViewListTask task;

    public UserCardViewPresenter(UserCardViewContract.View view) {
        mView = view;
        task = UserCardViewListTask.getInstance();
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void requestDetail(String userid) {
        // The task posts these callbacks to the main looper, so the view methods run on the UI
        // thread.
        task.getList(userid,new UserCardViewListCallback() {
            @Override
            public void getDetailConfigSuccess(IdolCardResponse response) {
                mView.getDetailConfigSuccess(response);
            }

            @Override
            public void getDetailConfigError() {
                mView.getDetailConfigError();
            }

            @Override
            public void getDetailConfigFinish() {
            }
        });
    }
}
