/*
 * Adapts a list of StarPlanEditRank entries to a ListView that mixes two row layouts, chosen per
 * item by its item type. Type 0 rows show a single heading with the adapter-wide rank. Type 1 rows
 * show one user's rank, avatar, name, verify badge, editor title and score. getItemViewType and
 * getViewTypeCount let the list reuse a recycled convert view only for rows of the same type, and
 * each layout keeps its looked-up child views in a holder stored as the view tag. The busy flag,
 * set from outside through setBusy, is handed to the image loader on every avatar load.
 */
package com.ixrivex.android.activity.main.newsedit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarPlanEditRank;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainPlanStarEditFragmentRankAdapter extends BaseAdapter {
	
	private static final String TAG = "MainPlanStarEditFragmentRankAdapter";
	private Context context;
	/**
	 * Passed to the image loader with each avatar load in getView; changing it does not redraw
	 * rows until the list rebinds them.
	 */
	private boolean isBusy;
	private ImageManager imageManager;

	
	/**
	 * Held by reference, since both the constructor and the setter just assign the caller's list,
	 * so the caller's later changes show up after notifyDataSetChanged.
	 */
	private ArrayList<StarPlanEditRank> starPlanEditArrayList = new ArrayList<StarPlanEditRank>();
	/**
	 * Shown only in type 0 heading rows; the value 0 selects the no-rank message instead of a
	 * number.
	 */
	private int rank;

	public MainPlanStarEditFragmentRankAdapter(Context context, int rank, ArrayList<StarPlanEditRank> starPlanEditArrayList) {
		this.context = context;
		this.rank = rank;
		this.starPlanEditArrayList = starPlanEditArrayList;
		imageManager = IdolApplication.getImageLoader();
	}
	
	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}
	
	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public ArrayList<StarPlanEditRank> getStarPlanEditArrayList() {
		return starPlanEditArrayList;
	}

	public void setStarPlanEditArrayList(
			ArrayList<StarPlanEditRank> starPlanEditArrayList) {
		this.starPlanEditArrayList = starPlanEditArrayList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
		if(starPlanEditArrayList != null) {
			return starPlanEditArrayList.size();
		} else {
			return 0;
		}
	}

	@Override
	public StarPlanEditRank getItem(int position) {
		if (starPlanEditArrayList != null) {
			return starPlanEditArrayList.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when items before it are added
		// or removed.
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
		// The list keeps one recycle pool per type, so every item type must be 0 or 1; getView
		// only builds rows for these two values.
		return 2;
	}
	

	@Override
	public int getItemViewType(int position) {
		// A null list or a position past the end falls back to BaseAdapter's default type 0
		// instead of throwing.
		if (starPlanEditArrayList != null && position < starPlanEditArrayList.size()) {
			return starPlanEditArrayList.get(position).getItemType();
		} else {
			return super.getItemViewType(position);
		}
	}
		
	/**
	 * Caches the child views of a type 1 row so rebinding a recycled row skips the findViewById
	 * lookups.
	 */
	class EditContentViewHolder {
		RelativeLayout rootViewRelativeLayout;
		
		TextView editUserRankTextView;
		
		ImageView userHeadImageView;//用户头像控件
		
		LinearLayout userscoreLinearLayout;//用户积分
		TextView userscoreTextView;//用户积分
		ImageView userscoreImageView;//用户积分
		
		
		LinearLayout userTitleLinearLayout;//用户团队地位
		TextView usernameTextView;
		ImageView verifyImageView;//用户加V
		ImageView userEditorTitleImageView;//用户头衔控件
		TextView userEditorTitleTextView;//用户头衔控件
	}
	
	
	/**
	 * Caches the single rank text of a type 0 row for the same reason.
	 */
	class EditTitleViewHolder {
		RelativeLayout rootViewRelativeLayout;
		
		TextView editRankTextView;//排名
	}
	
	@SuppressWarnings("unused")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View convertViewFinal = convertView;
		// Read straight from the list, so getView expects a non-null list and a position below
		// getCount; the final item is captured by the click listener below.
		final StarPlanEditRank starPlanEditRank = starPlanEditArrayList.get(position);	
		int type = getItemViewType(position);
		switch (type) {
		case 0:
			//标题布局
			EditTitleViewHolder itemTitleViewHolder;
			// A null convertView means no recycled row is offered, so the title layout is inflated
			// and its holder stored as the tag; otherwise the list hands back a row of the same
			// type, whose tag is already an EditTitleViewHolder.
			if (convertView == null) {
				convertViewFinal = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_plan_edit_rank_title_list_item, null);
				itemTitleViewHolder = new EditTitleViewHolder();
				
				itemTitleViewHolder.rootViewRelativeLayout = (RelativeLayout) convertViewFinal.findViewById(R.id.root_view);
				itemTitleViewHolder.editRankTextView = (TextView) convertViewFinal.findViewById(R.id.tv_edit_rank);
				
				convertViewFinal.setTag(itemTitleViewHolder);
			} else {
				itemTitleViewHolder = (EditTitleViewHolder) convertView.getTag();
				convertViewFinal = convertView;
			}
			
			// For example, rank 0 shows the no-rank message, while rank 12 shows the my-rank
			// prefix followed by 12.
			if(rank == 0) {
				itemTitleViewHolder.editRankTextView.setText("暂时没有我的排名哦");
			} else {
				itemTitleViewHolder.editRankTextView.setText("我的排名：" + rank);
			}
			
			break;
		case 1:		
			//内容布局
		    EditContentViewHolder itemContentViewHolder;
			// Same recycling rule as the title case; the cast in the else branch relies on the
			// list passing only type 1 rows here.
			if (convertView == null) {
				convertViewFinal = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_plan_edit_rank_content_list_item, null);
				itemContentViewHolder = new EditContentViewHolder();
				
				itemContentViewHolder.rootViewRelativeLayout = (RelativeLayout) convertViewFinal.findViewById(R.id.root_view);
				itemContentViewHolder.editUserRankTextView = (TextView) convertViewFinal.findViewById(R.id.tv_edit_user_rank);
				itemContentViewHolder.userHeadImageView = (ImageView) convertViewFinal.findViewById(R.id.imgv_userhead);
				itemContentViewHolder.userscoreLinearLayout = (LinearLayout) convertViewFinal.findViewById(R.id.ll_user_score);
				itemContentViewHolder.userscoreTextView = (TextView) convertViewFinal.findViewById(R.id.tv_user_score);
				itemContentViewHolder.userscoreImageView = (ImageView) convertViewFinal.findViewById(R.id.imgv_user_score);
				itemContentViewHolder.userTitleLinearLayout = (LinearLayout) convertViewFinal.findViewById(R.id.ll_user_title);
				itemContentViewHolder.usernameTextView = (TextView) convertViewFinal.findViewById(R.id.tv_username);
				itemContentViewHolder.verifyImageView = (ImageView) convertViewFinal.findViewById(R.id.imgv_verify);
				itemContentViewHolder.userEditorTitleImageView = (ImageView) convertViewFinal.findViewById(R.id.imgv_user_editor_title);
				itemContentViewHolder.userEditorTitleTextView = (TextView) convertViewFinal.findViewById(R.id.tv_user_editor_title);
				
				convertViewFinal.setTag(itemContentViewHolder);
			} else {
				itemContentViewHolder = (EditContentViewHolder) convertView.getTag();
				convertViewFinal = convertView;
			}
			
			// Set on every bind, not only on inflate, because the listener captures this
			// position's item and a recycled row must open the personal center of the user it now
			// shows.
			itemContentViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					JumpUtil.jumpToPersonalCenter(context, starPlanEditRank.get_id());
				}
			});
			
			// Concatenating with an empty string selects setText(CharSequence); setText(int) would
			// treat the number as a string resource id.
			itemContentViewHolder.editUserRankTextView.setText("" + starPlanEditRank.getRank());
			
			// Both the image object and its middle picture must be present, and the URL must be
			// neither empty nor the literal text null in any case. Otherwise the default avatar
			// resource is set, so a recycled row never keeps another user's picture.
			if(starPlanEditRank.getImage() != null && starPlanEditRank.getImage().getMiddle_pic() != null) {
				Logger.LOG(TAG, ">>>>>>>>>====imgItem != null>>>>>>");
				String headImageUrl = starPlanEditRank.getImage().getMiddle_pic();
				if(headImageUrl != null && !headImageUrl.equalsIgnoreCase("") && !headImageUrl.equalsIgnoreCase("null")){
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,R.drawable.idol_userinfo_avatar_default);
					imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
					// The tag built from the URL, with the default avatar as placeholder and error
					// image, is set on the view before the view is handed to the loader together
					// with the busy flag.
					itemContentViewHolder.userHeadImageView.setTag(imageTagFactory.build(headImageUrl, context));
					imageManager.getLoader().load(itemContentViewHolder.userHeadImageView, isBusy());
				} else {
					imageManager.cacheResourceImage(new ImageWrapper(itemContentViewHolder.userHeadImageView), R.drawable.idol_userinfo_avatar_default);
				}
				
			} else {
				Logger.LOG(TAG, ">>>>>>>>>====imgItem == null>>>>>>");
				imageManager.cacheResourceImage(new ImageWrapper(itemContentViewHolder.userHeadImageView), R.drawable.idol_userinfo_avatar_default);
			}
			
			itemContentViewHolder.usernameTextView.setText(starPlanEditRank.getNickname());
			// Only a verify value of exactly 1 shows the badge; INVISIBLE keeps the badge's space,
			// so the name layout does not shift between rows.
			if(starPlanEditRank != null &&  starPlanEditRank.getVerify() == 1) {
				itemContentViewHolder.verifyImageView.setVisibility(View.VISIBLE);
			} else {
				itemContentViewHolder.verifyImageView.setVisibility(View.INVISIBLE);
			}
			
			// Title values 1 to 4 each pick a matching drawable and level string; any other value
			// leaves both views as they are.
			int titleType = starPlanEditRank.getTitle();
			switch(titleType) {
			case 1:
				imageManager.cacheResourceImage(new ImageWrapper(itemContentViewHolder.userEditorTitleImageView), R.drawable.ic_inline_editor_title_1);
				itemContentViewHolder.userEditorTitleTextView.setText(context.getResources().getString(R.string.edit_profile_level_1));
				break;
			case 2:
				imageManager.cacheResourceImage(new ImageWrapper(itemContentViewHolder.userEditorTitleImageView), R.drawable.ic_inline_editor_title_2);
				itemContentViewHolder.userEditorTitleTextView.setText(context.getResources().getString(R.string.edit_profile_level_2));
				break;
			case 3:
				imageManager.cacheResourceImage(new ImageWrapper(itemContentViewHolder.userEditorTitleImageView), R.drawable.ic_inline_editor_title_3);
				itemContentViewHolder.userEditorTitleTextView.setText(context.getResources().getString(R.string.edit_profile_level_3));
				break;
			case 4:
				imageManager.cacheResourceImage(new ImageWrapper(itemContentViewHolder.userEditorTitleImageView), R.drawable.ic_inline_editor_title_4);
				itemContentViewHolder.userEditorTitleTextView.setText(context.getResources().getString(R.string.edit_profile_level_4));
				break;
			}
			
			// Same empty-string concatenation as for the rank, so the score is shown as text.
			itemContentViewHolder.userscoreTextView.setText("" +  starPlanEditRank.getScore());
			
			
			break;
		}
		// For a type other than 0 or 1 neither case runs, and the convertView passed in is
		// returned as is, which may be null.
		return convertViewFinal;
	}	
	
	
	
}
