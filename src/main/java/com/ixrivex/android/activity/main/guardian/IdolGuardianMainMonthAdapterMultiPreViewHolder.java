/*
 * Month-grid cell holder that forwards taps. The constructor wires a click handler on the whole
 * item view, itemClick supplies the listener, and setData or setPartData supply the item that the
 * handler passes along. setData also shows the day number and blanks out cells whose
 * register_before flag is 1, keeping their place in the grid.
 */
package com.ixrivex.android.activity.main.guardian;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.guardian.bean.IdolCalendarDay;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

public class IdolGuardianMainMonthAdapterMultiPreViewHolder extends BaseItemViewHolder<IdolCalendarDay> {
    private View view;
    private IdolCalendarDay data;
    private TextView day;//日期
    private BaseItemViewHolder.OnItemClickListener<IdolCalendarDay> mListener;

    public IdolGuardianMainMonthAdapterMultiPreViewHolder(ViewGroup parent, int viewType) {
        super(parent, viewType);
        view = (RelativeLayout) itemView.findViewById(R.id.rl_root_view);
        day = itemView.findViewById(R.id.tv_day);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both checks cover taps that arrive before binding or before a listener is set;
                // such a tap is dropped silently.
                if (null != mListener && null != data) {
                    mListener.onItemClick(data);
                }
            }
        });
    }

    @Override
    public void setData(IdolCalendarDay d) {
        data = d;
        Logs.i("data==" + data);
        if (data != null) {
            // A null day skips setText rather than clearing the label.
            if (data.getDay() != null) {
                day.setText(data.getDay());
            }
        }
        // hide days before registration
        if (view != null) {
            // Example: register_before 1 makes the cell INVISIBLE. A later bind with 0 on the same
            // recycled holder runs the else branch and shows it again.
            if (data != null && data.getRegister_before() == 1) {
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Lets the adapter swap the item reported on tap without rebinding the label or visibility.
     */
    public void setPartData(IdolCalendarDay d) {
        data = d;
    }

    @Override
    public void itemClick(OnItemClickListener<IdolCalendarDay> listener) {
        mListener = listener;
    }
}
