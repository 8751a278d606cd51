/*
 * Defines the view and presenter pair for stroke detail: the presenter fetches the detail and
 * keeps the last response, and the view receives the header data and the item list through
 * separate calls.
 */
package com.ixrivex.android.activity.main.plandetail.v2;

import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

import java.util.List;

public interface StarStrokeDetailContract {

    interface Presenter extends BasePresenter {
        void getStrokeDetailData();

        StarPlanSingleResponse getStarSinglePlan();
    }

    interface View extends BaseView<Presenter> {

        void showLoading();

        void showDetailDataSuccess(StarPlanSingleResponse r);

        void showDetailListSuccess(List<StrokeDetailItemEntity> list);

        boolean isActive();
    }
}
