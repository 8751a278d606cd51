/*
 * Chooses which month tab a star's schedule screen opens on and reports it to the view.
 * requestStrokeData fetches the list of month timestamps and picks a starting month, either from
 * the detail item's time or from the server time. findNextMonthList and requestMonthList then walk
 * forward month by month, fetching each month's items until one matches. The walk keeps index,
 * tabLocationPosition and starInfoListItem across asynchronous callbacks, so calling
 * requestStrokeData again while a walk runs resets index under the earlier callbacks. locate has
 * an effect only after a successful load has filled monthDatas.
 */
package com.ixrivex.android.activity.main.plan.presenter;

import com.ixrivex.android.activity.main.plan.contract.StarStrokeListContract;
import com.ixrivex.android.activity.main.plan.task.StarStrokeMonthCallback;
import com.ixrivex.android.activity.main.plan.task.StarStrokeMonthListCallback;
import com.ixrivex.android.activity.main.plan.task.StarStrokeMonthListTask;
import com.ixrivex.android.activity.main.plan.task.StarStrokeMonthTask;
import com.ixrivex.android.apis.StarPlanMonthListResponse;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.apis.bean.StarStrokeMonthListResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class StarStrokeListPresenter implements StarStrokeListContract.Presenter {
    private StarStrokeListContract.View mView;
    private StarStrokeMonthTask starStrokeMonthTask;
    private StarStrokeMonthListTask starStrokeMonthListTask;
    /**
     * Month start timestamps from the server, kept in the order received; the bracket search below
     * relies on them being ascending.
     */
    private List<Long> monthDatas = new ArrayList<Long>();
    private StarPlanSingleResponse currentStrokeDetailResponse;
    private int mStarId;

    private int listLocationPosition;
    /**
     * Tab index handed to the view; it stays 0 until a walk sets it.
     */
    private int tabLocationPosition;
    /**
     * Star info from the month whose items matched. It stays null if no month matched, which makes
     * showSuccess send an empty name.
     */
    private StarInfoListItem starInfoListItem;
    /**
     * Position in monthDatas of the month being searched. -1 means no month bracketed the target,
     * and the value can run past the end when every later month fails to match.
     */
    private int index = -1;

    public StarStrokeListPresenter(StarStrokeListContract.View v, int starid, StarPlanSingleResponse currentStrokeDetailResponse) {
        this.mView = v;
        this.mStarId = starid;
        this.currentStrokeDetailResponse = currentStrokeDetailResponse;
        this.starStrokeMonthTask = new StarStrokeMonthTask();
        this.starStrokeMonthListTask = new StarStrokeMonthListTask();
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {
        starStrokeMonthTask.destroy();
        starStrokeMonthListTask.destroy();
    }

    @Override
    public void requestStrokeData() {
        mView.showLoading();
        // With no network, no request is sent and the view gets the same timeout state as a failed
        // request.
        if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
            mView.showRequestDataTimeout();
            return;
        }
        starStrokeMonthTask.requestMonthData(mStarId, new StarStrokeMonthCallback() {

            @Override
            public void requestMonthSuccess(StarStrokeMonthListResponse response) {
                // The view may have gone away while the request ran; nothing is touched then.
                if (!mView.isActive()) {
                    return;
                }
                if (response != null) {
                    if (response.list != null && !response.list.isEmpty()) {
                        long currentServerTime = 0l;
                        // A sysTime of 0 means the server sent no clock, so the device clock is
                        // used instead.
                        if (response.sysTime != 0l) {
                            currentServerTime = response.sysTime;
                        } else {
                            currentServerTime = System.currentTimeMillis();
                        }
                        // The list is replaced, not appended, so a repeated load does not
                        // duplicate months.
                        monthDatas.clear();
                        monthDatas.addAll(response.list);
                        // When the screen was opened for a specific item, the search starts from
                        // that item's time; otherwise it starts from now.
                        if (currentStrokeDetailResponse != null) {
                            findTargetMonthByDetail();
                        } else {
                            findTargetMonthByTime(currentServerTime);
                        }
                    } else {
                        // A present but empty list is shown as empty, while a null response is
                        // treated like a timeout.
                        mView.showRequestDataEmpty();
                    }
                } else {
                    mView.showRequestDataTimeout();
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

    @Override
    public void locate() {
        // Before any successful load the list is empty and nothing is shown.
        if (monthDatas != null && !monthDatas.isEmpty()) {
            mView.showLocate(tabLocationPosition, getMonthData(tabLocationPosition));
        }
    }

    /**
     * An out-of-range position yields 0 instead of throwing.
     */
    private long getMonthData(int position) {
        try {
            return monthDatas.get(position);
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * Both time fields are strings parsed as decimal longs, so non-numeric text throws
     * NumberFormatException. xbegintime is used when it is non-empty, otherwise xdate.
     */
    private void findTargetMonthByDetail() {
        index = -1;
        String currentStartTime = currentStrokeDetailResponse.getXdate();
        String tempBegintime = currentStrokeDetailResponse.getXbegintime();
        Long targetTime = 0l;
        if (!StringUtil.stringIsEmpty(tempBegintime)) {
            targetTime = Long.parseLong(tempBegintime);
        } else {
            targetTime = Long.parseLong(currentStartTime);
        }
        // Bracket search, e.g. months [100, 200, 300] and target 250: 100 < 250 and 300 > 250, so
        // the loop finds 200 < 250 <= 300 and picks index 1. A target of 50 gives 0 and 350 gives
        // the last index. A target equal to a month start, such as 200, picks the month before it
        // (index 0).
        if (monthDatas.get(0) >= targetTime) {
            index = 0;
        } else {
            if (monthDatas.get((monthDatas.size() - 1)) > targetTime) {
                // If no pair brackets the target, index stays -1 and findNextMonthList falls back
                // to the first tab.
                for (int i = 0; i < (monthDatas.size() - 1); i++) {
                    if (targetTime > monthDatas.get(i) && targetTime <= monthDatas.get((i + 1))) {
                        index = i;
                        break;
                    }
                }
            } else {
                index = monthDatas.size() - 1;
            }

        }
        findNextMonthList();
    }

    /**
     * Same bracket search as findTargetMonthByDetail, with the server time as the target.
     */
    private void findTargetMonthByTime(long currentServerTime) {
        index = -1;
        if (monthDatas.get(0) >= currentServerTime) {
            index = 0;
        } else {
            if (monthDatas.get((monthDatas.size() - 1)) > currentServerTime) {
                for (int i = 0; i < (monthDatas.size() - 1); i++) {
                    if (currentServerTime > monthDatas.get(i) && currentServerTime <= monthDatas.get((i + 1))) {
                        index = i;
                        break;
                    }
                }
            } else {
                index = monthDatas.size() - 1;
            }

        }
        findNextMonthList();
    }

    /**
     * Drives the month walk. -1 shows the first tab, and an index past the end (reached after
     * every later month failed) shows the last tab. Any other index fetches that month, whose
     * callback either finishes with success or increments index and calls back in here.
     */
    private void findNextMonthList() {
        if (index == -1) {
            tabLocationPosition = 0;
            showSuccess();
        } else if (index >= monthDatas.size()) {
            tabLocationPosition = monthDatas.size() - 1;
            showSuccess();
        } else {
            requestMonthList(monthDatas.get(index));
        }
    }

    /**
     * Final step of every walk that reaches the view; it re-checks the view because it is reached
     * from network callbacks.
     */
    private void showSuccess() {
        if (!mView.isActive()) {
            return;
        }
        String starName = "";
        if (starInfoListItem != null) {
            starName = starInfoListItem.getName();
        }
        mView.showRequestDataSuccess(starName, monthDatas, tabLocationPosition);
    }

    private void requestMonthList(long currentMonthTime) {
        // The start and end strings of the requested range are both derived from the same month
        // timestamp.
        String strStartTime = StringUtil.longToDateFormater9(currentMonthTime);
        String endTime = StringUtil.longToDateFormater10(currentMonthTime);
        starStrokeMonthListTask.requestMonthList(mStarId, strStartTime, endTime, new StarStrokeMonthListCallback() {

            @Override
            public void requestMonthSuccess(StarPlanMonthListResponse response) {
                if (!mView.isActive()) {
                    return;
                }
                // A null item array is reported as a timeout, which ends the walk.
                if (response.list != null) {
                    boolean isFoundTargetData = false;
                    // With a target item, a month matches only if one of its items has the same
                    // id; that item's position is kept in listLocationPosition.
                    if (currentStrokeDetailResponse != null) {
                        //find target month
                        for (int i = 0; i < response.list.length; i++) {
                            StarPlanMonthListItem monthListItem = response.list[i];
                            if (currentStrokeDetailResponse.get_id() != null && currentStrokeDetailResponse.get_id().equals(monthListItem.get_id())) {
                                isFoundTargetData = true;
                                starInfoListItem = response.starinfo;
                                listLocationPosition = i;
                                break;
                            }
                        }
                        if (isFoundTargetData) {
                            tabLocationPosition = index;
                            showSuccess();
                        } else {
                            // Not found in this month: move to the next month and fetch again
                            // until index runs past the end.
                            index++;
                            findNextMonthList();
                        }
                    } else {
                        //find playing month
                        long currentServerTime = 0l;
                        // As with sysTime above, 0 falls back to the device clock.
                        if (response.sys_time != 0l) {
                            currentServerTime = response.sys_time;
                        } else {
                            currentServerTime = System.currentTimeMillis();
                        }
                        for (int i = 0; i < response.list.length; i++) {
                            StarPlanMonthListItem monthListItem = response.list[i];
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
                            // Items for which isToday holds count even when their time has already
                            // passed; otherwise only times after the server time count.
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
                            // Only items whose islving is 0 or 1 can be the landing item, and the
                            // first such item in array order wins.
                            if (islving == 0 || islving == 1) {
                                if (pasttime) {
                                    isFoundTargetData = true;
                                    starInfoListItem = response.starinfo;
                                    listLocationPosition = i;
                                    break;
                                }
                            }
                        }
                        if (isFoundTargetData) {
                            tabLocationPosition = index;
                            showSuccess();
                        } else {
                            index++;
                            findNextMonthList();
                        }
                    }

                } else {
                    if (!mView.isActive()) {
                        return;
                    }
                    mView.showRequestDataTimeout();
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
}
