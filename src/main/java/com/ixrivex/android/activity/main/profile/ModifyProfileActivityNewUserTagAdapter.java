/*
 * Backs a two-row list: row type 0 shows a grid built from the item list, and row type 1 shows an
 * input box, an add button and a grid built from the full list. The two tag lists given to the
 * constructor are handed to the grid adapters that getView creates. Adding a tag writes both lists
 * to their preference stores and then broadcasts two actions. A receiver registered in the
 * constructor catches those actions, rereads both lists from the stores, refreshes the matching
 * grid and toggles the top row's empty and non-empty layouts. The receiver uses grid adapters and
 * layouts that getView stores in fields, so both rows must be bound with
 * needNotifyAdapterDatasetChanged set before a broadcast arrives, and the owner calls
 * unregisterReceiver when done.
 */
package com.ixrivex.android.activity.main.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.UserTag;
import com.ixrivex.android.apis.bean.UserTagMain;
import com.ixrivex.android.config.sharedpreference.api.AllUserTagListParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserTagListParamSharedPreference;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.GridViewInScrollView;

import java.util.ArrayList;

public class ModifyProfileActivityNewUserTagAdapter extends BaseAdapter {

	private static final String TAG = "ModifyProfileActivityNewUserTagAdapter";

	private Context context;
	private float density = 0.0f;
	private int deviceWidth = 0;
	private int deviceHeight = 0;

	private boolean isBusy = false;

	/**
	 * Rows of the outer list; each element's getItemType picks the row layout, so it must be 0 or
	 * 1.
	 */
	private ArrayList<UserTagMain> userTagMainArrayList = new ArrayList<UserTagMain>();
	
	/**
	 * Item list: drives the top grid and its empty or non-empty toggle; the add button appends new
	 * tags here and saves it through UserTagListParamSharedPreference.
	 */
	private ArrayList<UserTag> userTagItemArrayList = new ArrayList<UserTag>();
	/**
	 * Full list: drives the bottom grid and is searched, ignoring case, for duplicates before a
	 * tag is added; saved through AllUserTagListParamSharedPreference.
	 */
	private ArrayList<UserTag> userTagListItemArrayList = new ArrayList<UserTag>();

	/**
	 * When true, every getView of either row builds a new grid adapter from the current lists;
	 * when false, the grids keep whatever adapter they already had.
	 */
	private boolean needNotifyAdapterDatasetChanged = false;

	private ModifyProfileActivityNewUserTagReceiver modifyProfileActivityNewUserTagReceiver;

	/**
	 * Created in getView for row type 1 and refreshed by the receiver; null until that row is
	 * bound with the flag set.
	 */
	private ModifyProfileActivityNewUserTagAllAdapter modifyProfileActivityNewUserTagAllAdapter;

	/**
	 * Created in getView for row type 0 and refreshed by the receiver; null until that row is
	 * bound with the flag set.
	 */
	private ModifyProfileActivityNewUserTagAllOnAdapter modifyProfileActivityNewUserTagAllOnAdapter;

	/**
	 * Saved from the most recently bound top row so the receiver can toggle the same views.
	 */
	private LinearLayout idolDataUserTagTitleLinearLayout;

	private LinearLayout idolDataUserTagLinearLayout;
	
	/**
	 * Upper bound on a new tag's length as StringUtil.checkLenDefaultCharset reports it: a result
	 * of 6 is accepted, 7 is refused.
	 */
	private static final int USER_IDOL_TAG_MAX_LEN = 6;

	/**
	 * Stores the three list references as given, so tags added through this adapter also appear in
	 * the caller's lists until the receiver replaces the fields.
	 */
	public ModifyProfileActivityNewUserTagAdapter(Context mContext, ArrayList<UserTagMain> mUserTagMainArrayList, ArrayList<UserTag> mUserTagItemArrayList, ArrayList<UserTag> mUserTagListItemArrayList) {
		context = mContext;
		userTagMainArrayList = mUserTagMainArrayList;
		userTagItemArrayList = mUserTagItemArrayList;
		userTagListItemArrayList = mUserTagListItemArrayList;
		// Density and pixel size of the default display are read once here and written to the log.
		WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		density = outMetrics.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		Logger.LOG(TAG, ">>>>>+++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>+++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>+++++++deviceHeight ==" + deviceHeight);

		// Listens for the two actions this adapter sends after adding a tag; the receiver stays
		// registered until unregisterReceiver runs.
		IntentFilter filter = new IntentFilter();
		filter.addAction("modify_profile_update_user_tag_all_on");
		filter.addAction("modify_profile_update_user_tag_all");
		modifyProfileActivityNewUserTagReceiver = new ModifyProfileActivityNewUserTagReceiver();
		context.registerReceiver(modifyProfileActivityNewUserTagReceiver, filter);
	}

	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public ArrayList<UserTagMain> getUserTagMainArrayList() {
		return userTagMainArrayList;
	}

