/*
 * Pairs the view and presenter of the star stroke list screen. The presenter requests stroke data
 * or locates a position. The view shows a titled list of times with a total index, the empty,
 * timeout or loading states, or a located index with the system time.
 */
package com.ixrivex.android.activity.main.plan.contract;

import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

import java.util.List;

public interface StarStrokeListContract
{
    interface View extends BaseView<Presenter>
    {
        void showRequestDataSuccess(String title, List<Long> times, int totalIndex);

        void showRequestDataEmpty();

        void showLocate(int totalIndex, long sysTime);

        void showRequestDataTimeout();

        void showLoading();

        boolean isActive();
    }

    interface Presenter extends BasePresenter
    {
        void requestStrokeData();

        void locate();
    }
}
