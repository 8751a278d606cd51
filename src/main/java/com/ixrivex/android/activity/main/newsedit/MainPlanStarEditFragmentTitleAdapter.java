/*
 * Renders the header rows of an edit-plan list, each showing the user's score, a ring for one of
 * four levels and the points still needed to reach the next level. A list of StarPlanEditTitle
 * items drives the row count and each row's type, but the level (title) and score are single
 * adapter-wide values, so every type-0 row shows the same thing. getView inflates the row once,
 * caches its views in EditTitleViewHolder, and on each bind makes exactly one of the four
 * ring/strip pairs visible. It then starts that ring and feeds it a percentage computed from the
 * score.
 */
package com.ixrivex.android.activity.main.newsedit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarPlanEditTitle;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.CircleProgressLevel1;
import com.ixrivex.android.util.view.CircleProgressLevel2;
import com.ixrivex.android.util.view.CircleProgressLevel3;
import com.ixrivex.android.util.view.CircleProgressLevel4;

import java.util.ArrayList;

public class MainPlanStarEditFragmentTitleAdapter extends BaseAdapter {

	private static final String TAG = "MainPlanStarEditFragmentTitleAdapter";
	private Context context;
	/**
	 * Backs getCount, getItem and getItemViewType; it starts as an empty list, but the constructor
	 * or setter can replace it with null, which getCount and getItem treat as an empty list.
	 */
	private ArrayList<StarPlanEditTitle> starPlanEditArrayList = new ArrayList<StarPlanEditTitle>();

    private ImageManager imageManager;
    private boolean isBusy;
    
    /**
     * Level from 1 to 4 that picks which ring, strip and message getView shows; it is one value
     * for the whole adapter, not per item.
     */
    private int title;
    /**
     * Points total shown in every header row and used for the remaining-points and percentage
     * maths in getView.
     */
    private int score;
	
    /**
     * Passed to the visible ring's onStartProcessing on every bind, just before onProgress gets
     * the percentage.
     */
    public final static int CIRCLE_PROCESS_DEFAULT_TIME = 6000;
    
