/*
 * Connects the honor view to the list task. requestDetail passes the user id to the task and
 * relays its callbacks: success goes to the view's success method, and error to the view's error
 * method. The finish callback is ignored. This presenter never calls the view's empty callback,
 * and its start and destroy methods do nothing.
 */
package com.ixrivex.android.activity.main.pageuser.userhonor.presenter;

import android.support.annotation.NonNull;

import com.ixrivex.android.activity.main.pageuser.userhonor.contract.UserHonorViewContract;
import com.ixrivex.android.activity.main.pageuser.userhonor.task.UserHonorViewListCallback;
import com.ixrivex.android.activity.main.pageuser.userhonor.task.UserHonorViewListTask;
import com.ixrivex.android.apis.bean.GuardHonorResponse;

public class UserHonorViewPresenter implements UserHonorViewContract.Presenter {

    private UserHonorViewContract.View mView;
    //任务
    private final UserHonorViewListTask task;

    public UserHonorViewPresenter(@NonNull UserHonorViewContract.View view) {
        this.mView = view;
        //任务
        task = UserHonorViewListTask.getInstance();
    }

    @Override
    public void requestDetail(String userId) {
        // A new callback is created for each request, so overlapping requests each report back to
        // the same view separately.
        task.getList(userId, new UserHonorViewListCallback() {
            @Override
            public void getDetailConfigSuccess(GuardHonorResponse entry) {
                mView.getDetailConfigSuccess(entry);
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

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }
}
