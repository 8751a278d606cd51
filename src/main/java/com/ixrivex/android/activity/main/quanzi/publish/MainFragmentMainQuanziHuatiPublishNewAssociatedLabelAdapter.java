/*
 * Drives a two-row list for tagging one video: a row of item type 0 shows the tags chosen for the
 * video in a nested grid, and a row of item type 1 has a text field, an add button and a nested
 * grid of all known tags. The add button appends a tag to both tag lists, saves each list to its
 * own shared preference under video_id, then broadcasts two actions. The receiver registered in
 * the constructor handles those actions by reloading both lists from preferences, pushing them
 * into the nested grid adapters and toggling the type-0 row's placeholder and tag area. The nested
 * adapters and layout references are only set inside getView, so a bind with
 * needNotifyAdapterDatasetChanged set to true must happen before any broadcast arrives.
 * unregisterReceiver must be called by the owner once the adapter is no longer used.
 */
package com.ixrivex.android.activity.main.quanzi.publish;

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
import com.ixrivex.android.apis.bean.VideoTag;
import com.ixrivex.android.apis.bean.VideoTagMain;
import com.ixrivex.android.config.sharedpreference.api.AllVideoTagListParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.VideoTagListParamSharedPreference;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.GridViewInScrollView;

import java.util.ArrayList;

/** 
 * Idol标签适配器
 */
public class MainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter extends BaseAdapter {

	private static final String TAG = "MainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter";

	/**
	 * Upper bound for the value StringUtil.checkLenDefaultCharset returns for a new tag; a tag
	 * measuring 17 is rejected with a toast, and one measuring 16 is accepted.
	 */
	private static final int USER_IDOL_TAG_MAX_LEN = 16;

	private Context context;

	/**
	 * One entry per list row; each entry's getItemType picks the layout, 0 for the chosen-tags row
	 * and 1 for the add row.
	 */
	private ArrayList<VideoTagMain> videoTagMainArrayList = new ArrayList<VideoTagMain>();

	/**
	 * Only read and written through its accessors here; nothing else in this adapter consults it.
	 */
	private boolean isBusy;

	/**
	 * References to the layouts of the most recently bound type-0 row, kept so the receiver can
	 * switch between placeholder and tag area without a rebind.
	 */
	private LinearLayout idolDataVideoTagTitleLinearLayout;
	private LinearLayout idolDataVideoTagLinearLayout;

	/**
	 * Nested grid adapters, created only in getView while needNotifyAdapterDatasetChanged is true;
	 * the receiver calls methods on them when a broadcast arrives.
	 */
	private MainFragmentMainQuanziHuatiPublishNewAssociatedLabelAllAdapter mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAllAdapter;
	private MainFragmentMainQuanziHuatiPublishNewAssociatedLabelAllOnAdapter mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAllOnAdapter;

	private String video_id;

	/**
	 * Tags chosen for this video, stored through VideoTagListParamSharedPreference under video_id;
	 * its size decides the type-0 row's visibility and is capped at seven by the add button.
	 */
	private ArrayList<VideoTag> videoTagItemArrayList = new ArrayList<VideoTag>();

	/**
	 * Every tag known for this video, stored through AllVideoTagListParamSharedPreference under
	 * video_id; the add button checks it for duplicates.
	 */
	private ArrayList<VideoTag> videoTagListItemArrayList = new ArrayList<VideoTag>();

	/**
	 * When true, each bind of a row creates a fresh nested adapter for its grid; when false, the
	 * grid keeps whatever adapter it already had.
	 */
	private boolean needNotifyAdapterDatasetChanged = false;

	private MainFragmentMainQuanziHuatiPublishNewAssociatedLabelTagReceiver mainFragmentMainQuanziHuatiPublishNewAssociatedLabelTagReceiver;

