/*
 * Shows the user's selected tags as a list, with each row's text shortened by
 * StringUtil.cutLenFooterGbk. It keeps two lists: the rows shown, and a full tag list. Both are
 * the caller's own list objects, stored as given and not copied. Tapping a row's image removes the
 * matching tags from the shown list and sets tagOn to 1 on the matching tags in the full list. It
 * then saves each list to its own shared-preference store and sends two broadcasts so other
 * screens can update.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.UserTag;
import com.ixrivex.android.config.sharedpreference.api.AllUserTagListParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserTagListParamSharedPreference;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class ModifyProfileActivityNewUserTagAllOnAdapter extends BaseAdapter {


	private final static String TAG = "ModifyProfileActivityNewUserTagAllOnAdapter";
	private Context context = null;
	private boolean isBusy = false;
	/**
	 * Backs the rows: getCount, getItem, getItemViewType and getView all read it, and the delete
	 * click removes entries from it.
	 */
	private ArrayList<UserTag> userTagItemArrayList = new ArrayList<UserTag>();
	/**
	 * Full tag list; a delete click sets tagOn to 1 on its matching entries, which stay in the
	 * list, and saves it to AllUserTagListParamSharedPreference.
	 */
	private ArrayList<UserTag> userTagListItemArrayList = new ArrayList<UserTag>();
	/**
	 * Density and pixel size of the default display are read once in the constructor.
	 */
	private float density = -1;
	private int deviceWidth = 0;
	private int deviceHeight = 0;

	/**
	 * Limit passed to StringUtil.cutLenFooterGbk for each row label.
	 */
	public static final int USER_TAG_MAX_LEN = 6;

	/** 定义 HolderView 外部的View类. */
	class UserTagMainTypeViewHolder {
		RelativeLayout rootViewRelativeLayout = null;
		FrameLayout idolDatauserTagFrameLayout = null;
		TextView idolDataUserTagTextView = null;
		ImageView idolDataUserTagImageView;
	}



	/**
	 * Context must be non-null because getSystemService is called on it at once; the two lists are
	 * kept by reference, so the click handler's changes also show in the caller's lists.
	 */
	public ModifyProfileActivityNewUserTagAllOnAdapter(final Context context,
													   final ArrayList<UserTag> userTagItemArrayList,
													   final ArrayList<UserTag> userTagListItemArrayList) {
		this.context = context;
		this.userTagItemArrayList = userTagItemArrayList;
		this.userTagListItemArrayList = userTagListItemArrayList;

		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		Display display = ((WindowManager) this.context.getSystemService(this.context.WINDOW_SERVICE)).getDefaultDisplay();
		display.getMetrics(localDisplayMetrics);
		/** Get Current Screen density. */
		density = localDisplayMetrics.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		Logger.LOG(TAG, ">>>>>+++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>+++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>+++++++deviceHeight ==" + deviceHeight);

	}

	public boolean isBusy() {
		return isBusy;
	}
	public void setBusy(boolean isBusy){
		this.isBusy = isBusy;
	}

	public ArrayList<UserTag> getUserTagItemArrayList() {
		return userTagItemArrayList;
	}

	public void setUserTagItemArrayList(ArrayList<UserTag> userTagItemArrayList) {
		this.userTagItemArrayList = userTagItemArrayList;
	}

	public ArrayList<UserTag> getUserTagListItemArrayList() {
		return userTagListItemArrayList;
	}

	public void setUserTagListItemArrayList(
			ArrayList<UserTag> userTagListItemArrayList) {
		this.userTagListItemArrayList = userTagListItemArrayList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view draws no rows.
		if(userTagItemArrayList != null){
			return this.userTagItemArrayList.size();
		}else{
			return 0;
		}
	}


	@Override
	public Object getItem(int position) {
		// Returns null instead of throwing when the list is null or the position is past the end.
		if(userTagItemArrayList != null && position < userTagItemArrayList.size()){
			return this.userTagItemArrayList.get(position);
		}else{
			return null;
		}

	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids move up by one for every row after a removed one.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		// The type comes from each UserTag's own item type; past the end it falls back to
		// BaseAdapter's default, which is 0.
		if(userTagItemArrayList != null && position < userTagItemArrayList.size()){
			return userTagItemArrayList.get(position).getItemType();
		}else{
			return super.getItemViewType(position);
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Only type 0 rows are inflated and bound; for any other type, convertView is returned as
		// it was passed in.
		int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>itemViewType ==" + itemViewType);
		UserTag userTag = userTagItemArrayList.get(position);
		int itemType = userTag.getItemType();
		// This text is captured by the delete listener below and is what it matches on, not the
		// shortened label.
		String idolDataUserTagText = userTag.getTag();
		if(itemViewType == 0){
			UserTagMainTypeViewHolder holder = null;

			// A recycled row already holds its holder, so inflation and view lookup happen only
			// for new rows.
			if (convertView == null) {
				holder = new UserTagMainTypeViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.main_activity_modify_profile_new_user_tag_list_item, null);
				holder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.root_view);
				holder.idolDatauserTagFrameLayout = (FrameLayout) convertView.findViewById(R.id.fl_idol_data_user_tag);
				holder.idolDataUserTagTextView = (TextView)convertView.findViewById(R.id.tv_idol_data_user_tag);
				holder.idolDataUserTagImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_data_user_tag);
				convertView.setTag(holder);

			} else {
				holder = (UserTagMainTypeViewHolder) convertView.getTag();

			}


			// Listeners are set again on every bind because a recycled row may now stand for
			// another position.
			holder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
				}
			});	

			holder.idolDataUserTagImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// With no full list, the click changes nothing and sends no broadcast.
					if( userTagListItemArrayList == null){
						return;
					}
					Logger.LOG(TAG, ">>>>>>++++++idolDataUserTagImageView onClick>>>>>>");

					UserTag needDeleteUserTag = userTagItemArrayList.get(position);
					needDeleteUserTag.setTagOn(1);
					// Removes every entry whose tag equals this row's text ignoring case, so
					// "Music" also removes "music".
					for(int i = 0; i < userTagItemArrayList.size(); i++){
						UserTag userTag = userTagItemArrayList.get(i);
						if(userTag != null && userTag.getTag() != null && userTag.getTag().equalsIgnoreCase(idolDataUserTagText)){
							Logger.LOG(TAG, ">>>>>>++++++userTag !=null>>>>>>");
							userTagItemArrayList.remove(i);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++userTag ==null>>>>>>");
						}
					}
					Logger.LOG(TAG, ">>>>>>>===userTagItemArrayList ==" + userTagItemArrayList);

					// The shortened list is saved before the full list is updated.
					UserTagListParamSharedPreference.getInstance().setUserTagListArrayList(context, userTagItemArrayList);

					
					// In the full list, matches are not removed: their tagOn is set to 1.
					for(int i = 0; i < userTagListItemArrayList.size(); i++){
						UserTag userTag = userTagListItemArrayList.get(i);
						if(userTag != null && userTag.getTag() != null && userTag.getTag().equalsIgnoreCase(idolDataUserTagText)){
							Logger.LOG(TAG, ">>>>>>++++++userTag !=null>>>>>>");
							userTag.setTagOn(1);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++userTag ==null>>>>>>");
						}
					}
					Logger.LOG(TAG, ">>>>>>>===userTagListItemArrayList ==" + userTagListItemArrayList);
					AllUserTagListParamSharedPreference.getInstance().setUserTagListArrayList(context, userTagListItemArrayList);
					// Both stores are written before either broadcast is sent.
					Intent intent = new Intent();
					intent.setAction("modify_profile_update_user_tag_all_on");
					context.sendBroadcast(intent);

					Intent selectIntent = new Intent();
					selectIntent.setAction("modify_profile_update_user_tag_all");
					context.sendBroadcast(selectIntent);
				}
			});

			// The label is cut with the limit of 6; the full text is still what a delete click
			// compares against.
			holder.idolDataUserTagTextView.setText(StringUtil.cutLenFooterGbk(idolDataUserTagText, USER_TAG_MAX_LEN));



		}


		return convertView;
	}


}
