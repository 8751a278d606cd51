/*
 * Displays one upcoming schedule item for a star as a card: a relative time line, title, type, a
 * single location label, and an optional live-status badge. The host calls setData with the item,
 * star id, name, a refresh timestamp and the card position; those values are kept in fields that
 * the three click listeners read later. Tapping the card opens the item's detail page and records
 * a click event, tapping "more" opens the star's full schedule list, and tapping the badge asks
 * GetLiveSingleTask for live data and hands the result on with the star id.
 */
package com.ixrivex.android.activity.main.feedad.stroke;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.feedad.GetLiveSingleTask;
import com.ixrivex.android.apis.StarliveSingleResponse;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtilDelLive;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NumberTransformUtils;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;

public class StrokeView extends RelativeLayout{
    /**
     * Root of the inflated card layout; every widget below is looked up from it rather than from
     * this RelativeLayout.
     */
    private View mView;

    private RelativeLayout strokeRl;
    private TextView strokeTimeTv;
    private TextView strokeTitleTv;
    private TextView strokeLocationTv;
    private View locationLine;
    private TextView strokeTypeTv;
    private TextView strokeMoreTv;
    private RelativeLayout strokeLiveStateRl;
    private TextView strokeLiveStateTv;

    private StarPlanMonthListItem starPlanMonthListItem;
    /**
     * -1 means no star has been set yet, and the "more" listener ignores clicks while it holds
     * this value.
     */
    private int starId = -1;
    private String starName;
    private int position;

    /**
     * Created once per view and reused for every badge tap.
     */
    private GetLiveSingleTask getLiveSingleTask;

    public StrokeView(Context context) {
        this(context,null);
    }
    public StrokeView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public StrokeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mView = View.inflate(context, R.layout.layout_stroke, null);

        strokeRl = mView.findViewById(R.id.rl_stroke);
        strokeTimeTv = mView.findViewById(R.id.tv_time);
        strokeTitleTv = mView.findViewById(R.id.tv_stroke_name);
        strokeLocationTv = mView.findViewById(R.id.tv_location);
        locationLine = mView.findViewById(R.id.stroke_locate_line);
        strokeTypeTv = mView.findViewById(R.id.tv_stroke_type);
        strokeMoreTv = mView.findViewById(R.id.tv_more);
        strokeLiveStateRl = mView.findViewById(R.id.rl_live_state);
        strokeLiveStateTv = mView.findViewById(R.id.tv_live_state);

