/*
 * Shows a list of video tags as rows, each with the tag text and an image that turns that tag on
 * when tapped. The tap marks the tapped item on, removes every row whose tag matches it (ignoring
 * case) from the displayed list, and marks matching entries in a second list as on. It then saves
 * both lists to shared-preference stores under video_id and sends two broadcasts. Only item type 0
 * gets a bound row. The display metrics read in the constructor are logged and not used further
 * here.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.VideoTag;
import com.ixrivex.android.config.sharedpreference.api.AllVideoTagListParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.VideoTagListParamSharedPreference;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainFragmentMainQuanziHuatiPublishNewAssociatedLabelAllOnAdapter extends BaseAdapter{

	private static final String TAG = "MainFragmentMainQuanziHuatiPublishNewAssociatedLabelAllOnAdapter";

	/**
	 * Length limit passed to StringUtil.cutLenFooterGbk when the tag text is shortened for
	 * display.
	 */
	public static final int USER_TAG_MAX_LEN = 16;

	private Context context;
	
	private String video_id;
	
	/**
	 * Rows the adapter displays; getCount, getItem, getItemViewType and getView all read it, and a
	 * tap removes entries from it.
	 */
	private ArrayList<VideoTag> videoTagItemArrayList = new ArrayList<VideoTag>();
	
	/**
	 * List that is not displayed; a tap sets tagOn to 1 on its entries matching the tapped tag and
	 * then saves it.
	 */
	private ArrayList<VideoTag> videoTagListItemArrayList = new ArrayList<VideoTag>();
	
	/**
	 * Read and written only through isBusy and setBusy; nothing else in this class checks it.
	 */
	private boolean isBusy;

	private float density;  

	private int deviceWidth;
	private int deviceHeight;

	
	/**
	 * Both lists are kept by reference, so removals and tagOn changes made on tap are visible to
	 * whoever passed them in.
	 */
	public MainFragmentMainQuanziHuatiPublishNewAssociatedLabelAllOnAdapter(Context context, String video_id, ArrayList<VideoTag> videoTagItemArrayList,  ArrayList<VideoTag> videoTagListItemArrayList) {
		
		this.context = context;
		this.video_id = video_id;
		this.videoTagItemArrayList = videoTagItemArrayList;
		this.videoTagListItemArrayList = videoTagListItemArrayList;
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		density  = dm.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		Logger.LOG(TAG, ">>>>>+++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>+++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>+++++++deviceHeight ==" + deviceHeight);
	}
	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean busy) {
		this.isBusy = busy;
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
	public void setVideoTagItemArrayList(
			ArrayList<VideoTag> videoTagItemArrayList) {
		this.videoTagItemArrayList = videoTagItemArrayList;
	}
	public ArrayList<VideoTag> getVideoTagListItemArrayList() {
		return videoTagListItemArrayList;
	}
	public void setVideoTagListItemArrayList(
			ArrayList<VideoTag> videoTagListItemArrayList) {
		this.videoTagListItemArrayList = videoTagListItemArrayList;
	}


	@Override
	public int getCount() {
		// A null list counts as zero rows.
		if(videoTagItemArrayList != null) {
			return videoTagItemArrayList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// A position past the end yields null instead of throwing.
		if(videoTagItemArrayList != null && position < videoTagItemArrayList.size()) {
			return videoTagItemArrayList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {

		// The row type comes from the tag's own itemType; an out-of-range position falls back to
		// BaseAdapter's default of 0.
		if(videoTagItemArrayList != null && position < videoTagItemArrayList.size()) {
			return videoTagItemArrayList.get(position).getItemType();
		}
		return super.getItemViewType(position);
	}
	
	
	@Override
	public int getViewTypeCount() {
		return 1;
	}
	
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		int type = getItemViewType(position);  
		Logger.LOG(TAG, ">>>>>itemViewType ==" + type);

		// Unlike getItem, this indexes the list directly, so the position must be in range.
		VideoTag videoTag = videoTagItemArrayList.get(position);
		videoTag.getItemType();
		// Captured as final so the click listener compares against the tag this row was bound
		// with.
		final String tag = videoTag.getTag();

		switch(type) {
			case 0: {
				final VideoTagMainTypeViewHolder videoTagMainTypeViewHolder;
				// New rows are inflated and their child views cached in a holder stored as the
				// view's tag; recycled rows reuse that holder.
				if (convertView == null) {
					LayoutInflater layoutInflater = LayoutInflater.from(context);
					view = layoutInflater.inflate(R.layout.main_fragment_main_quanzi_huati_publish_new_associated_label_tag_list_item, null);

					videoTagMainTypeViewHolder = new VideoTagMainTypeViewHolder();

					videoTagMainTypeViewHolder.rootViewRelativeLayout = (RelativeLayout)view.findViewById(R.id.root_view);
					videoTagMainTypeViewHolder.idolDataVideoTagFrameLayout = (FrameLayout)view.findViewById(R.id.fl_idol_data_video_tag);
					videoTagMainTypeViewHolder.idolDataVideoTagTextView = (TextView)view.findViewById(R.id.tv_idol_data_video_tag);
					videoTagMainTypeViewHolder.idolDataVideoTagImageView = (ImageView)view.findViewById(R.id.imgv_idol_data_video_tag);

					view.setTag(videoTagMainTypeViewHolder);
				} else {
					view = convertView;
					videoTagMainTypeViewHolder = (VideoTagMainTypeViewHolder)view.getTag();
				}
				// Tapping the row itself only logs.
				videoTagMainTypeViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
					}
				});
				// The listener is replaced on every bind, so a recycled row always acts on its
				// current position and tag.
				videoTagMainTypeViewHolder.idolDataVideoTagImageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						Logger.LOG(TAG, ">>>>>>++++++idolDataVideoTagImageView onClick>>>>>>");
						// The tapped item is marked on before the loop below removes it from the
						// displayed list.
						videoTagItemArrayList.get(position).setTagOn(1);

						VideoTag video = null;
						// Removes each entry whose tag equals the tapped one ignoring case, so
						// tapping "Cat" also drops a row reading "cat".
						for(int i=0;i<videoTagItemArrayList.size();i++) {
							video = videoTagItemArrayList.get(i);
							if(video != null && video.getTag() != null && video.getTag().equalsIgnoreCase(tag)){
								Logger.LOG(TAG, ">>>>>>++++++videoTag !=null>>>>>>");
								 videoTagItemArrayList.remove(i);
							} else {
								Logger.LOG(TAG, ">>>>>>++++++videoTag ==null>>>>>>");
							}
						}
						Logger.LOG(TAG, ">>>>>>>===videoTagItemArrayList ==" + String.valueOf(videoTagItemArrayList));
						// The shortened displayed list is saved under the current video_id.
						VideoTagListParamSharedPreference.getInstance().setVideoTagListArrayList(context, videoTagItemArrayList, video_id);
						// In the second list, matching entries stay in place and are only switched
						// on.
						for(int i=0;i<videoTagListItemArrayList.size();i++) {
							video = videoTagListItemArrayList.get(i);
							if(video != null && video.getTag() != null && video.getTag().equalsIgnoreCase(tag)){
								Logger.LOG(TAG, ">>>>>>++++++videoTag !=null>>>>>>");
								video.setTagOn(1);
							} else {
								Logger.LOG(TAG, ">>>>>>++++++videoTag ==null>>>>>>");
							}
						}
						Logger.LOG(TAG, ">>>>>>>===videoTagListItemArrayList ==" + String.valueOf(videoTagListItemArrayList));
						AllVideoTagListParamSharedPreference.getInstance().setVideoTagListArrayList(context, videoTagListItemArrayList, video_id);
						// Receivers registered for these two action strings are told that the tag
						// lists changed.
						Intent intent = new Intent();
						intent.setAction("modify_quanzi_huati_video_label_update_user_tag_all_on");
						context.sendBroadcast(intent);
						Intent intent_all_quanzi_label = new Intent();
						intent_all_quanzi_label.setAction("modify_quanzi_huati_video_label_update_user_tag_all");
						context.sendBroadcast(intent_all_quanzi_label);


					}
				});
				// Lets the tag text scroll inside its view instead of being clipped.
				videoTagMainTypeViewHolder.idolDataVideoTagTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
				// Text longer than USER_TAG_MAX_LEN is cut as StringUtil.cutLenFooterGbk measures
				// it.
				videoTagMainTypeViewHolder.idolDataVideoTagTextView.setText(StringUtil.cutLenFooterGbk(tag, USER_TAG_MAX_LEN));

				break;

			}
			// Any other type returns the recycled view without binding anything.
			default: {
				break;
			}
		}
		return view;
	}


	/**
	 * Caches the row's child views so findViewById runs only once per inflated row.
	 */
	class VideoTagMainTypeViewHolder {
		RelativeLayout rootViewRelativeLayout;
		FrameLayout idolDataVideoTagFrameLayout;
		TextView idolDataVideoTagTextView;
		ImageView idolDataVideoTagImageView;
	}

}