	/**
	 * Screen metrics read once in the constructor; this adapter only logs them.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;

	/**
	 * The lists are kept as the references passed in, so tags added by the add button also appear
	 * in the caller's lists until the receiver swaps in lists loaded from preferences.
	 */
	public MainFragmentMainQuanziHuatiPublishNewAssociatedLabelAdapter(Context context, String video_id, ArrayList<VideoTagMain> videoTagMainArrayList, ArrayList<VideoTag> videoTagItemArrayList, ArrayList<VideoTag> videoTagListItemArrayList) {
		this.context = context;
		this.video_id = video_id;
		this.videoTagMainArrayList = videoTagMainArrayList;
		this.videoTagItemArrayList = videoTagItemArrayList;
		this.videoTagListItemArrayList = videoTagListItemArrayList;

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display d = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		d.getMetrics(metrics);
		density = metrics.density;
		deviceWidth = d.getWidth();
		deviceHeight = d.getHeight();
		Logger.LOG(TAG, ">>>>>+++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>+++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>+++++++deviceHeight ==" + deviceHeight);

		// The add button sends these two actions, so an add in this adapter comes back through its
		// own receiver to refresh both grids.
		IntentFilter filter = new IntentFilter();
		filter.addAction("modify_quanzi_huati_video_label_update_user_tag_all_on");
		filter.addAction("modify_quanzi_huati_video_label_update_user_tag_all");
		mainFragmentMainQuanziHuatiPublishNewAssociatedLabelTagReceiver = new MainFragmentMainQuanziHuatiPublishNewAssociatedLabelTagReceiver();
		// Registration is tied to the given context; pair it with unregisterReceiver to release
		// the receiver.
		this.context.registerReceiver(mainFragmentMainQuanziHuatiPublishNewAssociatedLabelTagReceiver, filter);
	}

	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public String getVideo_id() {
		return video_id;
	}

	public void setVideo_id(String video_id) {
		this.video_id = video_id;
	}

	public ArrayList<VideoTagMain> getVideoTagMainArrayList() {
		return videoTagMainArrayList;
	}

	public void setVideoTagMainArrayList(ArrayList<VideoTagMain> videoTagMainArrayList) {
		this.videoTagMainArrayList = videoTagMainArrayList;
	}

	public ArrayList<VideoTag> getVideoTagItemArrayList() {
		return videoTagItemArrayList;
	}

	public void setVideoTagItemArrayList(ArrayList<VideoTag> videoTagItemArrayList) {
		this.videoTagItemArrayList = videoTagItemArrayList;
	}

	public ArrayList<VideoTag> getVideoTagListItemArrayList() {
		return videoTagListItemArrayList;
	}

	public void setVideoTagListItemArrayList(ArrayList<VideoTag> videoTagListItemArrayList) {
		this.videoTagListItemArrayList = videoTagListItemArrayList;
	}

	public boolean isNeedNotifyAdapterDatasetChanged() {
		return needNotifyAdapterDatasetChanged;
	}

	public void setNeedNotifyAdapterDatasetChanged(boolean needNotifyAdapterDatasetChanged) {
		this.needNotifyAdapterDatasetChanged = needNotifyAdapterDatasetChanged;
	}

