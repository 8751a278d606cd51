/*
 * An adapter that lists every available user tag as a toggle item, drawn in an on or off style by
 * its tagOn flag (0 on, 1 off). It holds two lists passed in by reference: the full tag list it
 * shows and the user's selected tags. A click on an item moves that tag into or out of the
 * selection. After a toggle both lists are written to their shared-preference singletons, and two
 * broadcasts tell listeners to refresh. Adding a tag is refused once the stored selection already
 * holds seven tags.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.UserTag;
import com.ixrivex.android.config.sharedpreference.api.AllUserTagListParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserTagListParamSharedPreference;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class ModifyProfileActivityNewUserTagAllAdapter  extends BaseAdapter{
	private static final String TAG = "ModifyProfileActivityNewUserTagAllAdapter";

	/**
	 * Serves both as the cap on selected tags (adding is refused at USER_TAG_MAX_LEN + 1 stored
	 * tags) and as the length passed to StringUtil.cutLenFooterGbk when a tag is shown.
	 */
	public final static int USER_TAG_MAX_LEN = 6;
	
	private Context context;

	/**
	 * The user's selected tags; the constructor and the setter keep the caller's list object, so
	 * edits made by the click handler are seen by whoever passed it in.
	 */
	private ArrayList<UserTag> userTagItemArrayList = new ArrayList<UserTag>();
	/**
	 * Every tag offered in the list, each with its item type and tagOn flag; getCount, getItem and
	 * getView all index this list.
	 */
	private ArrayList<UserTag> userTagListItemArrayList = new ArrayList<UserTag>();
	private int deviceWidth;
	private int deviceHeight;

	private float density;

	private boolean isBusy;


	public boolean isBusy() {
		return isBusy;
	}
	public void setBusy(boolean isBusy) {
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
	/**
	 * Display metrics are read once here; density, width and height are only logged in this class.
	 */
	public ModifyProfileActivityNewUserTagAllAdapter(Context context, ArrayList<UserTag> userTagItemArrayList, ArrayList<UserTag> userTagListItemArrayList) {
		this.context = context;
		this.userTagItemArrayList=userTagItemArrayList;
		this.userTagListItemArrayList=userTagListItemArrayList;
		
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);

		Display display = wm.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		density = dm.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		Logger.LOG(TAG,">>>>>+++++++density ==" + density);
		Logger.LOG(TAG,">>>>>+++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG,">>>>>+++++++deviceHeight ==" + deviceHeight);
	}

	@Override
	public int getCount() {
		if(userTagListItemArrayList != null){
			return userTagListItemArrayList.size();
		}else{
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// A null list or a position past the end gives null instead of throwing.
		if(userTagListItemArrayList != null && position < userTagListItemArrayList.size()){
			return userTagListItemArrayList.get(position);
		}else{
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Reports one view type, while getItemViewType returns each item's own type; getView
		// inflates and binds only for type 0 and returns convertView as received for any other
		// type.
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		if(userTagListItemArrayList != null && position < userTagListItemArrayList.size()){
			return userTagListItemArrayList.get(position).getItemType();
		}else{
			return super.getItemViewType(position);
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		final UserTagMainTypeViewHolder userTagMainTypeViewHolder;
		int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>itemViewType ==" + itemViewType);
		// Unlike getItemViewType, these reads check neither bounds nor null, so the position must
		// be valid for the full list.
		int itemType =  userTagListItemArrayList.get(position).getItemType();
		final String tag =   userTagListItemArrayList.get(position).getTag();
		Logger.LOG(TAG,">>>>>>++++++itemType ==" + itemType);
		Logger.LOG(TAG,">>>>>>++++++tag ==" + tag);
		Logger.LOG(TAG,">>>>>>++++++tagOn ==" +  userTagListItemArrayList.get(position).getTagOn());

		//0: 主类型item; tagOn 0为on, 1为off
		if (itemViewType == 0) {
			// A new row is inflated and its holder stored as the view tag; a recycled row reuses
			// that holder instead of calling findViewById again.
			if (null == convertView) {
				userTagMainTypeViewHolder = new UserTagMainTypeViewHolder();
				LayoutInflater vi = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.main_activity_modify_profile_new_user_tag_all_list_item, null);
				userTagMainTypeViewHolder.rootViewRelativeLayout = (RelativeLayout) v.findViewById(R.id.root_view);
				userTagMainTypeViewHolder.idolDataUserTagOnTextView = (TextView) v.findViewById(R.id.tv_idol_data_user_tag_on);
				userTagMainTypeViewHolder.idolDataUserTagOffTextView = (TextView) v.findViewById(R.id.tv_idol_data_user_tag_off);
				v.setTag(userTagMainTypeViewHolder);
			} else {
				userTagMainTypeViewHolder = (UserTagMainTypeViewHolder) v.getTag();
			}
			final TextView idolDataUserTagOnTextView       = userTagMainTypeViewHolder.idolDataUserTagOnTextView;
			final TextView idolDataUserTagOffTextView       = userTagMainTypeViewHolder.idolDataUserTagOffTextView;
			// The listener is set again on each bind so it captures this call's position and tag;
			// otherwise a recycled row would toggle the item it showed before.
			userTagMainTypeViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
					
					if (userTagListItemArrayList.get(position).getTagOn() == 0) {
						Logger.LOG(TAG, ">>>>>>++++++user_tag_status_on>>>>>>");
						//当前是on,点击变off,需要从usertag列表中删除
						//去掉重复的
						for (int i = 0; i < userTagItemArrayList.size(); i++) {
							UserTag userTag = userTagItemArrayList.get(i);
							if(userTag != null && userTag.getTag() != null && userTag.getTag().equalsIgnoreCase(tag)){
								Logger.LOG(TAG, ">>>>>>++++++userTag !=null>>>>>>");
								userTagItemArrayList.remove(i);

							}else{
								Logger.LOG(TAG, ">>>>>>++++++userTag ==null>>>>>>");
							}

						}
						Logger.LOG(TAG, ">>>>>>>===userTagItemArrayList ==" + String.valueOf(userTagItemArrayList));
						// The selected list is stored before the flag flips and the full list
						// after it, so the stored full list carries the new off state.
						UserTagListParamSharedPreference.getInstance().setUserTagListArrayList(context, userTagItemArrayList);
						userTagListItemArrayList.get(position).setTagOn(1);
						idolDataUserTagOnTextView.setVisibility(View.INVISIBLE);
						idolDataUserTagOffTextView.setVisibility(View.VISIBLE);
						Logger.LOG(TAG, ">>>>>>>===userTagListItemArrayList ==" + String.valueOf(userTagListItemArrayList));
						AllUserTagListParamSharedPreference.getInstance().setUserTagListArrayList(context, userTagListItemArrayList);

						// The same two broadcasts, in the same order, follow both an on toggle and
						// an off toggle.
						Intent updateIntent1 = new Intent();
						updateIntent1.setAction("modify_profile_update_user_tag_all_on");
						context.sendBroadcast(updateIntent1);

						Intent updateIntent = new Intent();
						updateIntent.setAction("modify_profile_update_user_tag_all");
						context.sendBroadcast(updateIntent);
					}else if(userTagListItemArrayList.get(position).getTagOn() == 1){
						Logger.LOG(TAG, ">>>>>>++++++user_tag_status_off>>>>>>");
						//当前是off,点击变on
						//判断是否大于6,否则需要添加新的usertag
						ArrayList<UserTag> userTagArrayListTemp = UserTagListParamSharedPreference.getInstance().getUserTagListArrayList(context);
						if(userTagArrayListTemp != null && userTagArrayListTemp.size() > 0){
							for (int i = 0; i < userTagArrayListTemp.size(); i++) {
								UserTag userTag = userTagArrayListTemp.get(i);
								if(userTag != null && userTag.getTag() != null){
									Logger.LOG(TAG, ">>>>>>++++++userTag.getTag ==" + userTag.getTag());
								}
							}
						}

						// With 6 stored tags the add goes ahead and the selection can reach 7;
						// with 7 or more a toast is shown and nothing changes, the tag's on or off
						// look included.
						if(userTagArrayListTemp != null && userTagArrayListTemp.size() >= USER_TAG_MAX_LEN + 1){
							Logger.LOG(TAG, ">>>>>>++++++userTagArrayListTemp.size >="+(USER_TAG_MAX_LEN + 1)+" ++++++");
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_modify_profile_user_tag_max_size));
						}else{
							Logger.LOG(TAG, ">>>>>>++++++userTagArrayListTemp.size < "+(USER_TAG_MAX_LEN + 1)+" ++++++");
							//去掉重复的
							boolean isSame = false;
							for (int i = 0; i < userTagItemArrayList.size(); i++) {
								UserTag userTag = userTagItemArrayList.get(i);
								if(userTag != null && userTag.getTag() != null && userTag.getTag().equalsIgnoreCase(tag)){
									Logger.LOG(TAG, ">>>>>>++++++userTag !=null>>>>>>");
									isSame = true;

								}else{
									Logger.LOG(TAG, ">>>>>>++++++userTag ==null>>>>>>");
								}

							}
							
							// A tag already in the selection by case-insensitive text is not added
							// twice, but the item is still switched on and both lists are stored.
							if(isSame == false){
								userTagItemArrayList.add(userTagListItemArrayList.get(position));
							}


							Logger.LOG(TAG, ">>>>>>>===userTagItemArrayList ==" + String.valueOf(userTagItemArrayList));
							UserTagListParamSharedPreference.getInstance().setUserTagListArrayList(context, userTagItemArrayList);
							userTagListItemArrayList.get(position).setTagOn(0);
							idolDataUserTagOnTextView.setVisibility(View.VISIBLE);
							idolDataUserTagOffTextView.setVisibility(View.INVISIBLE);
							Logger.LOG(TAG, ">>>>>>>===userTagListItemArrayList ==" + String.valueOf(userTagListItemArrayList));
							AllUserTagListParamSharedPreference.getInstance().setUserTagListArrayList(context, userTagListItemArrayList);

							Intent updateIntent1 = new Intent();
							updateIntent1.setAction("modify_profile_update_user_tag_all_on");
							context.sendBroadcast(updateIntent1);

							Intent updateIntent = new Intent();
							updateIntent.setAction("modify_profile_update_user_tag_all");
							context.sendBroadcast(updateIntent);

						}
					}else{
						Logger.LOG(TAG, ">>>>>>++++++user_tag_status_error>>>>>>");
						//不是off,不是on,变off
						userTagListItemArrayList.get(position).setTagOn(1);
						idolDataUserTagOnTextView.setVisibility(View.INVISIBLE);
						idolDataUserTagOffTextView.setVisibility(View.VISIBLE);
						UserTagListParamSharedPreference.getInstance().setUserTagListArrayList(context, userTagItemArrayList);
						AllUserTagListParamSharedPreference.getInstance().setUserTagListArrayList(context, userTagListItemArrayList);

					}

				}
			});



			// Both styles get the same shortened text, so switching visibility never changes the
			// label.
			idolDataUserTagOnTextView.setText(StringUtil.cutLenFooterGbk(tag, USER_TAG_MAX_LEN));
			idolDataUserTagOffTextView.setText(StringUtil.cutLenFooterGbk(tag, USER_TAG_MAX_LEN));

			// Visibility is set on every bind because a recycled row keeps whichever style its
			// previous item showed; unknown flags are drawn as off, which matches the click
			// handler.
			if (userTagListItemArrayList.get(position).getTagOn() == 0) {
				Logger.LOG(TAG, ">>>>>>++++++user_tag_status_on>>>>>>");
				idolDataUserTagOnTextView.setVisibility(View.VISIBLE);
				idolDataUserTagOffTextView.setVisibility(View.INVISIBLE);
			}else if(userTagListItemArrayList.get(position).getTagOn() == 1){
				Logger.LOG(TAG, ">>>>>>++++++user_tag_status_off>>>>>>");
				idolDataUserTagOnTextView.setVisibility(View.INVISIBLE);
				idolDataUserTagOffTextView.setVisibility(View.VISIBLE);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++user_tag_status_error>>>>>>");
				idolDataUserTagOnTextView.setVisibility(View.INVISIBLE);
				idolDataUserTagOffTextView.setVisibility(View.VISIBLE);
			}

		}
		return v;
	}


//标签页主item   
	class UserTagMainTypeViewHolder {
		
		/**
		 * Holds the row's clickable root and its two overlapping labels, one styled on and one
		 * off, of which only one is visible at a time.
		 */
		RelativeLayout  rootViewRelativeLayout;
		TextView   idolDataUserTagOnTextView; 
		TextView   idolDataUserTagOffTextView; 
	}



}
