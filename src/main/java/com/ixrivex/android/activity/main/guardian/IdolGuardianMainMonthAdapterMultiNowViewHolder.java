/*
 * Holder for a calendar cell drawn with the day_now layout. It writes the day number, hides its
 * root for register_before == 1, and shows a tip toast on every tap. It binds the same way as the
 * now_guardianed holder and differs only in the string it shows.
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

public class IdolGuardianMainMonthAdapterMultiNowViewHolder extends BaseItemViewHolder<IdolCalendarDay> {

	private View view;
	private TextView day;
	private IdolCalendarDay data;
	private OnItemClickListener<IdolCalendarDay> mListener;

	public IdolGuardianMainMonthAdapterMultiNowViewHolder(ViewGroup parent, int layout) {
		super(parent, layout);

		// The cast requires rl_root_view to be a RelativeLayout; setData still checks the field
		// for null.
		view = (RelativeLayout) itemView.findViewById(R.id.rl_root_view);
		day = (TextView) itemView.findViewById(R.id.tv_day);
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// context comes from BaseItemViewHolder and is read when the tap happens.
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_vip_guardian_day_now_signed_tip));
			}
		});

	}

	@Override
	public void setData(IdolCalendarDay data) {
		this.data = data;
		Logs.i("data==" + this.data);
		// Without a day string the TextView keeps its text from any earlier bind.
		if (this.data != null && this.data.getDay() != null) {
			day.setText(this.data.getDay());
		}
		if (view != null) {
			if (this.data != null && this.data.getRegister_before() == 1) {
				// Hidden with INVISIBLE so the grid slot stays occupied and the columns do not
				// shift.
				view.setVisibility(View.INVISIBLE);
			} else {
				view.setVisibility(View.VISIBLE);
			}
		}

	}

	public void setPartData(IdolCalendarDay data) {
		// Only replaces the stored day; the text and visibility are left from the last setData.
		this.data = data;
	}

	@Override
	public void itemClick(OnItemClickListener<IdolCalendarDay> listener) {
		mListener = listener;

	}
}
