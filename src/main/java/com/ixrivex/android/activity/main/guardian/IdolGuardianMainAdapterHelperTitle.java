/*
 * Fills the page header row from the calendar response. The user's avatar URL from
 * UserParamSharedPreference and the star logo are loaded with GlideManager, while the vote figures
 * and the remaining resign count go into text views. An optional StarPlanMonthListItem drives a
 * moment block. With a null response nothing is bound, not even the click listeners. The obtain
 * label forwards clicks to listener.requestGuardian(), and the moment button calls
 * JumpUtil.jump2MomentAc with a mode chosen from guardian_status.
 */
package com.ixrivex.android.activity.main.guardian;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.guardian.bean.IdolGuardianListcalendarResponse;
import com.ixrivex.android.activity.main.guardian.bean.IdolGuardianVote;
import com.ixrivex.android.activity.main.guardian.bean.IdolGuardiancard;
import com.ixrivex.android.activity.main.guardian.listener.IdolGuardianListener;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.RoundedImageView;

import java.text.SimpleDateFormat;

public class IdolGuardianMainAdapterHelperTitle {

	static class IdolCalendarMainTypeTitleViewHolder {
		RelativeLayout rootViewRelativeLayout;
		RoundedImageView headImageView;
		RoundedImageView headIdolImageView;
		TextView continueDaysTextView;
		TextView continueDaysRankTextView;
		TextView guardianTotalDaysTextView;
		TextView contributeTextView;
		TextView contributeRankTextView;
		TextView contributeTotalTextView;
		TextView guardianRemainTextView;
		TextView guardianObtainTextView;
		RelativeLayout momentRelativeLayout;
		TextView momentTitleTextView;
		TextView momentcontentTextView;
		TextView momentTextView;
	}
	
	public static void convert( final IdolCalendarMainTypeTitleViewHolder holder, IdolGuardianListcalendarResponse calendarMainResponseBody, final StarPlanMonthListItem item
			, final IdolGuardianListener listener) {
		
		if (calendarMainResponseBody != null) {
			final StarInfoListItem star = calendarMainResponseBody.star;
			IdolGuardianVote vote = calendarMainResponseBody.vote;
			IdolGuardiancard card = calendarMainResponseBody.card;
			
			String headUrl = UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(IdolApplication.getContext());
			// Images load only for non-empty URLs; otherwise the view keeps whatever it showed
			// before.
			if (!IdolUtil.isEmpty(headUrl)) {
				GlideManager.loadCommonImg(IdolApplication.getContext(), headUrl, holder.headImageView);
			}
			
			if (star !=null && !IdolUtil.isEmpty(star.getLogo_img())) {
				GlideManager.loadCommonImg(IdolApplication.getContext(), star.getLogo_img(), holder.headIdolImageView);
			}
			
			// A missing vote or card object leaves its text views unchanged.
			if(vote != null){
				holder.continueDaysTextView.setText(vote.continual_days);
				holder.guardianTotalDaysTextView.setText(vote.all_days);
				holder.contributeTextView.setText(vote.starrq);
				holder.contributeTotalTextView.setText(vote.rq_score_all);
			}
			
			if(card != null){
				holder.guardianRemainTextView.setText("剩余补签守护次数："+card.num);
			}
			
			holder.guardianObtainTextView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.requestGuardian();
					}
				}
			});
			
			
			if (item != null) {
				holder.momentRelativeLayout.setVisibility(View.VISIBLE);
				// getXdate is parsed as epoch milliseconds and printed as yyyy-MM-dd in the
				// default time zone; for example, "86400000" gives 1970-01-02 in UTC. A
				// non-numeric value throws NumberFormatException.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				String dateOne = sdf.format(Long.parseLong(item.getXdate()));
				holder.momentTitleTextView.setText(dateOne + " " +item.getAction());
				holder.momentcontentTextView.setText(item.getDesc());
			}else{
				holder.momentRelativeLayout.setVisibility(View.GONE);
			}
			
			// guardian_status 1 picks the label "补守护" and mode 0 on click; any other status, or a
			// null item, picks "查看详情" and mode 1. The click listener repeats the same test, so the
			// label and the target stay in step.
			if (item != null && item.getGuardian_status() == 1) {
				holder.momentTextView.setText("补守护");
			}else{
				holder.momentTextView.setText("查看详情");
			}
			
			holder.momentTextView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logs.i(">>++momentTextView onClick++>>");
					if (item != null && item.getGuardian_status() == 1) {
						JumpUtil.jump2MomentAc(0, star);
					}else{
						JumpUtil.jump2MomentAc(1, star);
					}
				}
			});
		}
	}

}