	// 注销广播接收器
	public void unregisterReceiver() {
		try {
			if (null != mainFragmentMainQuanziHuatiPublishNewAssociatedLabelTagReceiver)
				context.unregisterReceiver(mainFragmentMainQuanziHuatiPublishNewAssociatedLabelTagReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 标签接收器
	class MainFragmentMainQuanziHuatiPublishNewAssociatedLabelTagReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

			// The all_on action refreshes the chosen-tags grid of the type-0 row.
			if (intent.getAction().equals("modify_quanzi_huati_video_label_update_user_tag_all_on")) {
				Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainQuanziHuatiPublishNewAssociatedLabelTagReceiver modify_quanzi_huati_video_label_update_user_tag_all_on>>>>>>");

				// Both fields are replaced, so later binds and the add button work with the stored
				// lists from here on.
				videoTagItemArrayList = VideoTagListParamSharedPreference.getInstance().getVideoTagListArrayList(context, video_id);
				videoTagListItemArrayList = AllVideoTagListParamSharedPreference.getInstance().getVideoTagListArrayList(context, video_id);

				mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAllOnAdapter.setVideoTagItemArrayList(videoTagItemArrayList);
				mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAllOnAdapter.setVideoTagListItemArrayList(videoTagListItemArrayList);
				mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAllOnAdapter.notifyDataSetChanged();

				// A non-empty chosen-tag list hides the placeholder and shows the tag area; an
				// empty or null list does the reverse.
				if (null != videoTagItemArrayList && videoTagItemArrayList.size() > 0) {
					Logger.LOG(TAG, ">>>>>>++++++videoTagItemArrayList !=null>>>>>>");
					idolDataVideoTagTitleLinearLayout.setVisibility(View.GONE);
					idolDataVideoTagLinearLayout.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++videoTagItemArrayList ==null>>>>>>");
					idolDataVideoTagTitleLinearLayout.setVisibility(View.VISIBLE);
					idolDataVideoTagLinearLayout.setVisibility(View.GONE);
				}
			} else if (intent.getAction().equals("modify_quanzi_huati_video_label_update_user_tag_all")) {
				Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainQuanziHuatiPublishNewAssociatedLabelTagReceiver modify_quanzi_huati_video_label_update_user_tag_all>>>>>>");

				videoTagItemArrayList = VideoTagListParamSharedPreference.getInstance().getVideoTagListArrayList(context, video_id);
				videoTagListItemArrayList = AllVideoTagListParamSharedPreference.getInstance().getVideoTagListArrayList(context, video_id);

				mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAllAdapter.setVideoTagItemArrayList(videoTagItemArrayList);
				mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAllAdapter.setVideoTagListItemArrayList(videoTagListItemArrayList);
				mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAllAdapter.notifyDataSetChanged();

				if (null != videoTagItemArrayList && videoTagItemArrayList.size() > 0) {
					Logger.LOG(TAG, ">>>>>>++++++videoTagItemArrayList !=null>>>>>>");
					idolDataVideoTagTitleLinearLayout.setVisibility(View.GONE);
					idolDataVideoTagLinearLayout.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++videoTagItemArrayList ==null>>>>>>");
					idolDataVideoTagTitleLinearLayout.setVisibility(View.VISIBLE);
					idolDataVideoTagLinearLayout.setVisibility(View.GONE);
				}
			}

		}
	}

	@Override
	public int getCount() {
		// A null row list yields zero rows.
		if (null != videoTagMainArrayList) {
			return videoTagMainArrayList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for positions at or past the end of the row list.
		if (null != videoTagMainArrayList && position < videoTagMainArrayList.size())
			return videoTagMainArrayList.get(position);
		else
			return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// The type comes from the row entry; outside the list it falls back to BaseAdapter's
		// default of 0.
		if (null != videoTagMainArrayList && position < videoTagMainArrayList.size()) {
			return videoTagMainArrayList.get(position).getItemType();
		} else
			return super.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		// Two row types; every entry's item type has to stay at 0 or 1, because ListView recycling
		// needs types in 0 to getViewTypeCount() - 1.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Any type other than 0 or 1 skips both cases and returns convertView as given.
		final int currentItemType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>itemViewType ==" + currentItemType);

		Logger.LOG(TAG, ">>>>>>++++++itemType ==" + videoTagMainArrayList.get(position).getItemType());

		switch (currentItemType) {
		case 0:
			VideoTagMainTypeHeaderTopViewHolder videoTagMainTypeHeaderTopViewHolder;
			// Child views are looked up once when the row is inflated and kept in a holder set as
			// the view's tag, so recycled rows skip findViewById.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_main_quanzi_huati_publish_new_associated_label_tag_list_item_top, null);
				videoTagMainTypeHeaderTopViewHolder = new VideoTagMainTypeHeaderTopViewHolder();
				videoTagMainTypeHeaderTopViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.root_view);
				videoTagMainTypeHeaderTopViewHolder.idolDataVideoTagRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_idol_data_video_tag);
				videoTagMainTypeHeaderTopViewHolder.idolDataVideoTagTitleRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_idol_data_video_tag_title);
				videoTagMainTypeHeaderTopViewHolder.idolDataVideoTagTitleTextView = (TextView) convertView.findViewById(R.id.tv_idol_data_video_tag_title);
				videoTagMainTypeHeaderTopViewHolder.idolDataVideoTagTitleLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_idol_data_video_tag_title);
				videoTagMainTypeHeaderTopViewHolder.idolDataVideoTagTextView = (TextView) convertView.findViewById(R.id.tv_idol_data_video_tag);
				videoTagMainTypeHeaderTopViewHolder.idolDataVideoTagLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_idol_data_video_tag);
				videoTagMainTypeHeaderTopViewHolder.gridViewInScrollView = (GridViewInScrollView) convertView.findViewById(R.id.gridview);
				convertView.setTag(videoTagMainTypeHeaderTopViewHolder);
			} else {
				videoTagMainTypeHeaderTopViewHolder = (VideoTagMainTypeHeaderTopViewHolder) convertView.getTag();
			}

			// Setting a listener makes the row root clickable; the handler only logs.
			videoTagMainTypeHeaderTopViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
				}
			});
			// These fields point at the latest bound type-0 row, which is the one the receiver
			// later updates.
			idolDataVideoTagTitleLinearLayout = videoTagMainTypeHeaderTopViewHolder.idolDataVideoTagTitleLinearLayout;
			idolDataVideoTagLinearLayout = videoTagMainTypeHeaderTopViewHolder.idolDataVideoTagLinearLayout;

			// Same visibility rule the receiver applies, so a rebind and a broadcast give the same
			// result.
			if (null != videoTagItemArrayList && videoTagItemArrayList.size() > 0) {
				Logger.LOG(TAG, ">>>>>>++++++videoTagItemArrayList !=null>>>>>>");
				videoTagMainTypeHeaderTopViewHolder.idolDataVideoTagTitleLinearLayout.setVisibility(View.GONE);
				videoTagMainTypeHeaderTopViewHolder.idolDataVideoTagLinearLayout.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++videoTagItemArrayList ==null>>>>>>");
				videoTagMainTypeHeaderTopViewHolder.idolDataVideoTagTitleLinearLayout.setVisibility(View.VISIBLE);
				videoTagMainTypeHeaderTopViewHolder.idolDataVideoTagLinearLayout.setVisibility(View.GONE);
			}

			// The grid is set up and given a new chosen-tags adapter built from the current lists;
			// that adapter instance is the one the receiver refreshes afterwards.
			if (needNotifyAdapterDatasetChanged) {
				Logger.LOG(TAG, ">>>>++++++++notifyAdapterDatasetChanged>>>>>>");
				videoTagMainTypeHeaderTopViewHolder.gridViewInScrollView.setHaveScrollbar(false);
				videoTagMainTypeHeaderTopViewHolder.gridViewInScrollView.setCacheColorHint(0);
				videoTagMainTypeHeaderTopViewHolder.gridViewInScrollView.setSelector(new ColorDrawable(Color.TRANSPARENT));
				mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAllOnAdapter = new MainFragmentMainQuanziHuatiPublishNewAssociatedLabelAllOnAdapter(context, video_id, videoTagItemArrayList, videoTagListItemArrayList);
				videoTagMainTypeHeaderTopViewHolder.gridViewInScrollView.setAdapter(mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAllOnAdapter);
				mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAllOnAdapter.setVideoTagItemArrayList(videoTagItemArrayList);
				mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAllOnAdapter.notifyDataSetChanged();
			} else {
				Logger.LOG(TAG, ">>>>++++++++~notifyAdapterDatasetChanged>>>>>>");
			}
			break;
		case 1:
			VideoTagMainTypeHeaderBottomViewHolder videoTagMainTypeHeaderBottomViewHolder;
			// Same holder pattern for the add row's layout.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_main_quanzi_huati_publish_new_associated_label_tag_list_item_bottom, null);
				videoTagMainTypeHeaderBottomViewHolder = new VideoTagMainTypeHeaderBottomViewHolder();
				videoTagMainTypeHeaderBottomViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
				videoTagMainTypeHeaderBottomViewHolder.idolDataVideoTagAddRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_idol_data_video_tag_add);
				videoTagMainTypeHeaderBottomViewHolder.idolDataVideoTagAddTitleRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_idol_data_video_tag_add_title);
				videoTagMainTypeHeaderBottomViewHolder.idolDataVideoTagAddTitleLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_idol_data_video_tag_add_title);
				videoTagMainTypeHeaderBottomViewHolder.idolDataVideoTagAddTitleTextView = (TextView) convertView.findViewById(R.id.tv_idol_data_video_tag_add_title);
				videoTagMainTypeHeaderBottomViewHolder.idolDataVideoTagAddLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_idol_data_video_tag_add);
				videoTagMainTypeHeaderBottomViewHolder.idolDataVideoTagAddEditText = (EditText) convertView.findViewById(R.id.edt_idol_data_video_tag_add);
				videoTagMainTypeHeaderBottomViewHolder.idolDataVideoTagAddTextView = (TextView) convertView.findViewById(R.id.tv_idol_data_video_tag_add);
				videoTagMainTypeHeaderBottomViewHolder.gridViewInScrollView = (GridViewInScrollView) convertView.findViewById(R.id.gridview);
				convertView.setTag(videoTagMainTypeHeaderBottomViewHolder);
			} else {
				videoTagMainTypeHeaderBottomViewHolder = (VideoTagMainTypeHeaderBottomViewHolder) convertView.getTag();
			}

			// Held in a final local so the watcher and the add button's listener can reach the
			// field.
			final EditText idolDataVideoTagAddEditText = videoTagMainTypeHeaderBottomViewHolder.idolDataVideoTagAddEditText;

			// Removes spaces from tag input and shows a toast each time one is removed.
			idolDataVideoTagAddEditText.addTextChangedListener(new TextWatcher() {

				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				public void afterTextChanged(Editable s) {
					try {
						boolean space = false;
						String str = s.toString();
						// For i = 0 the inner loop scans the whole string, so the first space is
						// found at its true index j and the loops exit; e.g. "ab c" finds j = 2,
						// deletes it and leaves "abc". Each deletion edits the text again and runs
						// this watcher again, removing the next space, until none remain.
						for (int i = 0; i < str.length(); i++) {
							for (int j = 0; j < str.substring(i).toCharArray().length; j++) {
								if (str.substring(i).toCharArray()[j] == ' ') {
									space = true;
								} else {
									space = false;
								}
								if (space == true) {
									UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_modify_profile_blank_tip));
									s.delete(j, j + 1);
									break;
								}
							}
							if (space == true) {
								break;
							}
						}
						if (space == false)
							return;
					} catch (Exception e) {
						Logger.LOG(TAG, e.toString());
					}
				}
			});

			// As for the top row, the listener makes the root clickable and only logs.
			videoTagMainTypeHeaderBottomViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
				}
			});

			// Validates the typed tag and, if accepted, stores it and broadcasts the update.
			videoTagMainTypeHeaderBottomViewHolder.idolDataVideoTagAddTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Logger.LOG(TAG, ">>>>>>++++++idolDataVideoTagAddTextView onClick>>>>>>");

					// The limit is checked against the stored chosen tags, not the in-memory list;
					// e.g. seven stored tags give a toast, six allow one more.
					ArrayList<VideoTag> videoTagArrayListTemp = VideoTagListParamSharedPreference.getInstance().getVideoTagListArrayList(context, video_id);
					if (null != videoTagArrayListTemp && videoTagArrayListTemp.size() >= 7) {
						Logger.LOG(TAG, ">>>>>>++++++videoTagArrayListTemp.size >=7 ++++++");
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_modify_idol_quanzi_huati_video_tag_max_size));
					} else {
						Logger.LOG(TAG, ">>>>>>++++++videoTagArrayListTemp.size >= 7 ++++++");
						String tagString = idolDataVideoTagAddEditText.getText().toString();
						// Empty input gives a toast and changes nothing.
						if (null != tagString && !tagString.equalsIgnoreCase("")) {

							// New tags start with tagOn 0 and itemType 0.
							VideoTag videoTagTemp = new VideoTag();
							videoTagTemp.setTag(tagString);
							videoTagTemp.setTagOn(0);
							videoTagTemp.setItemType(0);
							boolean tagIsSame = false;
							// Duplicates are matched without regard to case across all known tags,
							// e.g. "Music" matches an existing "music"; the loop only sets a flag
							// and keeps scanning.
							for (int i = 0; i < videoTagListItemArrayList.size(); i++) {
								VideoTag videoTag = videoTagListItemArrayList.get(i);
								if (videoTag.getTag() != null && videoTag.getTag().equalsIgnoreCase(tagString)) {
									tagIsSame = true;
								}
							}
							if (!tagIsSame) {
								// The length limit is checked only for tags that are not
								// duplicates.
								if (StringUtil.checkLenDefaultCharset(tagString) > USER_IDOL_TAG_MAX_LEN) {
									UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_modify_idol_quanzi_huati_video_tag_max_len));
								} else {
									// The tag goes into both lists, each list is saved under
									// video_id, then both actions are broadcast so the receiver
									// reloads the lists and refreshes both grids, and the input is
									// cleared.
									videoTagItemArrayList.add(videoTagTemp);
									videoTagListItemArrayList.add(videoTagTemp);
									Logger.LOG(TAG, ">>>>>>>===videoTagItemArrayList ==" + String.valueOf(videoTagItemArrayList));
									VideoTagListParamSharedPreference.getInstance().setVideoTagListArrayList(context, videoTagItemArrayList, video_id);
									Logger.LOG(TAG, ">>>>>>>===videoTagListItemArrayList ==" + String.valueOf(videoTagListItemArrayList));
									AllVideoTagListParamSharedPreference.getInstance().setVideoTagListArrayList(context, videoTagListItemArrayList, video_id);
									Intent videoLabelImmediatelyUpdateUserTagAllOnIntent = new Intent();
									videoLabelImmediatelyUpdateUserTagAllOnIntent.setAction("modify_quanzi_huati_video_label_update_user_tag_all_on");
									context.sendBroadcast(videoLabelImmediatelyUpdateUserTagAllOnIntent);
									Intent videoLabelImmediatelyUpdateUserTagAllIntent = new Intent();
									videoLabelImmediatelyUpdateUserTagAllIntent.setAction("modify_quanzi_huati_video_label_update_user_tag_all");
									context.sendBroadcast(videoLabelImmediatelyUpdateUserTagAllIntent);
									idolDataVideoTagAddEditText.setText("");
								}
							} else {
								// A duplicate gives a toast and clears the input without storing
								// anything.
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_modify_idol_quanzi_huati_video_tag_add_same));
								idolDataVideoTagAddEditText.setText("");
							}
						} else {
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_modify_idol_quanzi_huati_video_tag_add_empty));
						}
					}
				}
			});

			// Like the top row, a new all-tags adapter is built from the current lists only while
			// the flag is true; the receiver later refreshes this instance.
			if (needNotifyAdapterDatasetChanged) {
				Logger.LOG(TAG, ">>>>++++++++notifyAdapterDatasetChanged>>>>>>");
				videoTagMainTypeHeaderBottomViewHolder.gridViewInScrollView.setHaveScrollbar(false);
				videoTagMainTypeHeaderBottomViewHolder.gridViewInScrollView.setCacheColorHint(0);
				videoTagMainTypeHeaderBottomViewHolder.gridViewInScrollView.setSelector(new ColorDrawable(Color.TRANSPARENT));
				mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAllAdapter = new MainFragmentMainQuanziHuatiPublishNewAssociatedLabelAllAdapter(context, video_id, videoTagItemArrayList, videoTagListItemArrayList);
				videoTagMainTypeHeaderBottomViewHolder.gridViewInScrollView.setAdapter(mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAllAdapter);
				mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAllAdapter.setVideoTagListItemArrayList(videoTagListItemArrayList);
				mainFragmentMainQuanziHuatiPublishNewAssociatedLabelAllAdapter.notifyDataSetChanged();
			} else {
				Logger.LOG(TAG, ">>>>++++++++~notifyAdapterDatasetChanged>>>>>>");
			}
			break;

		}
		return convertView;
	}

	/**
	 * Cached child views of a type-0 row, filled once at inflation.
	 */
	class VideoTagMainTypeHeaderTopViewHolder {
		LinearLayout rootViewLinearLayout;
		RelativeLayout idolDataVideoTagRelativeLayout;
		RelativeLayout idolDataVideoTagTitleRelativeLayout;
		TextView idolDataVideoTagTitleTextView;
		LinearLayout idolDataVideoTagTitleLinearLayout;
		TextView idolDataVideoTagTextView;
		LinearLayout idolDataVideoTagLinearLayout;
		GridViewInScrollView gridViewInScrollView;
	}

	/**
	 * Cached child views of a type-1 row, including the input field and add button the listeners
	 * above use.
	 */
	class VideoTagMainTypeHeaderBottomViewHolder {
		LinearLayout rootViewLinearLayout;
		RelativeLayout idolDataVideoTagAddRelativeLayout;
		RelativeLayout idolDataVideoTagAddTitleRelativeLayout;
		LinearLayout idolDataVideoTagAddTitleLinearLayout;
		TextView idolDataVideoTagAddTitleTextView;
		LinearLayout idolDataVideoTagAddLinearLayout;
		EditText idolDataVideoTagAddEditText;
		TextView idolDataVideoTagAddTextView;
		GridViewInScrollView gridViewInScrollView;
	}

}
