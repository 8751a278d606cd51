/*
 * Drives the header row of the star ranking list: it switches between a weekly and a monthly
 * header, shows the current date range and opens the ranking rules. Taps are passed on through a
 * StarRankListAdapter.ClickListener set by setItemListener, and setRankData brings the visible
 * header in line with the date type chosen by the caller.
 */
package com.ixrivex.android.activity.main.ranklist.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.ranklist.DateType;
import com.ixrivex.android.activity.main.ranklist.RankListCache;
import com.ixrivex.android.activity.main.ranklist.adapter.StarRankListAdapter;
import com.ixrivex.android.apis.StarRankConfigResponse;
import com.ixrivex.android.apis.bean.StarRank;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;

import java.util.List;

public class TopHolder extends BaseViewHolder {
    private RelativeLayout rlWeek = (RelativeLayout) itemView.findViewById(R.id.rl_week);
    private LinearLayout llWeekMon = (LinearLayout) itemView.findViewById(R.id.ll_week_month);
    private LinearLayout llWeekOn = (LinearLayout) itemView.findViewById(R.id.ll_week_on);

    private RelativeLayout rlMonth = (RelativeLayout) itemView.findViewById(R.id.rl_month);
    private LinearLayout llMonthWeek = (LinearLayout) itemView.findViewById(R.id.ll_month_week);
    private LinearLayout llMonthOn = (LinearLayout) itemView.findViewById(R.id.ll_month_on);

    private StarRankListAdapter.ClickListener clickListener;
    private TextView tvDateRange = (TextView) itemView.findViewById(R.id.tv_range);
    private TextView tvRankRule = (TextView) itemView.findViewById(R.id.tv_rule);

    private StarRank firstStarRank;
    private StarRank secondStarRank;
    private StarRank thirdStarRank;
    private DateType dateType;
    private int currentRankType;

    public TopHolder(View itemView) {
        super(itemView);

        addListener();
    }

    private void addListener() {
        // The header flips locally at once, then the listener is told to load the monthly type;
        // with no listener set only the view changes.
        llWeekMon.setOnClickListener(v -> {
            rlWeek.setVisibility(View.GONE);
            rlMonth.setVisibility(View.VISIBLE);

            if (clickListener != null) {
                clickListener.changeType(DateType.month);
            }
        });

        // Mirror of the handler above, switching back to the weekly header and type.
        llMonthWeek.setOnClickListener(v -> {
            rlWeek.setVisibility(View.VISIBLE);
            rlMonth.setVisibility(View.GONE);

            if (clickListener != null) {
                clickListener.changeType(DateType.week);
            }
        });

        tvDateRange.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.showPicker();
            }
        });

        tvRankRule.setOnClickListener(v -> {
            // Rules open only once a ranking config has been cached with a rule address; before
            // that the tap does nothing.
            StarRankConfigResponse rankConfigResponse = RankListCache.getInstance().getRankConfigCache();
            if (rankConfigResponse != null && rankConfigResponse.rule != null) {
                JumpUtil.jumpToBrowserByHttp(IdolApplication.getContext(), rankConfigResponse.rule);
            }
        });
    }

    public void setRankData(List<StarRank> starRankList, DateType dateType, String dateRange, int currentRankType) {

        this.dateType = dateType;
        this.currentRankType = currentRankType;

        // dateType must not be null, as it is read here without a check; a type string that is
        // empty or matches neither week nor month leaves both headers as they were.
        String type = dateType.getDateType();
        if (!TextUtils.isEmpty(type)) {
            if (DateType.week.getDateType().equals(type)) {
                rlWeek.setVisibility(View.VISIBLE);
                rlMonth.setVisibility(View.GONE);
            } else if (DateType.month.getDateType().equals(type)) {
                rlWeek.setVisibility(View.GONE);
                rlMonth.setVisibility(View.VISIBLE);
            }
        }

        setTypeRule(dateType, dateRange);

    }

    private void setTypeRule(DateType dateType, String dateRange) {
        // A null or empty range clears the text so a reused header does not keep an older range.
        if (!TextUtils.isEmpty(dateRange)) {
            tvDateRange.setText(dateRange);
        } else {
            tvDateRange.setText("");
        }
    }


    /**
     * Passing null is allowed: each handler that uses the listener checks it for null before
     * calling it.
     */
    public void setItemListener(StarRankListAdapter.ClickListener listener) {
        clickListener = listener;
    }

}
