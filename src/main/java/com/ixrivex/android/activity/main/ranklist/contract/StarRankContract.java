/*
 * Declares the MVP contract for loading rank tab configuration: the view gets success (with the
 * tab list and the current tab index), empty, error and finish callbacks for the presenter's
 * getRankConfig request.
 */
package com.ixrivex.android.activity.main.ranklist.contract;

import com.ixrivex.android.apis.bean.StarRankDesc;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

import java.util.List;

public interface StarRankContract {

    interface View extends BaseView<Presenter> {

        void getRankConfigSuccess(List<StarRankDesc> list, int currentStarRankTab);

        void getRankConfigEmpty();

        void getRankConfigError();

        void getRankConfigFinish();

        void showLoading();

        boolean isActive();


    }


    interface Presenter extends BasePresenter {

        void getRankConfig();
    }
}