        // The listeners are attached only after the lookups above, because they are registered on
        // those child views.
        addView(mView);
        addListener();
        getLiveSingleTask = new GetLiveSingleTask();
    }

    private void addListener() {
        strokeRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before setData, or after setData with a null item, are ignored.
                if (null == starPlanMonthListItem){
                    return;
                }
                JumpUtil.jump2MainPlanDetailV2(starId, starPlanMonthListItem.get_id(),
                        2);
                IdolUtilstatistical.tripCardClick(starPlanMonthListItem.get_id(), starPlanMonthListItem.getAction(),
                        starId, starName, position);
            }
        });

        strokeMoreTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The star id is stored even when the item is null, so "more" can still work once
                // setData has given a real id.
                if (starId == -1){
                    return;
                }
                JumpUtil.jump2StarStrokeList(starId, starName, null, 2);
            }
        });

        strokeLiveStateRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == starPlanMonthListItem){
                    return;
                }
                // States 0 and 1 both start the live request; state 2 and any other value do
                // nothing here.
                if (starPlanMonthListItem.getIslving() == 0){//直播状态：0 未开始直播，1 正在直播，2 回放
                    startLive();
                }else if (starPlanMonthListItem.getIslving() == 1){
                    startLive();
                }
            }
        });
    }

    public void setData(final StarPlanMonthListItem starPlanMonthListItem, int starId, String starName,
                        String refreshTimeString, int position) {
        // Fields are assigned before the null check so the listeners see the latest call's values
        // even when the card is hidden.
        this.starPlanMonthListItem = starPlanMonthListItem;
        this.starId = starId;
        this.starName = starName;
        this.position = position;

        if (null == starPlanMonthListItem){
            strokeRl.setVisibility(View.GONE);
            return;
        }
        strokeRl.setVisibility(View.VISIBLE);
        long refreshTime;
        // A non-empty refresh string is converted to a long; without one, the current time is the
        // reference for the relative time.
        if(!TextUtils.isEmpty(refreshTimeString)){
            refreshTime = NumberTransformUtils.strToLong(refreshTimeString);
        }else {
            refreshTime = System.currentTimeMillis();
        }
        //下一个行程的距离时间
        String strTime = "";
        //下一个行程的日期
        String strDay = "";

        // The begin time yields both the relative time and a formatted date, while the date field
        // fallback yields only the relative time. Both are parsed with Long.parseLong, so a
        // non-numeric value throws NumberFormatException.
        String xbegintime = starPlanMonthListItem.getXbegintime();
        if (!TextUtils.isEmpty(xbegintime)){
            strTime = StringUtil.friendlyTimeAfter5(Long.parseLong(xbegintime), refreshTime);
            strDay = StringUtil.longToDateFormater11(Long.parseLong(xbegintime));
        }else {
            if (!TextUtils.isEmpty(starPlanMonthListItem.getXdate())){
                strTime = StringUtil.friendlyTimeAfter5(Long.parseLong(starPlanMonthListItem.getXdate()), refreshTime);
            }
        }
        // If both time fields are empty, strTime becomes a single space; if only the date field is
        // set, it ends with a trailing space because strDay stays empty.
        strTime = strTime + " " + strDay;
        strokeTimeTv.setText(getResources().getString(R.string.next_stroke, strTime));//下一个行程的距离时间
        strokeTitleTv.setText(starPlanMonthListItem.getAction());//标题
        strokeTypeTv.setText(starPlanMonthListItem.getType_cn());//行程类型

        String area = starPlanMonthListItem.getArea();//区域
        String city = starPlanMonthListItem.getCity();//市级
        String nation_cn = starPlanMonthListItem.getNation_cn();//国家
        String public_station = starPlanMonthListItem.getPublic_station();//节目

        // Location priority is area (prefixed with "city-" when a city exists), then the program
        // with a TV icon, then city, then nation. Each choice is shortened with cutLenFooter(…,
        // 4). Example: city empty, area empty, program empty, nation set gives the nation with the
        // location icon.
        if (!TextUtils.isEmpty(area)){
            locationLine.setVisibility(View.VISIBLE);
            strokeLocationTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_stroke_location,0,0,0);
            if (!TextUtils.isEmpty(city)){
                strokeLocationTv.setText(StringUtil.cutLenFooter(city + "-" + area,4));
            }else{
                strokeLocationTv.setText(StringUtil.cutLenFooter(area,4));
            }
        }else {
            if (!TextUtils.isEmpty(public_station)){
                locationLine.setVisibility(View.VISIBLE);
                strokeLocationTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_stroke_tv,0,0,0);
                strokeLocationTv.setText(StringUtil.cutLenFooter(public_station,4));
            }else{
                if (!TextUtils.isEmpty(city)){
                    locationLine.setVisibility(View.VISIBLE);
                    strokeLocationTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_stroke_location,0,0,0);
                    strokeLocationTv.setText(StringUtil.cutLenFooter(city,4));
                }else{
                    if (!TextUtils.isEmpty(nation_cn)){
                        locationLine.setVisibility(View.VISIBLE);
                        strokeLocationTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_stroke_location,0,0,0);
                        strokeLocationTv.setText(StringUtil.cutLenFooter(nation_cn,4));
                    }else{
                        // With no location data the divider is hidden and the text cleared, so a
                        // reused card does not keep the previous item's location.
                        locationLine.setVisibility(View.GONE);
                        strokeLocationTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_stroke_location,0,0,0);
                        strokeLocationTv.setText("");
                    }
                }
            }
        }

        // The badge is hidden when there are no live entries or the state is 2. Otherwise it is
        // shown and the state chooses its text and background below.
        if (starPlanMonthListItem.getLive() == null || starPlanMonthListItem.getLive().length == 0 ||
                starPlanMonthListItem.getIslving() == 2){
            strokeLiveStateRl.setVisibility(View.GONE);
        }else{
            strokeLiveStateRl.setVisibility(View.VISIBLE);
        }

        // Only states 0 and 1 set the text and background; any other visible state keeps whatever
        // the last call set.
        if (starPlanMonthListItem.getIslving() == 0){
            strokeLiveStateTv.setText(getResources().getString(R.string.live_pre));
            strokeLiveStateRl.setBackgroundResource(R.drawable.ic_live_status_off_small);
        }else if (starPlanMonthListItem.getIslving() == 1){
            strokeLiveStateTv.setText(getResources().getString(R.string.living));
            strokeLiveStateRl.setBackgroundResource(R.drawable.ic_live_status_on_small);
        }
    }

    /**
     * Relies on starPlanMonthListItem being non-null, which the badge listener checks before
     * calling.
     */
    private void startLive(){
        getLiveSingleTask.getPayLiveData(starId, starPlanMonthListItem.get_id(), new GetLiveSingleTask.LiveSingleCallback() {
            @Override
            public void getLiveSingleSuccess(StarliveSingleResponse starliveSingleResponse) {
                IdolUtilDelLive.getInstance().delStarliveSingleResponse(starliveSingleResponse, starId);
            }

            @Override
            public void getLiveSingleError() {
                // The application context is used for the toast, so it does not depend on this
                // view still being attached.
                UIHelper.ToastMessage(IdolApplication.getContext(), R.string.idol_init_network_error_msg);
            }
        });
    }
}
