/*
 * Links the honor view and its presenter: requestDetail fetches data for a user id, and the
 * outcome is reported back through the view's success, empty or error callback.
 */
package com.ixrivex.android.activity.main.pageuser.userhonor.contract;

import com.ixrivex.android.apis.bean.GuardHonorResponse;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

public interface UserHonorViewContract {

    interface View extends BaseView<Presenter> {
        //是否有效
        boolean isActive();

        void getDetailConfigSuccess(GuardHonorResponse response);

        void getDetailConfigEmpty();

        void getDetailConfigError();
    }

    interface Presenter extends BasePresenter {
        void requestDetail(String userId);
    }
}