	/**
	 * Replaces the row list without calling notifyDataSetChanged; the caller must do that for the
	 * list to redraw.
	 */
	public void setUserTagMainArrayList(ArrayList<UserTagMain> mUserTagMainArrayList) {
		userTagMainArrayList = mUserTagMainArrayList;
	}

	public ArrayList<UserTag> getUserTagItemArrayList() {
		return userTagItemArrayList;
	}

	/**
	 * Replaces the reference used by later binds and adds; grid adapters already built are not
	 * told of the change here.
	 */
	public void setUserTagItemArrayList(ArrayList<UserTag> mUserTagItemArrayList) {
		this.userTagItemArrayList = mUserTagItemArrayList;
	}

	public ArrayList<UserTag> getUserTagListItemArrayList() {
		return userTagListItemArrayList;
	}

	public void setUserTagListItemArrayList(ArrayList<UserTag> mUserTagListItemArrayList) {
		this.userTagListItemArrayList = mUserTagListItemArrayList;
	}

	public boolean isNeedNotifyAdapterDatasetChanged() {
		return needNotifyAdapterDatasetChanged;
	}

	/**
	 * Takes effect on the next getView; setting it does not itself redraw anything.
	 */
	public void setNeedNotifyAdapterDatasetChanged(boolean needNotifyAdapterDatasetChanged) {
		this.needNotifyAdapterDatasetChanged = needNotifyAdapterDatasetChanged;
	}

