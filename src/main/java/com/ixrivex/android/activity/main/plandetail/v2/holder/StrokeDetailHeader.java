/*
 * A header view for one plan entry. It shows the weekday or a today label, the day/month, the
 * start time, the title, the location with its type, a live-status badge, and a shadow that
 * appears only when the entry has neither images nor videos. init inflates the layout and wires
 * the badge click once. setData then fills or hides everything from a StarPlanSingleResponse and
 * stores it, so the click handler and joinLive act on the last data set. A badge click asks
 * GetLiveSingleTask for the live's data and passes a success to IdolUtilDelLive; a failure shows a
 * network-error toast.
 */
package com.ixrivex.android.activity.main.plandetail.v2.holder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.feedad.GetLiveSingleTask;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.StarliveSingleResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtilDelLive;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;

public class StrokeDetailHeader extends LinearLayout {
    private TextView tvDay;
    private TextView tvHourTime;
    private TextView tvLocationType;
    private TextView tvStrokeTitle;
    private TextView tvWeek;
    private RelativeLayout rlLiveState;
    private TextView tvLiveState;
    private View shadow;
    private View rootView;

    /**
     * Created once in init and reused for every badge click.
     */
    private GetLiveSingleTask getLiveSingleTask;
    /**
     * The last value passed to setData; it is null until setData runs.
     */
    private StarPlanSingleResponse starPlanSingleResponse;

    public StrokeDetailHeader(Context context) {
        super(context);
        init(context);
    }

