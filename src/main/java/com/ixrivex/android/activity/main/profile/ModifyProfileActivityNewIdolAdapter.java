/*
 * Backs a list of UserIdol entries with two row layouts: a header row for items whose getItemType
 * is 0 and a selectable idol row for type 1. The adapter holds the caller's list by reference, and
 * taps change its checked flags in place to keep a single selection. The tapped item is set to 1,
 * and every other item whose starid differs and is not -1 is set to 0. Each selection then redraws
 * the list, saves that item's name as the user's idol in UserParamSharedPreference and broadcasts
 * modify_profile_update_user_idol_data.
 */
package com.ixrivex.android.activity.main.profile;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.UserIdol;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class ModifyProfileActivityNewIdolAdapter extends BaseAdapter {
	private static final String TAG = "ModifyProfileActivityNewIdolAdapter";
	private Context context;

	private float density;
	private int deviceWidth;
	private int deviceHeight;

	/**
	 * Set by setBusy and returned by isBusy; nothing else in this adapter reads it.
	 */
	private boolean isBusy;
	private ImageManager imageManager;
	/**
	 * Starts as an empty list. The constructor and the setter replace it with the caller's list
	 * reference, so selection changes show up in the caller's list too.
	 */
	private ArrayList<UserIdol> userIdolListItemArrayList = new ArrayList<UserIdol>();

	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public ArrayList<UserIdol> getUserIdolListItemArrayList() {
		return userIdolListItemArrayList;
	}
	/**
	 * Only swaps the reference. The caller must call notifyDataSetChanged for the list to redraw.
	 */
	public void setUserIdolListItemArrayList(ArrayList<UserIdol> userIdolListItemArrayList) {
		this.userIdolListItemArrayList = userIdolListItemArrayList;
	}

	/**
	 * 第1个为类型一 第2个为类型二
	 */
	@Override
	public int getViewTypeCount() {
		// ListView needs every getItemViewType result to fall in 0..count-1. Here 0 is the header
		// row and 1 is the idol row, so getItemType must return one of those values.
		return 2;
	}

	/**
	 * 构造方法
	 * @param context
	 * @param userIdolListItemArrayList
	 */
	@SuppressWarnings("deprecation")
	public ModifyProfileActivityNewIdolAdapter(Context context, ArrayList<UserIdol> userIdolListItemArrayList) {
		super();
		this.context = context;
		this.userIdolListItemArrayList = userIdolListItemArrayList;

		// Reads density and screen size from the default display. They are logged here but do not
		// feed row layout.
		WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		density = dm.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		Logger.LOG(TAG, ">>>>>+++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>+++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>+++++++deviceHeight ==" + deviceHeight);

		imageManager = IdolApplication.getImageLoader();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView shows no rows instead of failing.
		if (null != userIdolListItemArrayList) {
			return userIdolListItemArrayList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// A position past the end, or a null list, yields null instead of throwing.
		if ((null != userIdolListItemArrayList) && (position < userIdolListItemArrayList.size())) {
			return userIdolListItemArrayList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids change when items are inserted or removed.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		if ((null != userIdolListItemArrayList) && (position < userIdolListItemArrayList.size())) {
			return userIdolListItemArrayList.get(position).getItemType();
		}
		// The fallback from BaseAdapter is 0, so an out-of-range position is treated as a header.
		return super.getItemViewType(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View view = convertView;
		int itemViewType= this.getItemViewType(position);
		Logger.LOG(TAG, ">>>>>itemViewType ==" + itemViewType);
		// name and checked are captured as finals when the row is bound. The click handlers act on
		// that snapshot, and notifyDataSetChanged rebinds every row with fresh values.
		final UserIdol userAdArrayListItem = userIdolListItemArrayList.get(position);
		final int starid = userAdArrayListItem.getStarid();
		final String name = userAdArrayListItem.getName();
		final int checked = userAdArrayListItem.getChecked();

		Logger.LOG(TAG, ">>>>>>++++++starid ==" + starid);
		Logger.LOG(TAG, ">>>>>>++++++name ==" + name);
		Logger.LOG(TAG, ">>>>>>++++++checked ==" + checked);

		if (itemViewType == 0) {
			StarInfoListItemTitleTopViewHolder starInfoListItemTitleTopViewHolder = null;
			// ListView hands back only convert views of the same type, so the tag always holds the
			// holder class of this branch.
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.main_activity_modify_profile_new_idol_list_item_top, null);
				starInfoListItemTitleTopViewHolder = new StarInfoListItemTitleTopViewHolder();

				starInfoListItemTitleTopViewHolder.rootViewLinearLayout = (LinearLayout)view.findViewById(R.id.root_view);
				starInfoListItemTitleTopViewHolder.idolDataRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_idol_data);
				starInfoListItemTitleTopViewHolder.idolDataLinearLayout = (LinearLayout)view.findViewById(R.id.ll_idol_data);
				starInfoListItemTitleTopViewHolder.idolDataTextView = (TextView)view.findViewById(R.id.tv_idol_data);

				view.setTag(starInfoListItemTitleTopViewHolder);
			} else {
				starInfoListItemTitleTopViewHolder = (StarInfoListItemTitleTopViewHolder) view.getTag();
			}
			// Header rows only log a tap; they take no part in selection.
			starInfoListItemTitleTopViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG,	">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
				}
			});
		} else if (itemViewType == 1) {
			StarInfoListItemViewHolder starInfoListItemViewHolder = null;

			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.main_activity_modify_profile_new_idol_list_item, null);
				starInfoListItemViewHolder = new StarInfoListItemViewHolder();

				starInfoListItemViewHolder.rootViewLinearLayout = (LinearLayout)view.findViewById(R.id.root_view);
				starInfoListItemViewHolder.idolTextView = (TextView)view.findViewById(R.id.tv_idol);
				starInfoListItemViewHolder.idolselectedImageView = (ImageView)view.findViewById(R.id.imgv_idol_selected);
				starInfoListItemViewHolder.idolNoselectedImageView = (ImageView)view.findViewById(R.id.imgv_idol_no_selected);
				starInfoListItemViewHolder.lineBottomView = view.findViewById(R.id.view_line_bottom);

				view.setTag(starInfoListItemViewHolder);
			} else {
				starInfoListItemViewHolder = (StarInfoListItemViewHolder) view.getTag();
			}

			// Both branches below do the same thing, so a tap anywhere on the row selects this
			// item. Tapping a row that is already selected saves and broadcasts again.
			starInfoListItemViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG,	">>>>>>+++++rootViewIdolAdLinearLayout onClick>>>>>");

					if(userAdArrayListItem.getChecked() == 1){
						userIdolListItemArrayList.get(position).setChecked(1);

						// Example: header (starid -1), A (starid 5, checked 1), B (starid 7).
						// Tapping B sets B to 1, skips the header because its starid is -1, and
						// sets A to 0 because 5 differs from 7. Any other item with starid 7 would
						// keep its flag.
						for (int i = 0; i < userIdolListItemArrayList.size(); i++) {
							UserIdol userIdolListItemArrayList2 = userIdolListItemArrayList.get(i);
							if(userIdolListItemArrayList2.getStarid() != -1){
								if((userIdolListItemArrayList.get(position) != null)&&(userIdolListItemArrayList2.getStarid() != userIdolListItemArrayList.get(position).getStarid())){
									userIdolListItemArrayList.get(i).setChecked(0);
								}
							}
						}
						// Redraws right away so the selected and unselected icons follow the new
						// flags.
						notifyDataSetChanged();

						// Stores the display name, not the starid, as the user's idol.
						UserParamSharedPreference.getInstance().setUserIdol(context, name);

						Intent intent = new Intent();
						intent.setAction("modify_profile_update_user_idol_data");
						context.sendBroadcast(intent);

				    }else{
				    	userIdolListItemArrayList.get(position).setChecked(1);

						for (int i = 0; i < userIdolListItemArrayList.size(); i++) {
							UserIdol userIdolListItemArrayList2 = userIdolListItemArrayList.get(i);
							if(userIdolListItemArrayList2.getStarid() != -1){
								if((userIdolListItemArrayList.get(position) != null)&&(userIdolListItemArrayList2.getStarid() != userIdolListItemArrayList.get(position).getStarid())){
									userIdolListItemArrayList.get(i).setChecked(0);
								}
							}
						}
						notifyDataSetChanged();

						UserParamSharedPreference.getInstance().setUserIdol(context, name);

						Intent intent = new Intent();
						intent.setAction("modify_profile_update_user_idol_data");
						context.sendBroadcast(intent);
				    }
				}
			});

			ImageView idolselectedImageView = starInfoListItemViewHolder.idolselectedImageView;
			ImageView idolNoselectedImageView = starInfoListItemViewHolder.idolNoselectedImageView;
			// Only the value 1 counts as selected; 0 or any other value shows the unselected icon.
			if(checked == 1){
				//已选中该类型
				Logger.LOG(TAG,	">>>>>>+++++已选中该类型>>>>>");
				idolselectedImageView.setVisibility(View.VISIBLE);
				idolNoselectedImageView.setVisibility(View.INVISIBLE);

			}else{
				//没有选中该类型
				Logger.LOG(TAG,	">>>>>>+++++没有选中该类型>>>>>");
				idolselectedImageView.setVisibility(View.INVISIBLE);
				idolNoselectedImageView.setVisibility(View.VISIBLE);
			}

			starInfoListItemViewHolder.idolTextView.setText(name);
			

			// This icon acts only if the row was unchecked when bound. It then runs the same
			// single-selection pass as the row tap.
			idolNoselectedImageView.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v){
					Logger.LOG(TAG, ">>>>>>+++++idolselectedImageView onClick ==>>>>>");

					if(checked == 0){
						Logger.LOG(TAG, ">>>>>>+++++~isChecked ==>>>>>");
						userIdolListItemArrayList.get(position).setChecked(1);

						for (int i = 0; i < userIdolListItemArrayList.size(); i++) {
							UserIdol userIdolListItemArrayList2 = userIdolListItemArrayList.get(i);
							if(userIdolListItemArrayList2.getStarid() != -1){
								if((userIdolListItemArrayList.get(position) != null)&&(userIdolListItemArrayList2.getStarid() != userIdolListItemArrayList.get(position).getStarid())){
									userIdolListItemArrayList.get(i).setChecked(0);
								}
							}
						}
						notifyDataSetChanged();

						UserParamSharedPreference.getInstance().setUserIdol(context, name);

						Intent intent = new Intent();
						intent.setAction("modify_profile_update_user_idol_data");
						context.sendBroadcast(intent);
					}
				}
			});

			// When the row was bound as checked, tapping the selected icon confirms the selection
			// again: it re-runs the pass, saves the name and broadcasts. Otherwise the tap only
			// logs.
			idolselectedImageView.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v){
					Logger.LOG(TAG, ">>>>>>+++++idolselectedImageView onClick ==>>>>>");

					if(checked == 1){
						Logger.LOG(TAG, ">>>>>>+++++isChecked ==>>>>>");
						Logger.LOG(TAG, ">>>>>>+++++position ==>>>>>" + position);
						userIdolListItemArrayList.get(position).setChecked(1);
						for (int i = 0; i < userIdolListItemArrayList.size(); i++) {
							UserIdol userIdolListItemArrayList2 = userIdolListItemArrayList.get(i);
							if(userIdolListItemArrayList2.getStarid() != -1){
								if((userIdolListItemArrayList.get(position) != null)&&(userIdolListItemArrayList2.getStarid() != userIdolListItemArrayList.get(position).getStarid())){
									userIdolListItemArrayList.get(i).setChecked(0);
								}
							}
						}
						notifyDataSetChanged();

						UserParamSharedPreference.getInstance().setUserIdol(context, name);

						Intent intent = new Intent();
						intent.setAction("modify_profile_update_user_idol_data");
						context.sendBroadcast(intent);

					} else {
						Logger.LOG(TAG, ">>>>>>+++++~isChecked ==>>>>>");
					}
				}
			});
		}
		return view;
	}

	/**
	 * Caches the header row's views in the view tag so reused rows skip findViewById.
	 */
	class StarInfoListItemTitleTopViewHolder
	{
		LinearLayout rootViewLinearLayout;

		RelativeLayout idolDataRelativeLayout;

		LinearLayout idolDataLinearLayout;
		TextView idolDataTextView;
	}

	/**
	 * Caches the idol row's views: its label, the two selection icons shown in turn, and the
	 * bottom divider.
	 */
	class StarInfoListItemViewHolder
	{
		LinearLayout rootViewLinearLayout;

		TextView idolTextView;

		ImageView idolselectedImageView;
		ImageView idolNoselectedImageView;

		View lineBottomView;
	}
	
	class StarInfoListItemTitleBottomViewHolder {
		LinearLayout rootViewLinearLayout;
		RelativeLayout idolDataOtherRelativeLayout;
		LinearLayout idolDataOtherLinearLayout;
		LinearLayout idolDataOtherTitleLinearLayout;
		EditText idolDataOtherEditText;
	}
}