	/**
	 * Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
	 * registered, so catching here lets a second call pass quietly.
	 */
	public void unregisterReceiver() {
		try {
			if (modifyProfileActivityNewUserTagReceiver != null) {
				context.unregisterReceiver(modifyProfileActivityNewUserTagReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		// A null row list counts as zero rows.
		if (userTagMainArrayList != null) {
			return userTagMainArrayList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the end give null instead of throwing.
		if (userTagMainArrayList != null && position < userTagMainArrayList.size()) {
			return userTagMainArrayList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Out-of-range positions fall back to BaseAdapter's default, which is type 0.
		if (userTagMainArrayList != null && position < userTagMainArrayList.size()) {
			return userTagMainArrayList.get(position).getItemType();
		}
		return super.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		int type = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>itemViewType ==" + type);
		Logger.LOG(TAG, ">>>>>>++++++itemType ==" + userTagMainArrayList.get(position).getItemType());
		// Type 0 binds the top row, type 1 the bottom row; any other type reaches the default
		// branch, which binds nothing.
		switch (type) {
		case 0: {
			UserTagMainTypeHeaderTopViewHolder userTagMainTypeHeaderTopViewHolder = null;
			// ListView only passes back a convertView of the same view type, so the tag holds the
			// holder class this branch expects.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.main_activity_modify_profile_new_user_tag_list_item_top, null);
				userTagMainTypeHeaderTopViewHolder = new UserTagMainTypeHeaderTopViewHolder();
				userTagMainTypeHeaderTopViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.root_view);
				userTagMainTypeHeaderTopViewHolder.idolDataUserTagRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_idol_data_user_tag);
				userTagMainTypeHeaderTopViewHolder.idolDataUserTagTitleRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_idol_data_user_tag_title);
				userTagMainTypeHeaderTopViewHolder.idolDataUserTagTitleTextView = (TextView) convertView.findViewById(R.id.tv_idol_data_user_tag_title);
				userTagMainTypeHeaderTopViewHolder.idolDataUserTagTitleLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_idol_data_user_tag_title);
				userTagMainTypeHeaderTopViewHolder.idolDataUserTagTextView = (TextView) convertView.findViewById(R.id.tv_idol_data_user_tag);
				userTagMainTypeHeaderTopViewHolder.idolDataUserTagLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_idol_data_user_tag);
				userTagMainTypeHeaderTopViewHolder.gridViewInScrollView = (GridViewInScrollView) convertView.findViewById(R.id.gridview);
				convertView.setTag(userTagMainTypeHeaderTopViewHolder);
			} else {
				userTagMainTypeHeaderTopViewHolder = (UserTagMainTypeHeaderTopViewHolder) convertView.getTag();
			}
			userTagMainTypeHeaderTopViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
				}
			});

			// Kept in fields so the receiver can toggle these exact views after a broadcast.
			idolDataUserTagTitleLinearLayout = userTagMainTypeHeaderTopViewHolder.idolDataUserTagTitleLinearLayout;
			idolDataUserTagLinearLayout = userTagMainTypeHeaderTopViewHolder.idolDataUserTagLinearLayout;
			// Example: with two items in the item list the title layout is hidden and the tag
			// layout shown; with a null or empty list it is the reverse.
			if (userTagItemArrayList != null && userTagItemArrayList.size() > 0) {
				Logger.LOG(TAG, ">>>>>>++++++userTagItemArrayList !=null>>>>>>");
				userTagMainTypeHeaderTopViewHolder.idolDataUserTagTitleLinearLayout.setVisibility(View.GONE);
				userTagMainTypeHeaderTopViewHolder.idolDataUserTagLinearLayout.setVisibility(View.VISIBLE);

			} else {
				Logger.LOG(TAG, ">>>>>>++++++userTagItemArrayList ==null>>>>>>");
				userTagMainTypeHeaderTopViewHolder.idolDataUserTagTitleLinearLayout.setVisibility(View.VISIBLE);
				userTagMainTypeHeaderTopViewHolder.idolDataUserTagLinearLayout.setVisibility(View.GONE);
			}
			if (needNotifyAdapterDatasetChanged) {
				Logger.LOG(TAG, ">>>>++++++++notifyAdapterDatasetChanged>>>>>>");
				userTagMainTypeHeaderTopViewHolder.gridViewInScrollView.setHaveScrollbar(false);
				userTagMainTypeHeaderTopViewHolder.gridViewInScrollView.setCacheColorHint(0);
				userTagMainTypeHeaderTopViewHolder.gridViewInScrollView.setSelector(new ColorDrawable(Color.TRANSPARENT));
				// A new adapter is built on every bind while the flag is set; it is given the
				// current list references, so it sees this adapter's lists at that moment.
				modifyProfileActivityNewUserTagAllOnAdapter = new ModifyProfileActivityNewUserTagAllOnAdapter(context, userTagItemArrayList, userTagListItemArrayList);
				userTagMainTypeHeaderTopViewHolder.gridViewInScrollView.setAdapter(modifyProfileActivityNewUserTagAllOnAdapter);
				modifyProfileActivityNewUserTagAllOnAdapter.setUserTagItemArrayList(userTagItemArrayList);
				modifyProfileActivityNewUserTagAllOnAdapter.notifyDataSetChanged();
			} else {
				Logger.LOG(TAG, ">>>>++++++++~notifyAdapterDatasetChanged>>>>>>");
			}
		}
			break;
		case 1: {
			UserTagMainTypeHeaderBottomViewHolder userTagMainTypeHeaderBottomViewHolder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.main_activity_modify_profile_new_user_tag_list_item_bottom, null);
				userTagMainTypeHeaderBottomViewHolder = new UserTagMainTypeHeaderBottomViewHolder();
				userTagMainTypeHeaderBottomViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
				userTagMainTypeHeaderBottomViewHolder.idolDataUserTagAddRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_idol_data_user_tag_add);
				userTagMainTypeHeaderBottomViewHolder.idolDatauserTagAddTitleRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_idol_data_user_tag_add_title);
				userTagMainTypeHeaderBottomViewHolder.idolDatauserTagAddTitleLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_idol_data_user_tag_add_title);
				userTagMainTypeHeaderBottomViewHolder.idolDatauserTagAddTitleTextView = (TextView) convertView.findViewById(R.id.tv_idol_data_user_tag_add_title);
				userTagMainTypeHeaderBottomViewHolder.idolDatauserTagAddLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_idol_data_user_tag_add);
				userTagMainTypeHeaderBottomViewHolder.idolDatauserTagAddEditText = (EditText) convertView.findViewById(R.id.edt_idol_data_user_tag_add);
				userTagMainTypeHeaderBottomViewHolder.idolDatauserTagAddTextView = (TextView) convertView.findViewById(R.id.tv_idol_data_user_tag_add);
				userTagMainTypeHeaderBottomViewHolder.gridViewInScrollView = (GridViewInScrollView) convertView.findViewById(R.id.gridview);
				convertView.setTag(userTagMainTypeHeaderBottomViewHolder);
			} else {
				userTagMainTypeHeaderBottomViewHolder = (UserTagMainTypeHeaderBottomViewHolder) convertView.getTag();
			}

			// Final local so the anonymous watcher and click listener below can reach the
			// EditText.
			final EditText idolDatauserTagAddEditText = userTagMainTypeHeaderBottomViewHolder.idolDatauserTagAddEditText;
			// The holder keeps its current watcher so a recycled row drops the old one before
			// adding a new one; without this each rebind would stack one more watcher on the same
			// EditText.
			if (userTagMainTypeHeaderBottomViewHolder.idolDatauserTagAddTextWatcher != null) {
				idolDatauserTagAddEditText.removeTextChangedListener(userTagMainTypeHeaderBottomViewHolder.idolDatauserTagAddTextWatcher);
			}
			userTagMainTypeHeaderBottomViewHolder.idolDatauserTagAddTextWatcher = new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

				}

				@Override
				public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

				}

				@Override
				public void afterTextChanged(Editable editable) {
					// Removes the first blank typed into the tag input and shows a tip
					try {
						// Only the pass with i equal to 0 can act: it scans the whole text, so j
						// is also the index in the Editable and delete(j, j + 1) removes exactly
						// that blank; if that pass finds no blank, no later substring holds one
						// either. Example: "ab c" finds j 2 and becomes "abc".
						String lastOneInput = editable.toString();
						boolean isArabicNumberFlag = false;
						for (int i = 0; i < lastOneInput.length(); i++) { //遍历字符串
							String tempInputSub = lastOneInput.substring(i);
							char[] tempChars = tempInputSub.toCharArray(); //把tempInputSub转换为字符类型的数组
							for (int j = 0; j < tempChars.length; j++) {
								if (tempChars[j] == ' ') {
									// isArabicNumberFlag is true only right after a blank is
									// found, and it breaks both loops.
									isArabicNumberFlag = true;
								} else {
									isArabicNumberFlag = false;
								}
								if (isArabicNumberFlag) {
									UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_modify_profile_blank_tip));
									// Changing the Editable inside afterTextChanged makes the
									// EditText call the watcher again, so "a b c" loses its two
									// blanks over two nested passes, each showing the tip.
									editable.delete(j, j + 1);
									break;
								}
							}
							if (isArabicNumberFlag) {
								break;
							}
						}
					} catch (Exception e) {
						// Failures are only logged so typing is not interrupted.
						Logger.LOG(TAG, e.toString());
					}
				}
			};
			idolDatauserTagAddEditText.addTextChangedListener(userTagMainTypeHeaderBottomViewHolder.idolDatauserTagAddTextWatcher);

			userTagMainTypeHeaderBottomViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
				}
			});

			userTagMainTypeHeaderBottomViewHolder.idolDatauserTagAddTextView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Logger.LOG(TAG, ">>>>>>++++++idolDatauserTagAddTextView onClick>>>>>>");
					
					// The limit reads the stored list, not userTagItemArrayList; with 7 or more
					// stored tags the max-size tip is shown and no other check runs, even for
					// empty input.
					ArrayList<UserTag> userTagArrayListTemp = UserTagListParamSharedPreference.getInstance().getUserTagListArrayList(context);
					if (userTagArrayListTemp != null && userTagArrayListTemp.size() >= 7) {
						Logger.LOG(TAG, ">>>>>>++++++userTagArrayListTemp.size >=7 ++++++");
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_modify_profile_user_tag_max_size));
					} else {
						Logger.LOG(TAG, ">>>>>>++++++userTagArrayListTemp.size >= 7 ++++++");
						String userTagItemStr = idolDatauserTagAddEditText.getText().toString();
						// toString never returns null, so this test rejects only the empty string;
						// input made only of spaces is already empty here because the watcher
						// strips every space.
						if (userTagItemStr != null && !userTagItemStr.equalsIgnoreCase("")) {

							// New tags start with tagOn 0 and itemType 0, and this one object is
							// added to both lists.
							UserTag userTag = new UserTag();
							userTag.setTag(userTagItemStr);
							userTag.setTagOn(0);
							userTag.setItemType(0);
							boolean isContain = false;
							// Example: "Cat" is refused when "cat" is already in the full list; a
							// null or empty full list means nothing counts as a duplicate.
							if (userTagListItemArrayList != null && userTagListItemArrayList.size() > 0) {
								for (int i = 0; i < userTagListItemArrayList.size(); i++) {
									UserTag userTagTemp = userTagListItemArrayList.get(i);
									if (userTagTemp.getTag() != null && userTagTemp.getTag().equalsIgnoreCase(userTagItemStr)) {
										isContain = true;
									}
								}
							}
							if (!isContain) {
								// Length is checked only after the duplicate test, so a too-long
								// duplicate gets the duplicate tip instead.
								if (StringUtil.checkLenDefaultCharset(userTagItemStr) > USER_IDOL_TAG_MAX_LEN) {
									UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_modify_profile_user_tag_max_len));
								} else {
									// Both lists are saved before broadcasting because the
									// receiver rereads them from the stores rather than using
									// these in-memory lists.
									userTagItemArrayList.add(userTag);
									if (userTagListItemArrayList != null) {
										userTagListItemArrayList.add(userTag);
									}
									Logger.LOG(TAG, ">>>>>>>===userTagItemArrayList ==" + userTagItemArrayList);
									UserTagListParamSharedPreference.getInstance().setUserTagListArrayList(context, userTagItemArrayList);
									Logger.LOG(TAG, ">>>>>>>===userTagListItemArrayList ==" + userTagListItemArrayList);
									AllUserTagListParamSharedPreference.getInstance().setUserTagListArrayList(context, userTagListItemArrayList);
									// The all_on action goes first and refreshes the top grid,
									// then the all action refreshes the bottom grid; sendBroadcast
									// returns at once, so the receiver runs afterwards on the main
									// thread.
									Intent intent = new Intent();
									intent.setAction("modify_profile_update_user_tag_all_on");
									context.sendBroadcast(intent);
									Intent intentMyAllTag = new Intent();
									intentMyAllTag.setAction("modify_profile_update_user_tag_all");
									context.sendBroadcast(intentMyAllTag);
									// The input is cleared on success and on a duplicate; after a
									// length error or an empty input the text stays for editing.
									idolDatauserTagAddEditText.setText("");
								}
							} else {
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_modify_profile_user_tag_add_same));
								idolDatauserTagAddEditText.setText("");
							}

						} else {
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_modify_profile_user_tag_add_empty));
						}
					}
				}
			});

			// Same rebuild rule as the top row, here with the adapter for the full list.
			if (needNotifyAdapterDatasetChanged) {
				Logger.LOG(TAG, ">>>>++++++++notifyAdapterDatasetChanged>>>>>>");
				userTagMainTypeHeaderBottomViewHolder.gridViewInScrollView.setHaveScrollbar(false);
				userTagMainTypeHeaderBottomViewHolder.gridViewInScrollView.setCacheColorHint(0);
				userTagMainTypeHeaderBottomViewHolder.gridViewInScrollView.setSelector(new ColorDrawable(Color.TRANSPARENT));
				modifyProfileActivityNewUserTagAllAdapter = new ModifyProfileActivityNewUserTagAllAdapter(context, userTagItemArrayList, userTagListItemArrayList);
				userTagMainTypeHeaderBottomViewHolder.gridViewInScrollView.setAdapter(modifyProfileActivityNewUserTagAllAdapter);
				modifyProfileActivityNewUserTagAllAdapter.setUserTagListItemArrayList(userTagListItemArrayList);
				modifyProfileActivityNewUserTagAllAdapter.notifyDataSetChanged();
			} else {
				Logger.LOG(TAG, ">>>>++++++++~notifyAdapterDatasetChanged>>>>>>");
			}
		}
			break;

		default:
			break;
		}
		return convertView;

	}

	/**
	 * View references for a type 0 row, kept in the row view's tag so a recycled row skips the
	 * findViewById lookups.
	 */
	class UserTagMainTypeHeaderTopViewHolder {
		public LinearLayout rootViewLinearLayout;
		public RelativeLayout idolDataUserTagRelativeLayout;
		public RelativeLayout idolDataUserTagTitleRelativeLayout;
		public TextView idolDataUserTagTitleTextView;
		public LinearLayout idolDataUserTagTitleLinearLayout;
		public TextView idolDataUserTagTextView;
		public LinearLayout idolDataUserTagLinearLayout;

		public GridViewInScrollView gridViewInScrollView;
	}

	/**
	 * View references for a type 1 row; it also holds the row's current TextWatcher so that
	 * watcher can be removed when the row is rebound.
	 */
	class UserTagMainTypeHeaderBottomViewHolder {
		public LinearLayout rootViewLinearLayout;
		public RelativeLayout idolDataUserTagAddRelativeLayout;
		public RelativeLayout idolDatauserTagAddTitleRelativeLayout;
		public LinearLayout idolDatauserTagAddTitleLinearLayout;
		public TextView idolDatauserTagAddTitleTextView;
		public LinearLayout idolDatauserTagAddLinearLayout;
		public EditText idolDatauserTagAddEditText;
		public TextWatcher idolDatauserTagAddTextWatcher;
		public TextView idolDatauserTagAddTextView;

		public GridViewInScrollView gridViewInScrollView;
	}

	/**
	 * Reacts to the two actions sent by the add button; registered without a handler, it runs on
	 * the main thread and may change views directly.
	 */
	class ModifyProfileActivityNewUserTagReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Both branches reload both lists from the stores and point this adapter's fields at
			// the results, so the references passed to the constructor are no longer the ones in
			// use; they differ only in which grid adapter they refresh.
			if (intent.getAction().equals("modify_profile_update_user_tag_all_on")) {
				Logger.LOG(TAG, ">>>>>>++++++modify_profile_update_user_tag_all_on>>>>>>");
				userTagItemArrayList = UserTagListParamSharedPreference.getInstance().getUserTagListArrayList(context);
				userTagListItemArrayList = AllUserTagListParamSharedPreference.getInstance().getUserTagListArrayList(context);
				// Uses the adapter getView created for row type 0 while
				// needNotifyAdapterDatasetChanged was true.
				modifyProfileActivityNewUserTagAllOnAdapter.setUserTagItemArrayList(userTagItemArrayList);
				modifyProfileActivityNewUserTagAllOnAdapter.setUserTagListItemArrayList(userTagListItemArrayList);
				modifyProfileActivityNewUserTagAllOnAdapter.notifyDataSetChanged();
				// Same visibility rule as in getView, applied to the views saved from the last
				// bound top row.
				if (userTagItemArrayList != null && userTagItemArrayList.size() > 0) {
					Logger.LOG(TAG, ">>>>>>++++++userTagItemArrayList !=null>>>>>>");
					idolDataUserTagTitleLinearLayout.setVisibility(View.GONE);
					idolDataUserTagLinearLayout.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++userTagItemArrayList ==null>>>>>>");
					idolDataUserTagTitleLinearLayout.setVisibility(View.VISIBLE);
					idolDataUserTagLinearLayout.setVisibility(View.GONE);
				}
			} else if (intent.getAction().equals("modify_profile_update_user_tag_all")) {
				Logger.LOG(TAG, ">>>>>>++++++modify_profile_update_user_tag_all>>>>>>");
				userTagItemArrayList = UserTagListParamSharedPreference.getInstance().getUserTagListArrayList(context);
				userTagListItemArrayList = AllUserTagListParamSharedPreference.getInstance().getUserTagListArrayList(context);
				// Uses the adapter getView created for row type 1 while
				// needNotifyAdapterDatasetChanged was true.
				modifyProfileActivityNewUserTagAllAdapter.setUserTagItemArrayList(userTagItemArrayList);
				modifyProfileActivityNewUserTagAllAdapter.setUserTagListItemArrayList(userTagListItemArrayList);
				modifyProfileActivityNewUserTagAllAdapter.notifyDataSetChanged();
				// The top row's layouts are toggled here too, since the item list was also
				// reloaded.
				if (userTagItemArrayList != null && userTagItemArrayList.size() > 0) {
					Logger.LOG(TAG, ">>>>>>++++++userTagItemArrayList !=null>>>>>>");
					idolDataUserTagTitleLinearLayout.setVisibility(View.GONE);
					idolDataUserTagLinearLayout.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++userTagItemArrayList ==null>>>>>>");
					idolDataUserTagTitleLinearLayout.setVisibility(View.VISIBLE);
					idolDataUserTagLinearLayout.setVisibility(View.GONE);
				}
			}
		}

	}
}
