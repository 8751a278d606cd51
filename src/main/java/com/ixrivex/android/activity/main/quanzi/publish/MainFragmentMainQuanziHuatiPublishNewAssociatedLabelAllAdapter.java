/*
 * Binds a list of every available video tag to rows with an "on" and an "off" label stacked in the
 * same spot, and toggles a tag's selection when either label or the row is clicked. Two lists are
 * shared with the caller: videoTagListItemArrayList drives the rows and holds each tag's tagOn
 * state, while videoTagItemArrayList collects the selected tags. Each toggle updates both lists
 * and writes them to two preference stores keyed by video_id, swaps which label is visible, then
 * sends two broadcasts. Selecting is refused with a toast once the stored selected list holds
 * seven or more tags.
 */
package com.ixrivex.android.activity.main.quanzi.publish;

import android.content.Context;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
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
import com.ixrivex.android.apis.bean.VideoTag;
import com.ixrivex.android.config.sharedpreference.api.AllVideoTagListParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.VideoTagListParamSharedPreference;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainFragmentMainQuanziHuatiPublishNewAssociatedLabelAllAdapter extends BaseAdapter {
	
	/**
	 * ------------------------------------------------------------------------
	 * Data
	 * ------------------------------------------------------------------------
	 */
		
	private static final String TAG = "MainFragmentMainQuanziHuatiPublishNewAssociatedLabelAllAdapter";
	
	/**
	 * Key under which both preference stores save the lists; the click handlers read this field at
	 * click time, so setVideo_id affects later clicks.
	 */
	private String video_id;
	/**
	 * Selected tags; the click handlers add to and remove from this list directly, so the caller's
	 * list object changes too.
	 */
	private ArrayList<VideoTag> videoTagItemArrayList = new ArrayList<VideoTag> ();;
	/**
	 * Every tag shown, one per row, each carrying its own tagOn value; getCount, getItem and
	 * getView all index into it by position.
	 */
	private ArrayList<VideoTag> videoTagListItemArrayList = new ArrayList<VideoTag> ();;
 
	private Context context;

	/**
	 * Filled from the default display in the constructor and only logged in this adapter.
	 */
	private int deviceWidth = 0;
	private int deviceHeight = 0;

	private float density = 1.0f;

	private boolean isBusy;
	
	/**
	 * Length limit passed to StringUtil.cutLenFooterGbk for both label texts in getView.
	 */
	public static final int USER_TAG_MAX_LEN = 16;
	
	
	/**
	 * Keeps the given lists by reference, not as copies, so toggles made here show up in the
	 * caller's lists and the caller's edits show up here.
	 */
	public MainFragmentMainQuanziHuatiPublishNewAssociatedLabelAllAdapter(Context context, String video_id, ArrayList<VideoTag> videoTagItemArrayList, ArrayList<VideoTag> videoTagListItemArrayList) {
		this.context = context;
		this.video_id = video_id;
		this.videoTagItemArrayList = videoTagItemArrayList;
		this.videoTagListItemArrayList = videoTagListItemArrayList;

		final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics); 
		density = metrics.density;
		deviceWidth = display.getWidth(); 
		deviceHeight = display.getHeight();
        Logger.LOG(TAG, ">>>>>+++++++density ==" + density);
        Logger.LOG(TAG, ">>>>>+++++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>+++++++deviceHeight ==" + deviceHeight);
		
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
	
	
	public ArrayList<VideoTag> getVideoTagItemArrayList() {
		return videoTagItemArrayList;
	}

	/**
	 * Swapping the list takes effect on the next click, since the listeners read the field rather
	 * than a captured copy.
	 */
	public void setVideoTagItemArrayList(ArrayList<VideoTag> videoTagItemArrayList) {
		this.videoTagItemArrayList = videoTagItemArrayList;
	}
	
	public ArrayList<VideoTag> getVideoTagListItemArrayList() {
		return videoTagListItemArrayList;
	}

	public void setVideoTagListItemArrayList(ArrayList<VideoTag> videoTagListItemArrayList) {
		this.videoTagListItemArrayList = videoTagListItemArrayList;
	}

	@Override
	public int getCount() {
		
		// A null list yields an empty adapter rather than an exception.
		if(videoTagListItemArrayList != null) {
			return videoTagListItemArrayList.size();
		}
		
		return 0;
	}

	@Override
	public Object getItem(int position) {

		// Only the upper bound is checked; a position beyond the list returns null.
		if(videoTagListItemArrayList != null && position < videoTagListItemArrayList.size()) {
			return videoTagListItemArrayList.get(position);
		}
		
		return null;
	}

	@Override
	public long getItemId(int position) {

		// Uses the row position as its id, so ids are not stable if the list is reordered.
		return position;
	}
	
	/**
	 * Caches the row's views in the inflated view's tag so recycled rows skip the findViewById
	 * lookups.
	 */
	class VideoTagMainTypeViewHolder {
		
		RelativeLayout rootViewRelativeLayout;
		TextView idolDataVideoTagOnTextView;
		TextView idolDataVideoTagOffTextView;
	}

	@Override
	public int getViewTypeCount() {
		// One view type means ListView recycles any row view for any position, which fits because
		// getView inflates a single layout.
		return 1;
	}
	
	@Override
	public int getItemViewType(int position) {

		
		// Reads the type stored on the tag itself; out of range it falls back to BaseAdapter's
		// default of 0.
		if(videoTagListItemArrayList != null && position < videoTagListItemArrayList.size()) {
			return videoTagListItemArrayList.get(position).getItemType();
		} else {
			return super.getItemViewType(position);
		}
	}
	

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		// Only type 0 gets inflated and bound below; for any other type the convertView passed in
		// is returned unchanged.
		final int itemViewType = getItemViewType(position);
		
		Logger.LOG(TAG, ">>>>>itemViewType ==" + itemViewType);

		// Indexes the list directly with no bounds check, relying on ListView asking only for
		// positions below getCount.
		int itemType = videoTagListItemArrayList.get(position).getItemType();
		// Held as a final local so the click listeners below can match this row's tag by name
		// against the selected list.
		final String tag = videoTagListItemArrayList.get(position).getTag();
		
		Logger.LOG(TAG, ">>>>>>++++++itemType ==" + itemType);
		Logger.LOG(TAG, ">>>>>>++++++tag ==" + tag);
		Logger.LOG(TAG, ">>>>>>++++++tagOn ==" + videoTagListItemArrayList.get(position).getTagOn());
		
		if(itemViewType == 0) {
			
			final VideoTagMainTypeViewHolder holder;
			
			// A fresh view gets its holder built here; a recycled one reuses the holder stored by
			// setTag.
			if (convertView == null) {

				// Inflated with a null parent, so layout params on the item's root are not applied
				// from the parent.
				convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_main_quanzi_huati_publish_new_associated_label_tag_all_list_item, null);

				holder = new VideoTagMainTypeViewHolder();

				holder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.root_view);
				holder.idolDataVideoTagOnTextView = (TextView) convertView.findViewById(R.id.tv_idol_data_video_tag_on);

				holder.idolDataVideoTagOffTextView = (TextView) convertView.findViewById(R.id.tv_idol_data_video_tag_off);

				convertView.setTag(holder);
			
			} else {
				holder = (VideoTagMainTypeViewHolder) convertView.getTag();
			}
			// The listeners capture these exact views, so a click flips visibility on the row that
			// was bound, not on another row.
			final TextView idolDataVideoTagOnTextViewTemp = holder.idolDataVideoTagOnTextView;
			final TextView idolDataVideoTagOffTextViewTemp = holder.idolDataVideoTagOffTextView;
	        
			// tagOn: 0 = selected, 1 = not selected; at most 7 tags may be selected
        	holder.idolDataVideoTagOnTextView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Listeners are set again on every bind, so after recycling they capture the
					// current position and tag instead of a stale row's.
					Logger.LOG(TAG, ">>>>>>++++++idolDataVideoTagOnTextView onClick>>>>>>" );
					
					// Deselect path: runs when the row's tag is currently on.
					if (videoTagListItemArrayList.get(position).getTagOn() == 0) {
						Logger.LOG(TAG, ">>>>>>++++++video_tag_status_on>>>>>>" );
						// Drops selected entries whose tag equals this row's tag, ignoring case,
						// so the match is by text rather than by object identity.
						for(int i = 0; i < videoTagItemArrayList.size(); i ++) {
							VideoTag videoTag = videoTagItemArrayList.get(i);
							if(videoTag != null && videoTag.getTag() != null && videoTag.getTag().equalsIgnoreCase(tag)) {
								Logger.LOG(TAG, ">>>>>>++++++videoTag !=null>>>>>>" );
								videoTagItemArrayList.remove(i);
							} else {
								Logger.LOG(TAG, ">>>>>>++++++videoTag ==null>>>>>>" );
							}
						}
						
						Logger.LOG(TAG, ">>>>>>>===videoTagItemArrayList ==" + String.valueOf(videoTagItemArrayList));
						// The selected list is saved before the row's state flips, and the
						// all-tags list is saved after, so both stores end up with the new state.
						VideoTagListParamSharedPreference.getInstance().setVideoTagListArrayList(context, videoTagItemArrayList, video_id);
						
						// Moving to 1 marks the tag off; the label swap below mirrors that without
						// waiting for notifyDataSetChanged.
						videoTagListItemArrayList.get(position).setTagOn(1);
						
						idolDataVideoTagOnTextViewTemp.setVisibility(View.INVISIBLE);
						idolDataVideoTagOffTextViewTemp.setVisibility(View.VISIBLE);
						
						Logger.LOG(TAG, ">>>>>>>===videoTagListItemArrayList ==" + String.valueOf(videoTagListItemArrayList));
						AllVideoTagListParamSharedPreference.getInstance().setVideoTagListArrayList(context, videoTagListItemArrayList, video_id);
						
						Intent intent = new Intent();
						
						// The first broadcast is about the selected tags changing and the second
						// about the full list changing; both are sent after both stores are
						// written, so receivers that read the stores see the new state.
						intent.setAction("modify_quanzi_huati_video_label_update_user_tag_all_on");
						context.sendBroadcast(intent);
						
						Intent intentAll = new Intent();
						
						intentAll.setAction("modify_quanzi_huati_video_label_update_user_tag_all");
						context.sendBroadcast(intentAll);
						
					} else if (videoTagListItemArrayList.get(position).getTagOn() == 1) {
						
						// Select path: the limit check reads the stored list rather than the
						// in-memory one.
						Logger.LOG(TAG, ">>>>>>++++++video_tag_status_off>>>>>>" );
						
						// The stored selected list for this video_id; it may be null, which the
						// checks below treat as no tags selected.
						ArrayList<VideoTag> videoTagArrayListTemp = VideoTagListParamSharedPreference.getInstance().getVideoTagListArrayList(context, video_id);
					
						// Only logs the stored tags; nothing is changed here.
						if(videoTagArrayListTemp != null && videoTagArrayListTemp.size() > 0) {
							for(int i = 0; i < videoTagArrayListTemp.size(); i ++) {
								VideoTag videoTag = videoTagArrayListTemp.get(i);
								if(videoTag != null && videoTag.getTag() != null) {
									Logger.LOG(TAG, ">>>>>>++++++videoTag.getTag ==" + videoTag.getTag());
								}
							}
						}
						
						// With 6 stored tags the check fails and the tag is added, bringing it to
						// 7; a later select then sees 7 and only shows the toast, leaving the
						// state and views unchanged.
						if(videoTagArrayListTemp != null && videoTagArrayListTemp.size() >= 7) {
							Logger.LOG(TAG, ">>>>>>++++++videoTagArrayListTemp.size >=7 ++++++");
							
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_modify_idol_quanzi_huati_video_tag_max_size));
							
						} else {
							Logger.LOG(TAG, ">>>>>>++++++videoTagArrayListTemp.size < 7 ++++++");
							boolean isExist = false;
							// Case-insensitive scan so a tag already selected under different
							// casing is not added a second time.
							for(int i = 0; i < videoTagItemArrayList.size(); i ++) {
								VideoTag videoTag = videoTagItemArrayList.get(i);
								if(videoTag != null && videoTag.getTag() != null && videoTag.getTag().equalsIgnoreCase(tag)) {
									Logger.LOG(TAG, ">>>>>>++++++videoTag !=null>>>>>>" );
									isExist = true;
								} else {
									Logger.LOG(TAG, ">>>>>>++++++videoTag ==null>>>>>>" );
								}
							}
							
							// Adds the same VideoTag object that backs the row, so its tagOn
							// change below is also seen through the selected list.
							if(!isExist)
								videoTagItemArrayList.add(videoTagListItemArrayList.get(position));
							
							Logger.LOG(TAG, ">>>>>>>===videoTagItemArrayList ==" + String.valueOf(videoTagItemArrayList));
							VideoTagListParamSharedPreference.getInstance().setVideoTagListArrayList(context, videoTagItemArrayList, video_id);
							
							
							// Set to 0 only after the add and the first save, so the selected
							// store holds the tag before the all-tags store records it as on.
							videoTagListItemArrayList.get(position).setTagOn(0);
							
							idolDataVideoTagOnTextViewTemp.setVisibility(View.VISIBLE);
							idolDataVideoTagOffTextViewTemp.setVisibility(View.INVISIBLE);
							
							Logger.LOG(TAG, ">>>>>>>===videoTagListItemArrayList ==" + String.valueOf(videoTagListItemArrayList));
							AllVideoTagListParamSharedPreference.getInstance().setVideoTagListArrayList(context, videoTagListItemArrayList, video_id);
							
							Intent intent = new Intent();
							
							intent.setAction("modify_quanzi_huati_video_label_update_user_tag_all_on");
							context.sendBroadcast(intent);
							
							Intent intentAll = new Intent();
							
							intentAll.setAction("modify_quanzi_huati_video_label_update_user_tag_all");
							context.sendBroadcast(intentAll);
						}
						
						
					} else {
						// Any tagOn other than 0 or 1 is forced to 1 (off) and both lists are
						// saved, with no filtering and no broadcast.
						Logger.LOG(TAG, ">>>>>>++++++video_tag_status_error>>>>>>" );
						videoTagListItemArrayList.get(position).setTagOn(1);

						idolDataVideoTagOnTextViewTemp.setVisibility(View.INVISIBLE);
						idolDataVideoTagOffTextViewTemp.setVisibility(View.VISIBLE);
						
						VideoTagListParamSharedPreference.getInstance().setVideoTagListArrayList(context, videoTagItemArrayList, video_id);
						AllVideoTagListParamSharedPreference.getInstance().setVideoTagListArrayList(context, videoTagListItemArrayList, video_id);
						
					}
					
				}
			});
        	
        	// The off label runs the same three-way toggle as the on label, so a tap on either
        	// label, whichever is visible, flips the state.
        	holder.idolDataVideoTagOffTextView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					Logger.LOG(TAG, ">>>>>>++++++idolDataVideoTagOffTextView onClick>>>>>>" );
					// Same deselect steps as the on label: filter the selected list by tag, save
					// it, mark off, swap the labels, save the full list, broadcast.
					if (videoTagListItemArrayList.get(position).getTagOn() == 0) {
						Logger.LOG(TAG, ">>>>>>++++++video_tag_status_on>>>>>>" );
						for(int i = 0; i < videoTagItemArrayList.size(); i ++) {
							VideoTag videoTag = videoTagItemArrayList.get(i);
							if(videoTag != null && videoTag.getTag() != null && videoTag.getTag().equalsIgnoreCase(tag)) {
								Logger.LOG(TAG, ">>>>>>++++++videoTag !=null>>>>>>" );
								videoTagItemArrayList.remove(i);
							} else {
								Logger.LOG(TAG, ">>>>>>++++++videoTag ==null>>>>>>" );
							}
						}
						
						Logger.LOG(TAG, ">>>>>>>===videoTagItemArrayList ==" + String.valueOf(videoTagItemArrayList));
						VideoTagListParamSharedPreference.getInstance().setVideoTagListArrayList(context, videoTagItemArrayList, video_id);
						
						videoTagListItemArrayList.get(position).setTagOn(1);
						
						idolDataVideoTagOnTextViewTemp.setVisibility(View.INVISIBLE);
						idolDataVideoTagOffTextViewTemp.setVisibility(View.VISIBLE);
						
						Logger.LOG(TAG, ">>>>>>>===videoTagListItemArrayList ==" + String.valueOf(videoTagListItemArrayList));
						AllVideoTagListParamSharedPreference.getInstance().setVideoTagListArrayList(context, videoTagListItemArrayList, video_id);
						
						Intent intent = new Intent();
						
						intent.setAction("modify_quanzi_huati_video_label_update_user_tag_all_on");
						context.sendBroadcast(intent);
						
						Intent intentAll = new Intent();
						
						intentAll.setAction("modify_quanzi_huati_video_label_update_user_tag_all");
						context.sendBroadcast(intentAll);
					
					} else if (videoTagListItemArrayList.get(position).getTagOn() == 1) {
						Logger.LOG(TAG, ">>>>>>++++++video_tag_status_off>>>>>>" );

						ArrayList<VideoTag> videoTagArrayListTemp = VideoTagListParamSharedPreference.getInstance().getVideoTagListArrayList(context, video_id);
						
						if(videoTagArrayListTemp != null && videoTagArrayListTemp.size() > 0) {
							for(int i = 0; i < videoTagArrayListTemp.size(); i ++) {
								VideoTag videoTag = videoTagArrayListTemp.get(i);
								if(videoTag != null && videoTag.getTag() != null) {
									Logger.LOG(TAG, ">>>>>>++++++videoTag.getTag ==" + videoTag.getTag());
								}
							}
						}
						
						// Blocks the select when the stored selected list already has seven or
						// more entries.
						if(videoTagArrayListTemp != null && videoTagArrayListTemp.size() >= 7) {
							Logger.LOG(TAG, ">>>>>>++++++videoTagArrayListTemp.size >=7 ++++++");
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_modify_idol_quanzi_huati_video_tag_max_size));
							
						} else {
							Logger.LOG(TAG, ">>>>>>++++++videoTagArrayListTemp.size < 7 ++++++");
							boolean isExist = false;
							for(int i = 0; i < videoTagItemArrayList.size(); i ++) {
								VideoTag videoTag = videoTagItemArrayList.get(i);
								if(videoTag != null && videoTag.getTag() != null && videoTag.getTag().equalsIgnoreCase(tag)) {
									Logger.LOG(TAG, ">>>>>>++++++videoTag !=null>>>>>>" );
									isExist = true;
								} else {
									Logger.LOG(TAG, ">>>>>>++++++videoTag ==null>>>>>>" );
								}
							}
							
							// Adds only when no selected entry matches this tag ignoring case.
							if(!isExist)
								videoTagItemArrayList.add(videoTagListItemArrayList.get(position));
							
							Logger.LOG(TAG, ">>>>>>>===videoTagItemArrayList ==" + String.valueOf(videoTagItemArrayList));
							VideoTagListParamSharedPreference.getInstance().setVideoTagListArrayList(context, videoTagItemArrayList, video_id);
							
							videoTagListItemArrayList.get(position).setTagOn(0);
							
							idolDataVideoTagOnTextViewTemp.setVisibility(View.VISIBLE);
							idolDataVideoTagOffTextViewTemp.setVisibility(View.INVISIBLE);
							
							Logger.LOG(TAG, ">>>>>>>===videoTagListItemArrayList ==" + String.valueOf(videoTagListItemArrayList));
							AllVideoTagListParamSharedPreference.getInstance().setVideoTagListArrayList(context, videoTagListItemArrayList, video_id);
							
							Intent intent = new Intent();
							
							intent.setAction("modify_quanzi_huati_video_label_update_user_tag_all_on");
							context.sendBroadcast(intent);
							
							Intent intentAll = new Intent();
							
							intentAll.setAction("modify_quanzi_huati_video_label_update_user_tag_all");
							context.sendBroadcast(intentAll);
						}
						
						
					} else {
						// Values other than 0 or 1 are reset to off here as well, saved but not
						// broadcast.
						Logger.LOG(TAG, ">>>>>>++++++video_tag_status_error>>>>>>" );
						videoTagListItemArrayList.get(position).setTagOn(1);

						idolDataVideoTagOnTextViewTemp.setVisibility(View.INVISIBLE);
						idolDataVideoTagOffTextViewTemp.setVisibility(View.VISIBLE);
						
						VideoTagListParamSharedPreference.getInstance().setVideoTagListArrayList(context, videoTagItemArrayList, video_id);
						AllVideoTagListParamSharedPreference.getInstance().setVideoTagListArrayList(context, videoTagListItemArrayList, video_id);
					}
				
				}
			});
        	
        	
        	// Tapping anywhere on the row runs the same toggle, so the state flips whichever part
        	// of the row is hit.
        	holder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>" );
					
					// Deselect: filter out, save, mark off, swap labels, save the full list,
					// broadcast both actions.
					if (videoTagListItemArrayList.get(position).getTagOn() == 0) {
						Logger.LOG(TAG, ">>>>>>++++++video_tag_status_on>>>>>>" );
						for(int i = 0; i < videoTagItemArrayList.size(); i ++) {
							VideoTag videoTag = videoTagItemArrayList.get(i);
							if(videoTag != null && videoTag.getTag() != null && videoTag.getTag().equalsIgnoreCase(tag)) {
								Logger.LOG(TAG, ">>>>>>++++++videoTag !=null>>>>>>" );
								videoTagItemArrayList.remove(i);
							} else {
								Logger.LOG(TAG, ">>>>>>++++++videoTag ==null>>>>>>" );
							}
						}
						
						Logger.LOG(TAG, ">>>>>>>===videoTagItemArrayList ==" + String.valueOf(videoTagItemArrayList));
						VideoTagListParamSharedPreference.getInstance().setVideoTagListArrayList(context, videoTagItemArrayList, video_id);
						
						videoTagListItemArrayList.get(position).setTagOn(1);
						
						idolDataVideoTagOnTextViewTemp.setVisibility(View.INVISIBLE);
						idolDataVideoTagOffTextViewTemp.setVisibility(View.VISIBLE);
						
						Logger.LOG(TAG, ">>>>>>>===videoTagListItemArrayList ==" + String.valueOf(videoTagListItemArrayList));
						AllVideoTagListParamSharedPreference.getInstance().setVideoTagListArrayList(context, videoTagListItemArrayList, video_id);
						
						Intent intent = new Intent();
						
						intent.setAction("modify_quanzi_huati_video_label_update_user_tag_all_on");
						context.sendBroadcast(intent);
						
						Intent intentAll = new Intent();
						
						intentAll.setAction("modify_quanzi_huati_video_label_update_user_tag_all");
						context.sendBroadcast(intentAll);
						
					} else if (videoTagListItemArrayList.get(position).getTagOn() == 1) {
						
						Logger.LOG(TAG, ">>>>>>++++++video_tag_status_off>>>>>>" );
						
						ArrayList<VideoTag> videoTagArrayListTemp = VideoTagListParamSharedPreference.getInstance().getVideoTagListArrayList(context, video_id);
					
						if(videoTagArrayListTemp != null && videoTagArrayListTemp.size() > 0) {
							for(int i = 0; i < videoTagArrayListTemp.size(); i ++) {
								VideoTag videoTag = videoTagArrayListTemp.get(i);
								if(videoTag != null && videoTag.getTag() != null) {
									Logger.LOG(TAG, ">>>>>>++++++videoTag.getTag ==" + videoTag.getTag());
								}
							}
						}
						
						// At seven or more stored tags only the toast is shown; the lists, stores
						// and views stay as they were.
						if(videoTagArrayListTemp != null && videoTagArrayListTemp.size() >= 7) {
							Logger.LOG(TAG, ">>>>>>++++++videoTagArrayListTemp.size >=7 ++++++");
							
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_modify_idol_quanzi_huati_video_tag_max_size));
							
						} else {
							Logger.LOG(TAG, ">>>>>>++++++videoTagArrayListTemp.size < 7 ++++++");
							boolean isExist = false;
							for(int i = 0; i < videoTagItemArrayList.size(); i ++) {
								VideoTag videoTag = videoTagItemArrayList.get(i);
								if(videoTag != null && videoTag.getTag() != null && videoTag.getTag().equalsIgnoreCase(tag)) {
									Logger.LOG(TAG, ">>>>>>++++++videoTag !=null>>>>>>" );
									isExist = true;
								} else {
									Logger.LOG(TAG, ">>>>>>++++++videoTag ==null>>>>>>" );
								}
							}
							
							// Duplicate guard by tag text, ignoring case.
							if(!isExist)
								videoTagItemArrayList.add(videoTagListItemArrayList.get(position));
							
							Logger.LOG(TAG, ">>>>>>>===videoTagItemArrayList ==" + String.valueOf(videoTagItemArrayList));
							VideoTagListParamSharedPreference.getInstance().setVideoTagListArrayList(context, videoTagItemArrayList, video_id);
							
							
							// Marked on only after the selected list is saved, matching the order
							// used by the label listeners.
							videoTagListItemArrayList.get(position).setTagOn(0);
							
							idolDataVideoTagOnTextViewTemp.setVisibility(View.VISIBLE);
							idolDataVideoTagOffTextViewTemp.setVisibility(View.INVISIBLE);
							
							Logger.LOG(TAG, ">>>>>>>===videoTagListItemArrayList ==" + String.valueOf(videoTagListItemArrayList));
							AllVideoTagListParamSharedPreference.getInstance().setVideoTagListArrayList(context, videoTagListItemArrayList, video_id);
							
							Intent intent = new Intent();
							
							intent.setAction("modify_quanzi_huati_video_label_update_user_tag_all_on");
							context.sendBroadcast(intent);
							
							Intent intentAll = new Intent();
							
							intentAll.setAction("modify_quanzi_huati_video_label_update_user_tag_all");
							context.sendBroadcast(intentAll);
						}
						
						
					} else {
						// Out-of-range tagOn values are reset to off and both stores are written
						// without any broadcast.
						Logger.LOG(TAG, ">>>>>>++++++video_tag_status_error>>>>>>" );
						videoTagListItemArrayList.get(position).setTagOn(1);
						
						idolDataVideoTagOnTextViewTemp.setVisibility(View.INVISIBLE);
						idolDataVideoTagOffTextViewTemp.setVisibility(View.VISIBLE);
						
						
						VideoTagListParamSharedPreference.getInstance().setVideoTagListArrayList(context, videoTagItemArrayList, video_id);
						AllVideoTagListParamSharedPreference.getInstance().setVideoTagListArrayList(context, videoTagListItemArrayList, video_id);
						
						
					}
					
				}
			});

        	// Lets a label scroll its text inside the TextView.
        	holder.idolDataVideoTagOnTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        	// Both labels show the same text, cut to USER_TAG_MAX_LEN by
        	// StringUtil.cutLenFooterGbk, so only visibility tells on from off.
        	holder.idolDataVideoTagOnTextView.setText(StringUtil.cutLenFooterGbk(tag, USER_TAG_MAX_LEN));
        	
        	holder.idolDataVideoTagOffTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        	holder.idolDataVideoTagOffTextView.setText(StringUtil.cutLenFooterGbk(tag, USER_TAG_MAX_LEN));
        	
            // Syncs the visible label with the stored tagOn on every bind, which matters for
            // recycled rows whose labels were flipped for another tag.
            if(videoTagListItemArrayList.get(position).getTagOn() == 0) {
            	Logger.LOG(TAG, ">>>>>>++++++video_tag_status_on>>>>>>" );
            	holder.idolDataVideoTagOnTextView.setVisibility(View.VISIBLE);
				holder.idolDataVideoTagOffTextView.setVisibility(View.INVISIBLE);
			} else if (videoTagListItemArrayList.get(position).getTagOn() == 1) {
				Logger.LOG(TAG, ">>>>>>++++++video_tag_status_off>>>>>>" );
				holder.idolDataVideoTagOnTextView.setVisibility(View.INVISIBLE);
				holder.idolDataVideoTagOffTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++video_tag_status_error>>>>>>" );
				holder.idolDataVideoTagOnTextView.setVisibility(View.INVISIBLE);
				holder.idolDataVideoTagOffTextView.setVisibility(View.VISIBLE);
			}
        	
		}
		
		// Returned even when the item type is not 0, in which case it is whatever view ListView
		// passed in.
		return convertView;
	}

	
}
