/*
 * Binds the month header row of the guardian calendar list and wires its month navigation. convert
 * uses the response to show or hide the limited resign-card countdown and to show the card count.
 * It labels the month from adapter.monthYearItemArrayList at adapter.monthYearItemIndex and draws
 * each arrow as an on/off image pair, one of them visible. The on images carry click listeners
 * that move that shared index within the list, relabel the month, reset the arrows and send the
 * "idol_calendar_change_month" broadcast with the chosen month.
 */
package com.ixrivex.android.activity.main.guardian;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.activity.main.guardian.bean.IdolGuardianListcalendarResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.CountdownTextView;

public class IdolGuardianMainAdapterHelperMonthTitle {
	
	/**
	 * Holds the row's views; convert touches only the arrow images, month label, countdown block
	 * and card texts.
	 */
	static class IdolCalendarMainTypeMonthTitleViewHolder {
		LinearLayout rootViewLinearLayout;
		RelativeLayout monthLastRelativeLayout;
		RelativeLayout monthNextRelativeLayout;
		ImageView monthLastOnImageView;
		ImageView monthLastOffImageView;
		ImageView monthNextOnImageView;
		ImageView monthNextOffImageView;
		RelativeLayout monthRelativeLayout;
		TextView monthTextView;
		LinearLayout monthLinearLayout;
		LinearLayout weekLinearLayout;
		TextView dayfridayTextView;
		TextView daymondayTextView;
		TextView daysaturdayTextView;
		TextView daysundayTextView;
		TextView daythursdayTextView;
		TextView daytuesdayTextView;
		TextView daywednesdayTextView;
		LinearLayout timeResigncardLinearLayout;
		TextView timeResigncardnumTextView;
		CountdownTextView timeResigncardnumcountDownTextView;
		TextView resignCardTextView;
		TextView resignCardBuyTextView;
	}

