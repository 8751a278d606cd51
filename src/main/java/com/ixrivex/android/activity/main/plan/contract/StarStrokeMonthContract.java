/*
 * Pairs the view and presenter for one month of star strokes. The presenter requests items,
 * locates a position and joins a live stream by id. The view renders the items with star info,
 * star id and system time, shows the empty, timeout or loading states, or scrolls to a position.
 */
package com.ixrivex.android.activity.main.plan.contract;

import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

import java.util.List;

public interface StarStrokeMonthContract
{
    interface View extends BaseView<Presenter>
    {
        void showRequestDataSuccess(List<StarPlanMonthListItem> data, StarInfoListItem starInfoListItem, int starID, long sysTime);

        void showRequestDataEmpty();

        void showRequestDataTimeout();

        void showLoading();

        void showLocatePosition(int position);

        boolean isActive();
    }

    interface Presenter extends BasePresenter
    {
        void requestStrokeData();

        void locatePosition();

        void joinLive(String liveID);
    }
}
