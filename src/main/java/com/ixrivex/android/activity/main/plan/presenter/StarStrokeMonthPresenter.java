/*
 * Loads the schedule items of one month for a star, labels each item with a plan type from its
 * time against the server clock, and tells the view which item to scroll to. requestStrokeData
 * fetches the month given by strokeTime. On success, setPlayType and setLocatePosition fill in
 * item state and locatePosition before the view receives the list and then the position. joinLive
 * separately fetches a single live entry by id and passes it on, showing a toast on failure.
 */
package com.ixrivex.android.activity.main.plan.presenter;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.feedad.GetLiveSingleTask;
import com.ixrivex.android.activity.main.plan.contract.StarStrokeMonthContract;
import com.ixrivex.android.activity.main.plan.task.StarStrokeMonthListCallback;
import com.ixrivex.android.activity.main.plan.task.StarStrokeMonthListTask;
import com.ixrivex.android.apis.StarPlanMonthListResponse;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.StarliveSingleResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtilDelLive;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StarStrokeMonthPresenter implements StarStrokeMonthContract.Presenter {
    private StarStrokeMonthContract.View mView;
    private StarStrokeMonthListTask starStrokeMonthListTask;
    private GetLiveSingleTask getLiveSingleTask;
    /**
     * Timestamp of the month to show; both ends of the requested range are formatted from it.
     */
    private long strokeTime;
    private List<StarPlanMonthListItem> starPlanMonthListItems = new ArrayList<StarPlanMonthListItem>();
    private StarPlanSingleResponse currentStrokeDetailResponse;
    private StarInfoListItem starInfoListItem;
    private int mStarId;
    /**
     * Index of the item to scroll to; it starts at 0 and is not reset between loads.
     */
    private int locatePosition;

    public StarStrokeMonthPresenter(StarStrokeMonthContract.View v, int starid, long strokeTime, StarPlanSingleResponse currentStrokeDetailResponse) {
        this.mView = v;
        this.mStarId = starid;
        this.strokeTime = strokeTime;
        this.currentStrokeDetailResponse = currentStrokeDetailResponse;
        starStrokeMonthListTask = new StarStrokeMonthListTask();
        getLiveSingleTask = new GetLiveSingleTask();
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {
        starStrokeMonthListTask.destroy();
    }

    @Override
    public void requestStrokeData() {
        mView.showLoading();
        // Offline is shown through the timeout state and no request is made.
        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
            mView.showRequestDataTimeout();
            return;
        }
        String strStartTime = StringUtil.longToDateFormater9(strokeTime);
        String endTime = StringUtil.longToDateFormater10(strokeTime);

        starStrokeMonthListTask.requestMonthList(mStarId, strStartTime, endTime, new StarStrokeMonthListCallback() {

            @Override
            public void requestMonthSuccess(StarPlanMonthListResponse response) {
                if (!mView.isActive()) {
                    return;
                }
                // Cleared before the check, so an empty or null response leaves no items from a
                // previous load.
                starPlanMonthListItems.clear();
                if (response != null && response.list != null && response.list.length > 0) {

                    starPlanMonthListItems.addAll(Arrays.asList(response.list));
                    starInfoListItem = response.starinfo;

                    // setPlayType must run before the view gets the list, since it writes each
                    // item's plan type. The view still receives the raw sys_time, which may be 0.
                    setPlayType(response.sys_time);
                    setLocatePosition(response.sys_time);

                    mView.showRequestDataSuccess(starPlanMonthListItems, starInfoListItem, mStarId, response.sys_time);

                    // Sent after the list so the position refers to the newly shown items.
                    mView.showLocatePosition(locatePosition);
                } else {
                    mView.showRequestDataEmpty();
                }
            }

            @Override
            public void requestMonthError(Throwable e) {
                if (!mView.isActive()) {
                    return;
                }
                mView.showRequestDataTimeout();

            }

            @Override
            public void requestMonthFinish() {

            }
        });
    }

    /**
     * Plan type from item time t against server time s. If t is after s, the type is 3 when
     * isToday(t, s) holds and 4 otherwise. If t is at or before s, it is 2 when isToday holds and
     * 0 otherwise. E.g. t = s + 1000 with isToday true gives 3.
     */
    private void setPlayType(long currentServerTime) {
        if (currentServerTime == 0) currentServerTime = System.currentTimeMillis();
        for (StarPlanMonthListItem planMonthListItem : starPlanMonthListItems) {
            String currentStartTime = planMonthListItem.getXdate();
            String tempBegintime = planMonthListItem.getXbegintime();
            Long targetTime = 0l;
            // xbegintime is used when it is non-empty, otherwise xdate; both are parsed as decimal
            // longs, so non-numeric text throws NumberFormatException.
            if (!StringUtil.stringIsEmpty(tempBegintime)) {
                targetTime = Long.parseLong(tempBegintime);
            } else {
                targetTime = Long.parseLong(currentStartTime);
            }
            if ((currentServerTime - targetTime) < 0) {
                if (StringUtil.isToday(targetTime, currentServerTime)) {
                    planMonthListItem.setPlanType(3);
                } else {
                    planMonthListItem.setPlanType(4);
                }
            } else {
                if (StringUtil.isToday(targetTime, currentServerTime)) {
                    planMonthListItem.setPlanType(2);
                } else {
                    planMonthListItem.setPlanType(0);
                }
            }

        }
    }

    /**
     * Leaves locatePosition unchanged when nothing matches. The view is then scrolled to 0 on the
     * first load, or to the previous load's position.
     */
    private void setLocatePosition(long currentServerTime) {
        if (currentStrokeDetailResponse != null) {
            //find target month
            for (int i = 0; i < starPlanMonthListItems.size(); i++) {
                StarPlanMonthListItem monthListItem = starPlanMonthListItems.get(i);
                // With a target item, only an id match decides the position; a null target id
                // never matches.
                if (currentStrokeDetailResponse.get_id() != null && currentStrokeDetailResponse.get_id().equals(monthListItem.get_id())) {
                    locatePosition = i;
                    break;
                }
            }
        } else {
            //find playing period
            if (currentServerTime == 0l)
                currentServerTime = System.currentTimeMillis();
            for (int i = 0; i < starPlanMonthListItems.size(); i++) {
                StarPlanMonthListItem monthListItem = starPlanMonthListItems.get(i);
                String currentStartTime = monthListItem.getXdate();
                String tempBegintime = monthListItem.getXbegintime();
                Long targetTime = 0l;
                if (!StringUtil.stringIsEmpty(tempBegintime)) {
                    targetTime = Long.parseLong(tempBegintime);
                } else {
                    targetTime = Long.parseLong(currentStartTime);
                }
                // true for items of today or later
                boolean pasttime = false;
                // Same rule as the month walk in StarStrokeListPresenter: an isToday item or a
                // later one qualifies, and the first one with islving 0 or 1 is chosen.
                if (StringUtil.isToday(targetTime, currentServerTime)) {
                    pasttime = true;
                } else {
                    if ((currentServerTime - targetTime) < 0) {
                        pasttime = true;
                    } else {
                        pasttime = false;
                    }
                }
                int islving = monthListItem.getIslving();
                if (islving == 0 || islving == 1) {
                    if (pasttime) {
                        locatePosition = i;
                        break;
                    }
                }
            }
        }

    }

    @Override
    public void joinLive(String liveid) {
        // The fetched entry is passed on with this presenter's star id; on failure only a
        // network-error toast is shown.
        getLiveSingleTask.getPayLiveData(mStarId, liveid, new GetLiveSingleTask.LiveSingleCallback() {
            @Override
            public void getLiveSingleSuccess(StarliveSingleResponse starliveSingleResponse) {
                IdolUtilDelLive.getInstance().delStarliveSingleResponse(starliveSingleResponse, mStarId);
            }

            @Override
            public void getLiveSingleError() {
                UIHelper.ToastMessage(IdolApplication.getContext(), R.string.idol_init_network_error_msg);
            }
        });
    }

    /**
     * Re-sends the last computed position without reloading.
     */
    @Override
    public void locatePosition() {
        mView.showLocatePosition(locatePosition);
    }

}