	/**
	 * Runs on every bind of the row, so each listener below replaces the one set by the earlier
	 * bind. A null response hides the countdown block and shows a card count of 0, but the month
	 * label and arrows are still bound.
	 */
	public static void convert(final IdolCalendarMainTypeMonthTitleViewHolder holder,
			final IdolGuardianMainAdapter adapter, IdolGuardianListcalendarResponse calendarMainResponseBody) {
		
		if (calendarMainResponseBody != null) {
			// The countdown block shows only when last_time parses to a number above zero; for
			// example "0" or "" hides it, and a non-numeric string makes Integer.parseInt throw
			// NumberFormatException.
			if (calendarMainResponseBody.limit_card != null
					&& calendarMainResponseBody.limit_card.getLast_time() != null
					&& !TextUtils.isEmpty(calendarMainResponseBody.limit_card
							.getLast_time())
					&& Integer
							.parseInt(calendarMainResponseBody.limit_card
									.getLast_time()) > 0) {
				// 未过期
				holder.timeResigncardnumTextView
						.setText(""
								+ calendarMainResponseBody.limit_card.getNum());
				// Clearing adapter.refresh here starts the countdown once per raised flag, so
				// later binds update only the count text instead of restarting the countdown.
				if (adapter.refresh) {
					adapter.refresh = false;
					//倒计时
					holder.timeResigncardnumcountDownTextView
							.init(null,
									Integer.parseInt(calendarMainResponseBody.limit_card
											.getLast_time())).start(0);
				}

				holder.timeResigncardLinearLayout.setVisibility(View.VISIBLE);
			} else {
				// 已过期 逻辑把时间倒计时Layout隐藏
				holder.timeResigncardLinearLayout.setVisibility(View.GONE);
			}
		} else {
			holder.timeResigncardLinearLayout.setVisibility(View.GONE);
		}
		
		
		// The bounds check guards the get calls; with an empty list size()-1 is -1, so no label is
		// written and the view keeps its old text.
		if (adapter.monthYearItemIndex >= 0
				&& adapter.monthYearItemIndex <= (adapter.monthYearItemArrayList
						.size() - 1)) {
			holder.monthTextView
					.setText(adapter.monthYearItemArrayList
							.get(adapter.monthYearItemIndex).getYear()
							+ "年"
							+ adapter.monthYearItemArrayList.get(
									adapter.monthYearItemIndex).getMonth()
							+ "月");
		}
		// A missing card or a count of zero or less shows "0".
		if ((calendarMainResponseBody != null)
				&& (calendarMainResponseBody.card != null)
				&& (calendarMainResponseBody.card.num > 0)) {
			holder.resignCardTextView.setText(""
					+ calendarMainResponseBody.card.num);
		} else {
			holder.resignCardTextView.setText("0");
		}

		Logs.i("adapter.registerTimecurrentMonth ==" + adapter.registerTimecurrentMonth);
		Logs.i("adapter.monthYearItemIndex ==" + adapter.monthYearItemIndex);
		Logs.i("adapter.monthYearItemArrayList.size ==" + adapter.monthYearItemArrayList.size());
		// When adapter.registerTimecurrentMonth is false, adapter.main.registerTimeThisMonth()
		// chooses between a fixed arrow state and one derived from the index.
		if(!adapter.registerTimecurrentMonth){
			boolean beforeRegisterTimecurrentMonth = adapter.main.registerTimeThisMonth();
			Logs.i("adapter.main.registerTimeThisMonth ==" + adapter.main.registerTimeThisMonth());
			if(beforeRegisterTimecurrentMonth){
				// In this branch the arrows ignore the index: with more than one month, previous
				// is off and next is on; with one month or none, both are off.
				if((adapter.monthYearItemArrayList != null) && (adapter.monthYearItemArrayList.size() > 1) ){
					//月数 大于一个月
					holder.monthLastOnImageView
					.setVisibility(View.INVISIBLE);
					holder.monthLastOffImageView
					.setVisibility(View.VISIBLE);
					holder.monthNextOnImageView.setVisibility(View.VISIBLE);
					holder.monthNextOffImageView
							.setVisibility(View.INVISIBLE);
				}else{
					//月数 只有一个月
					holder.monthLastOnImageView
					.setVisibility(View.INVISIBLE);
					holder.monthLastOffImageView
					.setVisibility(View.VISIBLE);
					holder.monthNextOnImageView
							.setVisibility(View.INVISIBLE);
					holder.monthNextOffImageView
							.setVisibility(View.VISIBLE);
				}
			}else{
				// The last-index test runs before the zero test, so in a one-item list index 0
				// counts as last and shows previous on, next off. With three months, index 2 gives
				// previous on and next off, index 0 gives the reverse, and index 1 turns both on.
				if (adapter.monthYearItemIndex == (adapter.monthYearItemArrayList
						.size() - 1)) {
					holder.monthLastOnImageView.setVisibility(View.VISIBLE);
					holder.monthLastOffImageView
							.setVisibility(View.INVISIBLE);
					holder.monthNextOnImageView
							.setVisibility(View.INVISIBLE);
					holder.monthNextOffImageView.setVisibility(View.VISIBLE);
				} else if (adapter.monthYearItemIndex == 0) {
					holder.monthLastOnImageView.setVisibility(View.INVISIBLE);
					holder.monthLastOffImageView.setVisibility(View.VISIBLE);
					holder.monthNextOnImageView.setVisibility(View.VISIBLE);
					holder.monthNextOffImageView
							.setVisibility(View.INVISIBLE);
				} else {
					holder.monthLastOnImageView.setVisibility(View.VISIBLE);
					holder.monthLastOffImageView
							.setVisibility(View.INVISIBLE);
					holder.monthNextOnImageView.setVisibility(View.VISIBLE);
					holder.monthNextOffImageView
							.setVisibility(View.INVISIBLE);
				}
			}
			
		}else{
			//当前月（注册月份）
			if((adapter.monthYearItemArrayList != null) && (adapter.monthYearItemArrayList.size() > 1) ){
				//月数 大于一个月
				holder.monthLastOnImageView
				.setVisibility(View.INVISIBLE);
				holder.monthLastOffImageView
				.setVisibility(View.VISIBLE);
				holder.monthNextOnImageView.setVisibility(View.VISIBLE);
				holder.monthNextOffImageView
						.setVisibility(View.INVISIBLE);
			}else{
				//月数 只有一个月
				holder.monthLastOnImageView
				.setVisibility(View.INVISIBLE);
				holder.monthLastOffImageView
				.setVisibility(View.VISIBLE);
				holder.monthNextOnImageView
						.setVisibility(View.INVISIBLE);
				holder.monthNextOffImageView
						.setVisibility(View.VISIBLE);
			}
		}
		// The anonymous listeners change the label and arrows through these captured references at
		// click time, without waiting for another bind.
		final TextView monthTextView = holder.monthTextView;
		final ImageView monthLastOnImageView = holder.monthLastOnImageView;
		final ImageView monthLastOffImageView = holder.monthLastOffImageView;
		final ImageView monthNextOnImageView = holder.monthNextOnImageView;
		final ImageView monthNextOffImageView = holder.monthNextOffImageView;
		
		// Only the on images get listeners. An arrow shown as off has its on image INVISIBLE, and
		// invisible views take no clicks, so a disabled arrow cannot fire.
		holder.monthLastOnImageView.setOnClickListener(new View.OnClickListener() {
			

			@Override
			public void onClick(View v) {
				// 上一月
				adapter.monthYearItemIndex--;
				// The decrement is clamped at 0, so this button never makes the index negative.
				if (adapter.monthYearItemIndex <= 0) {
					adapter.monthYearItemIndex = 0;
				}

				// After the clamp this check passes for any non-empty list; with an empty list it
				// fails and nothing is broadcast.
				if (adapter.monthYearItemIndex >= 0
						&& adapter.monthYearItemIndex <= (adapter.monthYearItemArrayList
								.size() - 1)) {
					monthTextView
							.setText(adapter.monthYearItemArrayList
									.get(adapter.monthYearItemIndex).getYear()
									+ "年"
									+ adapter.monthYearItemArrayList.get(
											adapter.monthYearItemIndex)
											.getMonth() + "月");

					//数据切换  发送广播
					 Intent intent = new Intent();
					 intent.setAction("idol_calendar_change_month");
					 Bundle bundle = new Bundle();
					 
					 
					 // Receivers get the chosen month item as a Parcelable under "resignMonthYear"
					 // and its position under "monthYearItemIndex".
					 bundle.putParcelable("resignMonthYear", adapter.monthYearItemArrayList.get(adapter.monthYearItemIndex));
					 bundle.putInt("monthYearItemIndex", adapter.monthYearItemIndex);
					 intent.putExtras(bundle);
					 IdolApplication.getContext().sendBroadcast(intent);
				}
				// The arrows are reset by the same index rules used when binding; for example,
				// index 0 of three months turns previous off and next on.
				if (adapter.monthYearItemIndex == (adapter.monthYearItemArrayList
						.size() - 1)) {
					monthLastOnImageView.setVisibility(View.VISIBLE);
					monthLastOffImageView.setVisibility(View.INVISIBLE);
					monthNextOnImageView.setVisibility(View.INVISIBLE);
					monthNextOffImageView.setVisibility(View.VISIBLE);
				} else if (adapter.monthYearItemIndex == 0) {
					//第一个月份 已经到了头
					monthLastOnImageView.setVisibility(View.INVISIBLE);
					monthLastOffImageView.setVisibility(View.VISIBLE);
					monthNextOnImageView.setVisibility(View.VISIBLE);
					monthNextOffImageView.setVisibility(View.INVISIBLE);
				} else {
					//界面at中间位置
					monthLastOnImageView.setVisibility(View.VISIBLE);
					monthLastOffImageView.setVisibility(View.INVISIBLE);
					monthNextOnImageView.setVisibility(View.VISIBLE);
					monthNextOffImageView.setVisibility(View.INVISIBLE);
				}
			}
		});
		holder.monthNextOnImageView.setOnClickListener(new View.OnClickListener() {
			

			@Override
			public void onClick(View v) {
				// 下一月
				adapter.monthYearItemIndex++;
				// The increment is clamped to the last index. With three months, a press at index
				// 2 (reachable when the fixed state above shows next as on) gives 3, which is
				// clamped back to 2, and the same month is broadcast again.
				if (adapter.monthYearItemIndex >= (adapter.monthYearItemArrayList
						.size() - 1)) {
					adapter.monthYearItemIndex = adapter.monthYearItemArrayList
							.size() - 1;
				}

				// With an empty list the clamp sets the index to -1, so this check fails and no
				// broadcast is sent.
				if (adapter.monthYearItemIndex >= 0
						&& adapter.monthYearItemIndex <= (adapter.monthYearItemArrayList
								.size() - 1)) {
					monthTextView
							.setText(adapter.monthYearItemArrayList
									.get(adapter.monthYearItemIndex).getYear()
									+ "年"
									+ adapter.monthYearItemArrayList.get(
											adapter.monthYearItemIndex)
											.getMonth() + "月");
					//数据切换  发送广播
					 Intent intent = new Intent();
					 intent.setAction("idol_calendar_change_month");
					 Bundle bundle = new Bundle();
					 
					 
					 bundle.putParcelable("resignMonthYear", adapter.monthYearItemArrayList.get(adapter.monthYearItemIndex));
					 bundle.putInt("monthYearItemIndex", adapter.monthYearItemIndex);
					 intent.putExtras(bundle);
					 IdolApplication.getContext().sendBroadcast(intent);
				}

				if (adapter.monthYearItemIndex == (adapter.monthYearItemArrayList
						.size() - 1)) {
					monthLastOnImageView.setVisibility(View.VISIBLE);
					monthLastOffImageView.setVisibility(View.INVISIBLE);
					monthNextOnImageView.setVisibility(View.INVISIBLE);
					monthNextOffImageView.setVisibility(View.VISIBLE);
				} else if (adapter.monthYearItemIndex == 0) {
					//第一个月份 已经到了头
					monthLastOnImageView.setVisibility(View.INVISIBLE);
					monthLastOffImageView.setVisibility(View.VISIBLE);
					monthNextOnImageView.setVisibility(View.VISIBLE);
					monthNextOffImageView.setVisibility(View.INVISIBLE);
				} else {
					//界面at中间位置
					monthLastOnImageView.setVisibility(View.VISIBLE);
					monthLastOffImageView.setVisibility(View.INVISIBLE);
					monthNextOnImageView.setVisibility(View.VISIBLE);
					monthNextOffImageView.setVisibility(View.INVISIBLE);
				}
			}
		});
		// The buy label opens the VIP center through JumpUtil.jump2VipCenter with argument 4.
		holder.resignCardBuyTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				JumpUtil.jump2VipCenter(4);
			}
		});
	}

}