	public boolean isBusy() {
		return isBusy;
	}
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}
	
	public int getTitle() {
		return title;
	}

	/**
	 * Only stores the value; rows already on screen keep the old level until the list is redrawn,
	 * e.g. via notifyDataSetChanged.
	 */
	public void setTitle(int title) {
		this.title = title;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public ArrayList<StarPlanEditTitle> getStarPlanEditArrayList() {
		return starPlanEditArrayList;
	}

	/**
	 * Swaps the list reference the adapter reads from, with no redraw, so later changes to the
	 * passed list show up here too.
	 */
	public void setStarPlanEditArrayList(
			ArrayList<StarPlanEditTitle> starPlanEditArrayList) {
		this.starPlanEditArrayList = starPlanEditArrayList;
	}

	public MainPlanStarEditFragmentTitleAdapter(Context context,ArrayList<StarPlanEditTitle> starPlanEditArrayList,int title,int score) {
		this.context = context;
		this.starPlanEditArrayList = starPlanEditArrayList;
		this.imageManager = IdolApplication.getImageLoader();
		this.title = title;
		this.score = score;
	}

	@Override
	public int getCount() {
		// Reports zero rows when the list is null, so the list view draws nothing instead of
		// failing.
		int count = 0;
		if(starPlanEditArrayList != null)
		{
			count = starPlanEditArrayList.size();
		}
		return count;
	}

	@Override
	public StarPlanEditTitle getItem(int position) {
		// Returns null rather than throwing when there is no list; an out-of-range position still
		// throws from ArrayList.get.
		if(starPlanEditArrayList != null)
		{
			return starPlanEditArrayList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Uses the item's own type when the position is in range, else BaseAdapter's default of 0.
		if (starPlanEditArrayList != null
				&& position < starPlanEditArrayList.size()) {
			return starPlanEditArrayList.get(position).getItemType();
		}
		return super.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StarPlanEditTitle mStarPlanEdit = starPlanEditArrayList.get(position);
		// Only type-0 rows are bound; a row of any other type gets convertView back unchanged.
		if (getItemViewType(position) == 0) {
			final EditTitleViewHolder myEditTitleViewHolder;
			// Views are looked up once per inflated row and kept in the tag, so a recycled row
			// skips the findViewById calls.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.main_fragment_tab_plan_edit_title_list_item,
						null);
				myEditTitleViewHolder = new EditTitleViewHolder();
				
				myEditTitleViewHolder.rootViewRelativeLayout = (RelativeLayout) convertView
						.findViewById(R.id.root_view);
				myEditTitleViewHolder.userTitleRelativeLayout = (RelativeLayout) convertView
						.findViewById(R.id.rl_user_title);
				
				myEditTitleViewHolder.userTitleCircle1RelativeLayout = (RelativeLayout) convertView
						.findViewById(R.id.rl_user_title_circle_level_1);
				myEditTitleViewHolder.userTitlecircleLevel1CircleProgress = (CircleProgressLevel1) convertView
						.findViewById(R.id.pg_user_title_circle_level_1);
				
				myEditTitleViewHolder.userTitleCircle2RelativeLayout = (RelativeLayout) convertView
						.findViewById(R.id.rl_user_title_circle_level_2);
				myEditTitleViewHolder.userTitlecircleLevel2CircleProgress = (CircleProgressLevel2) convertView
						.findViewById(R.id.pg_user_title_circle_level_2);
				
				myEditTitleViewHolder.userTitleCircle3RelativeLayout = (RelativeLayout) convertView
						.findViewById(R.id.rl_user_title_circle_level_3);
				myEditTitleViewHolder.userTitlecircleLevel3CircleProgress = (CircleProgressLevel3) convertView
						.findViewById(R.id.pg_user_title_circle_level_3);
				
				myEditTitleViewHolder.userTitleCircle4RelativeLayout = (RelativeLayout) convertView
						.findViewById(R.id.rl_user_title_circle_level_4);
				myEditTitleViewHolder.userTitlecircleLevel4CircleProgress = (CircleProgressLevel4) convertView
						.findViewById(R.id.pg_user_title_circle_level_4);
				
				myEditTitleViewHolder.userscoreLinearLayout = (LinearLayout) convertView
						.findViewById(R.id.ll_user_score);
				myEditTitleViewHolder.userscoreTextView = (TextView) convertView
						.findViewById(R.id.tv_user_score);
				myEditTitleViewHolder.userscoreImageView = (ImageView) convertView
						.findViewById(R.id.imgv_user_score);
				myEditTitleViewHolder.userscoreLevelTextView = (TextView) convertView
						.findViewById(R.id.tv_user_score_level);
				
				myEditTitleViewHolder.userLevelProgressFrameLayout = (FrameLayout) convertView
						.findViewById(R.id.fl_user_level_progress);
				myEditTitleViewHolder.userLevelProgress1LinearLayout = (LinearLayout) convertView
						.findViewById(R.id.ll_user_level_progress_1);

				myEditTitleViewHolder.userLevelProgress2LinearLayout = (LinearLayout) convertView
						.findViewById(R.id.ll_user_level_progress_2);
				
				myEditTitleViewHolder.userLevelProgress3LinearLayout = (LinearLayout) convertView
						.findViewById(R.id.ll_user_level_progress_3);
				
				myEditTitleViewHolder.userLevelProgress4LinearLayout = (LinearLayout) convertView
						.findViewById(R.id.ll_user_level_progress_4);
				
				convertView.setTag(myEditTitleViewHolder);
			} else {
				myEditTitleViewHolder = (EditTitleViewHolder) convertView.getTag();
			}
			
			// Set before the switch, so the score text updates even when the title matches no
			// case.
			myEditTitleViewHolder.userscoreTextView.setText(score + "");
			
			// Each case shows exactly one ring and one strip and sets the other three to
			// INVISIBLE, which keeps their layout space. Every case has to touch all four because
			// a recycled row still carries the last level it showed.
			switch (title) {
			
			case 1:
				Logger.LOG(TAG, ">>>>>>>+++++++实习小编 ==");
				// Points left below 500, floored at 0: a score of 320 gives 180, and 650 gives 0.
				int firstOffsetScore = 500 - score;
				if(firstOffsetScore < 0)
				{
					firstOffsetScore = 0;
				}
				String firstMessage = "升到下一级还需：" + firstOffsetScore;
				myEditTitleViewHolder.userscoreLevelTextView.setText(firstMessage);
				myEditTitleViewHolder.userTitleCircle1RelativeLayout.setVisibility(View.VISIBLE);
				myEditTitleViewHolder.userTitlecircleLevel1CircleProgress.setVisibility(View.VISIBLE);
				
				myEditTitleViewHolder.userTitleCircle2RelativeLayout.setVisibility(View.INVISIBLE);
				myEditTitleViewHolder.userTitlecircleLevel2CircleProgress.setVisibility(View.INVISIBLE);
				
				myEditTitleViewHolder.userTitleCircle3RelativeLayout.setVisibility(View.INVISIBLE);
				myEditTitleViewHolder.userTitlecircleLevel3CircleProgress.setVisibility(View.INVISIBLE);
				
				myEditTitleViewHolder.userTitleCircle4RelativeLayout.setVisibility(View.INVISIBLE);
				myEditTitleViewHolder.userTitlecircleLevel4CircleProgress.setVisibility(View.INVISIBLE);
				
				myEditTitleViewHolder.userTitlecircleLevel1CircleProgress.onStartProcessing(CIRCLE_PROCESS_DEFAULT_TIME);
				// Share of the 0–500 band: a score of 320 gives (320 / 500) × 100 = 64, cut to an
				// int.
				int firstPercent = (int) ((score / 500.0f) * 100);
				Logger.LOG(TAG, ">>>>>>>+++++++percentage ==" + firstPercent);
				myEditTitleViewHolder.userTitlecircleLevel1CircleProgress.onProgress(firstPercent);
				myEditTitleViewHolder.userLevelProgress1LinearLayout.setVisibility(View.VISIBLE);
				
				myEditTitleViewHolder.userLevelProgress2LinearLayout.setVisibility(View.INVISIBLE);
				myEditTitleViewHolder.userLevelProgress3LinearLayout.setVisibility(View.INVISIBLE);
				myEditTitleViewHolder.userLevelProgress4LinearLayout.setVisibility(View.INVISIBLE);
				break;
			case 2:
				Logger.LOG(TAG, ">>>>>>>+++++++初级小编 ==");
				// Points left below 2000, floored at 0: a score of 1250 gives 750.
				int secondOffsetScore = 2000 - score;
				if(secondOffsetScore < 0)
				{
					secondOffsetScore = 0;
				}
				String secondMessage = "升到下一级还需：" + secondOffsetScore;
				myEditTitleViewHolder.userscoreLevelTextView.setText(secondMessage);
				myEditTitleViewHolder.userTitleCircle1RelativeLayout.setVisibility(View.INVISIBLE);
				myEditTitleViewHolder.userTitlecircleLevel1CircleProgress.setVisibility(View.INVISIBLE);
				
				myEditTitleViewHolder.userTitleCircle2RelativeLayout.setVisibility(View.VISIBLE);
				myEditTitleViewHolder.userTitlecircleLevel2CircleProgress.setVisibility(View.VISIBLE);
				
				myEditTitleViewHolder.userTitleCircle3RelativeLayout.setVisibility(View.INVISIBLE);
				myEditTitleViewHolder.userTitlecircleLevel3CircleProgress.setVisibility(View.INVISIBLE);
				
				myEditTitleViewHolder.userTitleCircle4RelativeLayout.setVisibility(View.INVISIBLE);
				myEditTitleViewHolder.userTitlecircleLevel4CircleProgress.setVisibility(View.INVISIBLE);
				
				myEditTitleViewHolder.userTitlecircleLevel2CircleProgress.onStartProcessing(CIRCLE_PROCESS_DEFAULT_TIME);
				// Share of the 500–2000 band, which spans 1500: a score of 1250 gives (750 / 1500)
				// × 100 = 50.
				int secondPercent = (int) (((score - 500) / 1500.0f) * 100);
				Logger.LOG(TAG, ">>>>>>>+++++++percentage ==" + secondPercent);
				myEditTitleViewHolder.userTitlecircleLevel2CircleProgress.onProgress(secondPercent);
				myEditTitleViewHolder.userLevelProgress1LinearLayout.setVisibility(View.INVISIBLE);
				
				myEditTitleViewHolder.userLevelProgress2LinearLayout.setVisibility(View.VISIBLE);
				myEditTitleViewHolder.userLevelProgress3LinearLayout.setVisibility(View.INVISIBLE);
				myEditTitleViewHolder.userLevelProgress4LinearLayout.setVisibility(View.INVISIBLE);
				break;
			case 3:
				Logger.LOG(TAG, ">>>>>>>+++++++中级小编 ==");
				// Points left below 6000, floored at 0: a score of 3000 gives 3000.
				int thirdOffsetScore = 6000 - score;
				if(thirdOffsetScore < 0)
				{
					thirdOffsetScore = 0;
				}
				String thirdMessage = "升到下一级还需：" + thirdOffsetScore;
				myEditTitleViewHolder.userscoreLevelTextView.setText(thirdMessage);
				myEditTitleViewHolder.userTitleCircle1RelativeLayout.setVisibility(View.INVISIBLE);
				myEditTitleViewHolder.userTitlecircleLevel1CircleProgress.setVisibility(View.INVISIBLE);
				
				myEditTitleViewHolder.userTitleCircle2RelativeLayout.setVisibility(View.INVISIBLE);
				myEditTitleViewHolder.userTitlecircleLevel2CircleProgress.setVisibility(View.INVISIBLE);
				
				myEditTitleViewHolder.userTitleCircle3RelativeLayout.setVisibility(View.VISIBLE);
				myEditTitleViewHolder.userTitlecircleLevel3CircleProgress.setVisibility(View.VISIBLE);
				
				myEditTitleViewHolder.userTitleCircle4RelativeLayout.setVisibility(View.INVISIBLE);
				myEditTitleViewHolder.userTitlecircleLevel4CircleProgress.setVisibility(View.INVISIBLE);
				
				myEditTitleViewHolder.userTitlecircleLevel3CircleProgress.onStartProcessing(CIRCLE_PROCESS_DEFAULT_TIME);
				// Share of the 2000–6000 band, which spans 4000: a score of 3000 gives (1000 /
				// 4000) × 100 = 25.
				int thirdPercent = (int) (((score - 2000) / 4000.0f) * 100);
				Logger.LOG(TAG, ">>>>>>>+++++++percentage ==" + thirdPercent);
				myEditTitleViewHolder.userTitlecircleLevel3CircleProgress.onProgress(thirdPercent);
				myEditTitleViewHolder.userLevelProgress1LinearLayout.setVisibility(View.INVISIBLE);
				
				myEditTitleViewHolder.userLevelProgress2LinearLayout.setVisibility(View.INVISIBLE);
				myEditTitleViewHolder.userLevelProgress3LinearLayout.setVisibility(View.VISIBLE);
				myEditTitleViewHolder.userLevelProgress4LinearLayout.setVisibility(View.INVISIBLE);
				break;
			case 4:
				Logger.LOG(TAG, ">>>>>>>+++++++高级小编 ==");
				String fourthMessage = "找爱小豆讨工资去~";
				myEditTitleViewHolder.userscoreLevelTextView.setText(fourthMessage);
				myEditTitleViewHolder.userTitleCircle1RelativeLayout.setVisibility(View.INVISIBLE);
				myEditTitleViewHolder.userTitlecircleLevel1CircleProgress.setVisibility(View.INVISIBLE);
				
				myEditTitleViewHolder.userTitleCircle2RelativeLayout.setVisibility(View.INVISIBLE);
				myEditTitleViewHolder.userTitlecircleLevel2CircleProgress.setVisibility(View.INVISIBLE);
				
				myEditTitleViewHolder.userTitleCircle3RelativeLayout.setVisibility(View.INVISIBLE);
				myEditTitleViewHolder.userTitlecircleLevel3CircleProgress.setVisibility(View.INVISIBLE);
				
				myEditTitleViewHolder.userTitleCircle4RelativeLayout.setVisibility(View.VISIBLE);
				myEditTitleViewHolder.userTitlecircleLevel4CircleProgress.setVisibility(View.VISIBLE);
				
				myEditTitleViewHolder.userTitlecircleLevel4CircleProgress.onStartProcessing(CIRCLE_PROCESS_DEFAULT_TIME);
				// The top level has no next threshold, so its ring is always full and the message
				// is fixed text instead of a points count.
				int fourthPercent = 100;
				myEditTitleViewHolder.userTitlecircleLevel4CircleProgress.onProgress(fourthPercent);
				myEditTitleViewHolder.userLevelProgress1LinearLayout.setVisibility(View.INVISIBLE);
				
				myEditTitleViewHolder.userLevelProgress2LinearLayout.setVisibility(View.INVISIBLE);
				myEditTitleViewHolder.userLevelProgress3LinearLayout.setVisibility(View.INVISIBLE);
				myEditTitleViewHolder.userLevelProgress4LinearLayout.setVisibility(View.VISIBLE);
				break;
			// Any other title leaves every ring, strip and message as the row last had them; only
			// the score text has changed.
			default:
				break;
			}
		}
		return convertView;
	}

	/**
	 * Caches the row's views after the first inflate; the four ring/layout pairs and four strips
	 * line up with levels 1 to 4 in the switch.
	 */
	class EditTitleViewHolder {
		// 顶部布局
		RelativeLayout rootViewRelativeLayout;
		RelativeLayout userTitleRelativeLayout;
		RelativeLayout userTitleCircle1RelativeLayout;
		CircleProgressLevel1 userTitlecircleLevel1CircleProgress;
		
		RelativeLayout userTitleCircle2RelativeLayout;
		CircleProgressLevel2 userTitlecircleLevel2CircleProgress;
		
		RelativeLayout userTitleCircle3RelativeLayout;
		CircleProgressLevel3 userTitlecircleLevel3CircleProgress;
		
		RelativeLayout userTitleCircle4RelativeLayout;
		CircleProgressLevel4 userTitlecircleLevel4CircleProgress;
		
		LinearLayout userscoreLinearLayout;
		TextView userscoreTextView;
		ImageView userscoreImageView;
		TextView userscoreLevelTextView;
		
		FrameLayout userLevelProgressFrameLayout;
		LinearLayout userLevelProgress1LinearLayout;
		LinearLayout userLevelProgress2LinearLayout;
		LinearLayout userLevelProgress3LinearLayout;
		LinearLayout userLevelProgress4LinearLayout;
		
	}

}
