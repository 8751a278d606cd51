/*
 * Binds one IdolCalendarDay to a month-grid cell. setData writes the day label and hides the
 * cell's root layout when the day is flagged as before registration. A tap anywhere on the cell
 * shows a fixed toast from a string resource, whatever item is bound.
 */
package com.ixrivex.android.activity.main.guardian;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.guardian.bean.IdolCalendarDay;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

public class IdolGuardianMainMonthAdapterMultiPreCareerGuardianViewHolder extends BaseItemViewHolder<IdolCalendarDay> {
    private View view;
    private IdolCalendarDay data;
    private TextView day;//日期
    private BaseItemViewHolder.OnItemClickListener<IdolCalendarDay> mListener;

    public IdolGuardianMainMonthAdapterMultiPreCareerGuardianViewHolder(ViewGroup parent, int
            viewType) {
        super(parent, viewType);
        // The cast checks the layout type. If the layout has no rl_root_view, view stays null (a
        // null cast succeeds) and setData skips its visibility step.
        view = (RelativeLayout) itemView.findViewById(R.id.rl_root_view);
        day = itemView.findViewById(R.id.tv_day);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_vip_guardian_day_has_signed_tip));
            }
        });
    }

    @Override
    public void setData(IdolCalendarDay d) {
        data = d;
        Logs.i("data==" + data);
        if (data != null) {
            // A null day leaves the label untouched, so a recycled holder keeps the text of the
            // last day it showed.
            if (data.getDay() != null) {
                day.setText(data.getDay());
            }
        }
        // hide days before registration
        if (view != null) {
            // INVISIBLE keeps the cell's space in the layout, so later cells do not shift. The
            // VISIBLE branch is needed because a recycled holder may still be hidden from an
            // earlier day. Example: a flag of 1 hides the cell; 0, or null data, shows it.
            if (data != null && data.getRegister_before() == 1) {
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces the bound item without touching the label or visibility.
     */
    public void setPartData(IdolCalendarDay d) {
        data = d;
    }

    @Override
    public void itemClick(OnItemClickListener<IdolCalendarDay> listener) {
        mListener = listener;
    }
}
