/*
 * Feeds a single-choice list of TelevisionSublist episodes for a feedback dialog, where each
 * item's itemPitch flag (1 selected, 0 not) decides which of two title views a row shows. getView
 * binds only view type 0 and attaches a click listener to each row. A click stores the adapter's
 * tv_collection_id, the row's episode and the adapter-level type in
 * UserFeedbackMovieParamSharedPreference, then flips itemPitch flags across the list and calls
 * notifyDataSetChanged so the visible rows rebind. The list is the caller's ArrayList, kept by
 * reference without copying, so flag changes made here are seen by whoever passed it in.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.UserFeedbackMovieParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class IdolMoviesDetailActivityVarietyAllFeedbackDialogAdapter extends BaseAdapter {

	private static final String TAG = "IdolMoviesDetailActivityVarietyAllFeedbackDialogAdapter"; 
	/**
	 * Replaced by the constructor or the setter; the adapter changes the items inside it in place.
	 */
	private ArrayList<TelevisionSublist> televisionsublistVarietyVideoArrayList = new ArrayList<TelevisionSublist>();
	private Context context;
	private ImageManager imageManager;
	private boolean isBusy;
	/**
	 * Adapter-level feedback type saved on each click; it is separate from the per-item String
	 * type read in getView.
	 */
	private int type;
	private String sysTime;
	/**
	 * density, deviceWidth and deviceHeight are measured once in the constructor from the default
	 * display and are read in this class only for logging.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Saved as the feedback collection id whenever any row is clicked, whichever branch the click
	 * takes.
	 */
	private String tv_collection_id;
	

	public String getTv_collection_id() {
		return tv_collection_id;
	}

	public void setTv_collection_id(String tv_collection_id) {
		this.tv_collection_id = tv_collection_id;
	}


	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public String getSysTime() {
		return sysTime;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public ArrayList<TelevisionSublist> getTelevisionsublistVarietyVideoArrayList() {
		return televisionsublistVarietyVideoArrayList;
	}

	public void setTelevisionsublistVarietyVideoArrayList(
			ArrayList<TelevisionSublist> televisionsublistVarietyVideoArrayList) {
		this.televisionsublistVarietyVideoArrayList = televisionsublistVarietyVideoArrayList;
	}

	public IdolMoviesDetailActivityVarietyAllFeedbackDialogAdapter(Context context, ArrayList<TelevisionSublist> televisionsublistVarietyVideoArrayList,String tv_collection_id) {
		this.context = context;
		this.televisionsublistVarietyVideoArrayList = televisionsublistVarietyVideoArrayList;
		this.tv_collection_id = tv_collection_id;
		imageManager = IdolApplication.getImageLoader();
		
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		density = outMetrics.density;	
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		
		Logger.LOG(TAG, ">>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
		
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so getView is never asked for a row while the list is null.
		return this.televisionsublistVarietyVideoArrayList != null ? this.televisionsublistVarietyVideoArrayList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// A position at or past the end yields null instead of throwing.
		if (this.televisionsublistVarietyVideoArrayList != null && position < this.televisionsublistVarietyVideoArrayList.size()) {
			return this.televisionsublistVarietyVideoArrayList.get(position);
		}
		return null;
		
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		if (this.televisionsublistVarietyVideoArrayList != null && position < this.televisionsublistVarietyVideoArrayList.size()) {
			// The item's own variety type becomes the view type, so it must stay within 0..2 to
			// match getViewTypeCount. ListView recycles a convertView only into rows of the same
			// type, which keeps the holder cast in case 0 valid.
			return this.televisionsublistVarietyVideoArrayList.get(position).getItemVarietyType();
		}
		return super.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}


	
	@Override
	public View getView(int position, View convertview, ViewGroup viewgroup) {
		
		// No bounds check here; ListView only asks for positions below getCount.
		TelevisionSublist televisionSublist = televisionsublistVarietyVideoArrayList.get(position);
		final String _id = televisionSublist.get_id();
		String type = televisionSublist.getType();
		final String title = televisionSublist.getTitle();
		final String episode = televisionSublist.getEpisode();
		String url_page = televisionSublist.getUrl_page();
		String url_source = televisionSublist.getUrl_source();
		int isempty = televisionSublist.getIsempty();
		String subtitle_url = televisionSublist.getSubtitle_url();
		String periods = televisionSublist.getPeriods();
		StarInfoListItem[] starlist = televisionSublist.getStarlist();
		// Captured as final for the click listener. Every click ends in notifyDataSetChanged, so
		// rows rebind and the captured value keeps up with the current flag.
		final int itemPitch = televisionSublist.getItemPitch();
		
		
		Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
		Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
		Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
		Logger.LOG(TAG, ">>>>>>++++++episode ==" + episode);
		Logger.LOG(TAG, ">>>>>>++++++url_page ==" + url_page);
		Logger.LOG(TAG, ">>>>>>++++++url_source ==" + url_source);	
		Logger.LOG(TAG, ">>>>>>++++++isEmpty ==" + isempty);
		Logger.LOG(TAG, ">>>>>>++++++subtitle_url ==" + subtitle_url);
		Logger.LOG(TAG, ">>>>>>++++++periods ==" + periods);		
		Logger.LOG(TAG, ">>>>>>++++++starlist ==" + starlist);
		Logger.LOG(TAG, ">>>>>>++++++itemPitch ==" + itemPitch);	
		
		ProgramsubListVarietyViewHolder holder = null;
		
		int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + itemViewType);	
		
		
		
		// Only type 0 is inflated and bound. Any other type returns the recycled view as passed
		// in, or an empty view when none is passed.
		switch (itemViewType){
		
		case 0:
			
			if(convertview == null){
				convertview = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_variety_dialog_list_item, null);
				holder = new ProgramsubListVarietyViewHolder();
				
				holder.rootViewLinearLayout = (LinearLayout)convertview.findViewById(R.id.ll_root_view);
				holder.rootViewRelativeLayout = (RelativeLayout)convertview.findViewById(R.id.rl_root_view);
				holder.titleTextView = (TextView)convertview.findViewById(R.id.tv_title);
				holder.titleOnRelativeLayout = (RelativeLayout)convertview.findViewById(R.id.rl_title_on);
				holder.hotMovieFeedbackpitchImageView = (ImageView)convertview.findViewById(R.id.imgv_hot_movie_feedback_pitch);
				holder.titleOnTextView = (TextView)convertview.findViewById(R.id.tv_title_on);
				holder.viewLineTop = convertview.findViewById(R.id.view_line_top);
				holder.viewLineBottom = convertview.findViewById(R.id.view_line_bottom);
				
				
				convertview.setTag(holder);
			}else{
				
				holder = (ProgramsubListVarietyViewHolder)convertview.getTag();
			}
			

			// A title that is null, empty or the literal text "null" in any case hides the plain
			// title. The pitch block below sets it back to VISIBLE or INVISIBLE for pitch 0 or 1,
			// so GONE lasts only when itemPitch holds some other value.
			if(title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++title != null>>>>>>");
				holder.titleTextView.setText(title);
				holder.titleTextView.setVisibility(View.VISIBLE);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++title == null>>>>>>");
				holder.titleTextView.setVisibility(View.GONE);
			}

			
			// A new listener is set on each bind so that it closes over this row's _id, episode
			// and itemPitch.
			holder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
					
					// Clicking the selected row deselects it: items whose _id matches, ignoring
					// case, go to 0 and the others keep their flags. If the list held exactly one
					// selected row, none is selected afterwards.
					if (itemPitch == 1) {		
						Logger.LOG(TAG, ">>>>>>++++++television_sublist_on_pitch>>>>>>");

						
						//保存反馈电影的tv_collection_id
						UserFeedbackMovieParamSharedPreference.getInstance().setFeedbackTvcollectionId(context, tv_collection_id);
						//保存要反馈电影的episode
						UserFeedbackMovieParamSharedPreference.getInstance().setEpisode(context, episode);
						//保存反馈电影的type
						UserFeedbackMovieParamSharedPreference.getInstance().setType(context, IdolMoviesDetailActivityVarietyAllFeedbackDialogAdapter.this.type);
						for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
							TelevisionSublist televisionSublist = televisionsublistVarietyVideoArrayList.get(i);
							if (televisionSublist != null && televisionSublist.get_id() != null && televisionSublist.get_id().equalsIgnoreCase(_id)) {
								televisionSublist.setItemPitch(0);
							} 
						}	
						
						// Rebinds the visible rows so that both title blocks reflect the new
						// flags.
						notifyDataSetChanged();
						
					} else if(itemPitch == 0){		
						Logger.LOG(TAG, ">>>>>>++++++television_sublist_off_pitch>>>>>>");
						
						//保存反馈电影的tv_collection_id
						UserFeedbackMovieParamSharedPreference.getInstance().setFeedbackTvcollectionId(context, tv_collection_id);
						//保存要反馈电影的episode
						UserFeedbackMovieParamSharedPreference.getInstance().setEpisode(context, episode);
						//保存反馈电影的type
						UserFeedbackMovieParamSharedPreference.getInstance().setType(context, IdolMoviesDetailActivityVarietyAllFeedbackDialogAdapter.this.type);
						// Clicking an unselected row makes it the only selection: matching items
						// go to 1 and all others to 0. For example, with flags [0,1,0] and a click
						// on the first row, the list becomes [1,0,0]. Items that share the same
						// _id, ignoring case, all get 1.
						for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
							TelevisionSublist televisionSublist = televisionsublistVarietyVideoArrayList.get(i);
							if (televisionSublist != null && televisionSublist.get_id() != null && televisionSublist.get_id().equalsIgnoreCase(_id)) {
								televisionSublist.setItemPitch(1);
							} else {
								televisionSublist.setItemPitch(0);
							}
						}
						notifyDataSetChanged();
					} else{
						Logger.LOG(TAG, ">>>>>>++++++television_sublist itemPitch error>>>>>>");
					}
				}
			});
			
			// Selected rows hide the plain title while keeping its space (INVISIBLE) and show the
			// highlighted title block; unselected rows do the reverse and refill the plain title.
			if (itemPitch == 1) {		
				Logger.LOG(TAG, ">>>>>>++++++television_sublist_on_pitch>>>>>>");
				
				holder.titleTextView.setVisibility(View.INVISIBLE);
				holder.titleOnRelativeLayout.setVisibility(View.VISIBLE);
				holder.titleOnTextView.setText(title);
				
				
			}else if(itemPitch == 0){		
				Logger.LOG(TAG, ">>>>>>++++++television_sublist_off_pitch>>>>>>");
				
				holder.titleTextView.setVisibility(View.VISIBLE);
				holder.titleOnRelativeLayout.setVisibility(View.INVISIBLE);
				
				holder.titleTextView.setText(title);
				
			}else{
				Logger.LOG(TAG, ">>>>>>++++++television_sublist itemPitch error>>>>>>");
			}
			
			
			break;
		default:
			if (convertview == null) {
				convertview = new View(context);
			}
			break;
		}
		

		
		return convertview;
	}
	
	
	/**
	 * Holds the views of one inflated type-0 row in that row's tag, so a recycled row skips the
	 * findViewById lookups.
	 */
	class ProgramsubListVarietyViewHolder {
		LinearLayout rootViewLinearLayout;	
		RelativeLayout rootViewRelativeLayout;
		TextView titleTextView;
		RelativeLayout titleOnRelativeLayout;
		ImageView hotMovieFeedbackpitchImageView;
		TextView titleOnTextView;
		View viewLineTop;
		View viewLineBottom;
	}
	
}