    public StrokeDetailHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StrokeDetailHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Clears any children so the inflated layout is the only child of this LinearLayout.
        removeAllViews();
        rootView = View.inflate(context, R.layout.item_star_stroke_detail_header, null);
        tvWeek = rootView.findViewById(R.id.tv_week);
        tvDay = rootView.findViewById(R.id.tv_day_month);
        tvStrokeTitle = rootView.findViewById(R.id.tv_stroke_name);
        tvHourTime = rootView.findViewById(R.id.tv_hour_time);
        tvLocationType = rootView.findViewById(R.id.tv_location_type);
        rlLiveState = rootView.findViewById(R.id.rl_live_state);
        tvLiveState = rootView.findViewById(R.id.tv_live_state);
        shadow = rootView.findViewById(R.id.stroke_shadow);
        addView(rootView);
        // Listeners are attached before any data exists; they read starPlanSingleResponse only
        // when clicked.
        addListener();
        getLiveSingleTask = new GetLiveSingleTask();
    }

    public void setData(StarPlanSingleResponse starPlanSingleResponse) {
        this.starPlanSingleResponse = starPlanSingleResponse;

        // Null data hides the inner layout, but this view itself stays in place.
        if (starPlanSingleResponse != null) {
            rootView.setVisibility(VISIBLE);

            long currentTime = System.currentTimeMillis();
            String xbegintime = starPlanSingleResponse.getXbegintime();
            String xdate = starPlanSingleResponse.getXdate();
            String area = starPlanSingleResponse.getArea();
            String public_station = starPlanSingleResponse.getPublic_station();
            String city = starPlanSingleResponse.getCity();
            String nation_cn = starPlanSingleResponse.getNation_cn();
            String type_cn = starPlanSingleResponse.getType_cn();

            String showTime = null;
            String showMonthTime;
            String showWeekTime;
            String showDayTime;
            // A begin time also produces the hour text. Without one, every date field comes from
            // xdate and the hour line is hidden. Both values are parsed with Long.parseLong, which
            // throws on non-numeric text, so xdate must hold a number whenever xbegintime is
            // empty.
            if (!StringUtil.stringIsEmpty(xbegintime)) {
                showTime = StringUtil.longToDateFormater11(Long.parseLong(xbegintime));
                showMonthTime = StringUtil.longToDateFormater8(Long.parseLong(xbegintime));
                showWeekTime = StringUtil.longToWeek(Long.parseLong(xbegintime));
                showDayTime = StringUtil.longToDateFormater33(Long.parseLong(xbegintime));
            } else {
                showMonthTime = StringUtil.longToDateFormater8(Long.parseLong(xdate));
                showWeekTime = StringUtil.longToWeek(Long.parseLong(xdate));
                showDayTime = StringUtil.longToDateFormater33(Long.parseLong(xdate));
            }

            if (showTime != null) {
                tvHourTime.setText(showTime);
                tvHourTime.setVisibility(VISIBLE);
            } else {
                tvHourTime.setVisibility(GONE);
            }

            tvStrokeTitle.setText(starPlanSingleResponse.getAction());
            tvDay.setText(showDayTime + "/" + showMonthTime);

            String showWeektString = "";
            showWeektString = showWeektString + showWeekTime;
            // 时间差
            Long diffTime = 0L;
            Long originalXBeginTime = 0L;
            // Picks the same source as above again, this time to get the raw value for the
            // comparison with now.
            if (!StringUtil.stringIsEmpty(xbegintime)) {
                originalXBeginTime = Long.parseLong(xbegintime);
            } else {
                originalXBeginTime = Long.parseLong(xdate);
            }

            // Both values are compared as epoch milliseconds, and a positive difference means the
            // start has passed. For example, a start one hour from now gives -3600000; if that is
            // still today, the status is 3.
            diffTime = currentTime - originalXBeginTime;
            // Status codes: 0 is an earlier day, 2 is earlier today, 3 is later today and 4 is a
            // later day. Code 1 is never assigned here.
            int calendarDateStatus = 0;
            if (diffTime < 0) {
                if (StringUtil.isToday(originalXBeginTime, currentTime)) {
                    //今天
                    calendarDateStatus = 3;
                } else {
                    //未来
                    calendarDateStatus = 4;
                }
            } else {
                if (StringUtil.isToday(originalXBeginTime, currentTime)) {
                    //今天
                    calendarDateStatus = 2;
                } else {
                    //过去
                    calendarDateStatus = 0;
                }
            }

            // Only the two today codes swap the weekday for the today label; every other code
            // shows the weekday text.
            switch (calendarDateStatus) {
                case 0:
                    showWeektString = "";
                    showWeektString = showWeektString + showWeekTime;
                    break;
                case 1:
                    showWeektString = "";
                    showWeektString = showWeektString + showWeekTime;
                    break;
                case 2:
                    showWeektString = "今天";
                    break;
                case 3:
                    showWeektString = "今天";
                    break;
                case 4:
                    showWeektString = "";
                    showWeektString = showWeektString + showWeekTime;
                    break;
            }

            tvWeek.setText(showWeektString);

            // The location source is picked by priority: area (with a city prefix when a city
            // exists), then public station, then city, then nation, and finally the type alone.
            // For example, city A, area B and type T give "A-B | T". A station S alone gives "S |
            // T" with the TV icon.
            StringBuilder locationAndTypeStringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(area)) {
                tvLocationType.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_stroke_locate, 0, 0, 0);
                if (!TextUtils.isEmpty(city)) {
                    locationAndTypeStringBuilder.append(city);
                    locationAndTypeStringBuilder.append("-");
                    locationAndTypeStringBuilder.append(area);
                    locationAndTypeStringBuilder.append(" | ");
                    locationAndTypeStringBuilder.append(type_cn);
                } else {
                    locationAndTypeStringBuilder.append(area);
                    locationAndTypeStringBuilder.append(" | ");
                    locationAndTypeStringBuilder.append(type_cn);
                }
            } else if (!TextUtils.isEmpty(public_station)) {
                tvLocationType.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_stroke_list_tv, 0, 0, 0);
                locationAndTypeStringBuilder.append(public_station);
                locationAndTypeStringBuilder.append(" | ");
                locationAndTypeStringBuilder.append(type_cn);
            } else if (!TextUtils.isEmpty(city)) {
                tvLocationType.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_stroke_locate, 0, 0, 0);
                locationAndTypeStringBuilder.append(city);
                locationAndTypeStringBuilder.append(" | ");
                locationAndTypeStringBuilder.append(type_cn);
            } else if (!TextUtils.isEmpty(nation_cn)) {
                // This branch makes the view visible again after an earlier call may have hidden
                // it.
                tvLocationType.setVisibility(VISIBLE);
                tvLocationType.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_stroke_locate, 0, 0, 0);
                locationAndTypeStringBuilder.append(nation_cn);
                locationAndTypeStringBuilder.append(" | ");
                locationAndTypeStringBuilder.append(type_cn);
            } else {
                // With no place at all, the text is only the type, and the view is hidden.
                tvLocationType.setVisibility(GONE);
                tvLocationType.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_stroke_locate, 0, 0, 0);
                locationAndTypeStringBuilder.append(type_cn);
            }
            tvLocationType.setText(locationAndTypeStringBuilder.toString());

            // The badge shows when the entry has at least one live and isliving is not 2.
            if (starPlanSingleResponse.getLive() != null && starPlanSingleResponse.getLive().length != 0 && starPlanSingleResponse.getIsliving() != 2) {
                //没结束
                rlLiveState.setVisibility(VISIBLE);
            } else {
                rlLiveState.setVisibility(GONE);
            }
            // Values 0 and 1 set the pre-booking or live text and background. Any other value
            // leaves the badge text and background as they were last set.
            if (starPlanSingleResponse.getIsliving() == 0) {
                //预约中
                tvLiveState.setText(getContext().getResources().getString(R.string.live_pre));
                rlLiveState.setBackgroundResource(R.drawable.ic_live_status_off);
            } else if (starPlanSingleResponse.getIsliving() == 1) {
                //直播中
                tvLiveState.setText(getContext().getResources().getString(R.string.living));
                rlLiveState.setBackgroundResource(R.drawable.ic_live_status_on);
            }

            // && binds tighter than ||, so the shadow hides when either the images or the videos
            // have a positive count.
            if (starPlanSingleResponse.getImage() != null && starPlanSingleResponse.getImage().count > 0 ||
                    starPlanSingleResponse.getVideo() != null && starPlanSingleResponse.getVideo().count > 0) {
                shadow.setVisibility(GONE);
            } else {
                shadow.setVisibility(VISIBLE);
            }

        } else {
            rootView.setVisibility(GONE);
        }
    }

    private void addListener() {
        rlLiveState.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both known states call joinLive; any other isliving value makes the click do
                // nothing.
                if (starPlanSingleResponse.getIsliving() == 0) {
                    //预约中
                    joinLive();
                } else if (starPlanSingleResponse.getIsliving() == 1) {
                    //直播中
                    joinLive();
                }
            }
        });
    }

    private void joinLive() {
        if (starPlanSingleResponse == null) {
            return;
        }

        // The star id falls back to 0 when the entry has no starinfo.
        int mStarId = starPlanSingleResponse.getStarinfo() != null ? starPlanSingleResponse.getStarinfo().getSid() : 0;

        // Requests the live by star id and plan id, and the result comes back through the
        // callback. On success, the same star id goes to IdolUtilDelLive with the returned data.
        // On failure, a toast appears using the application context.
        getLiveSingleTask.getPayLiveData(mStarId, starPlanSingleResponse.get_id(), new GetLiveSingleTask.LiveSingleCallback() {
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
}
