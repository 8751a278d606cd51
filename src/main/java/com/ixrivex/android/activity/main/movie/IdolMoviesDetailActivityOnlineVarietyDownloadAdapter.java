/*
 * Backs a list of variety-show episodes whose rows show each episode's download progress and
 * start, report or play a download when tapped. Each TelevisionSublist's getItemVarietyType picks
 * the row kind: 0 is a single episode with title, guest names and download indicators, and 1 is an
 * entry that opens IdolMoviesDetailActivityVarietyAll. Download state is not cached in the
 * adapter; each bind and each click asks DownloadSharedPreference for the state keyed by the
 * show's id and the episode's id. The broadcast receiver registered in the constructor and the
 * handler's update message both call notifyDataSetChanged, so rows redraw after downloads change,
 * and unregisterReceiver has to be called once the adapter is no longer in use.
 */
package com.ixrivex.android.activity.main.movie;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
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
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.IdolMoviesDetailPlayprogressParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.rxdownload.bean.DownloadBean;
import com.ixrivex.android.util.rxdownload.bean.DownloadState;
import com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference;

import java.util.ArrayList;

/**
 * Implements the BaseAdapter contract for a ListView: getCount and getItem read the episode list,
 * getItemViewType forwards the episode's own variety type, and getView builds or recycles the
 * matching row and attaches its click handling.
 */
public class IdolMoviesDetailActivityOnlineVarietyDownloadAdapter extends BaseAdapter {

    private static final String TAG = "IdolMoviesDetailActivityOnlineVarietyDownloadAdapter";
	
    /**
     * Used to inflate rows, to look up the window service in the constructor, to check Wi-Fi and
     * to start the all-episodes screen.
     */
    private Context context;
	/**
	 * Passed to JumpUtil when a completed download is played.
	 */
	private Activity activity;	
	/**
	 * Supplies the show id that, together with an episode id, keys every download-state query;
	 * when it is null, rows render grey with no indicators and taps only show a toast.
	 */
	private GetHotMoviesDetailResponse getHotMoviesDetailResponse;
	/**
	 * Only changes the divider lines of single-episode rows; see getView.
	 */
	private boolean containVarietyAll = false;
	/**
	 * Forwarded unchanged to the episode player jump and to the all-episodes screen.
	 */
	private int copyright = 0;
	/**
	 * Holds the caller's list itself, since the constructor and setter assign the reference, so
	 * later changes the caller makes to that list show after the next notifyDataSetChanged.
	 */
	private ArrayList<TelevisionSublist> televisionsublistVarietyVideoArrayList = new ArrayList<TelevisionSublist>();
	/**
	 * Read inside getView through the qualified outer name, because getView declares a local
	 * String also called type that hides this field.
	 */
	private int type;
	/**
	 * Forwarded, with the three transfer values below, into the all-episodes screen's extras.
	 */
	private String tv_collection_id;
	private String transfer_url;
	private String transfer_logo;
	private String transfer_name;
	
	/**
	 * Owned by this adapter; any Message sent to it with one of the two codes below reaches
	 * doHandlerStuff on the handler's thread.
	 */
	myHandler handler = new myHandler(this);
	/**
	 * Static nested handler that gets the adapter through WeakReferenceHandler and forwards each
	 * message to doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<IdolMoviesDetailActivityOnlineVarietyDownloadAdapter> {

        public myHandler(IdolMoviesDetailActivityOnlineVarietyDownloadAdapter t) {
            super(t);
        }

        @Override
        public void handleMessage(IdolMoviesDetailActivityOnlineVarietyDownloadAdapter t, Message msg) {
        	t.doHandlerStuff(msg);
        }

    }
	
	
	/**
	 * Message code that only triggers notifyDataSetChanged in doHandlerStuff.
	 */
	private static final int UPDATE_IDOL_MOVIE_DETAIL_ADAPTER = 100740;
	/**
	 * Message code whose data Bundle carries a "tipdata" string shown as a toast.
	 */
	private static final int UPDATE_IDOL_MOVIE_DETAIL_DOWNLOAD_STATE_MESSAGE = 100741;
	
	private boolean isBusy = false;
	private ImageManager imageManager;
	private float density = 0;
	private int deviceWidth = 0;
	private int deviceHeight = 0;
	/**
	 * Created and registered in the constructor and released only by unregisterReceiver.
	 */
	private MainDetailReceiver mainDetailReceiver;

	/**
	 * Stores the row data and pass-through values, reads screen metrics for logging, and registers
	 * the download receiver, so each instance holds a registration on the application context from
	 * here until unregisterReceiver.
	 */
	public IdolMoviesDetailActivityOnlineVarietyDownloadAdapter(Context context, Activity activity, GetHotMoviesDetailResponse getHotMoviesDetailResponse, boolean containVarietyAll, ArrayList<TelevisionSublist> televisionsublistList, int type, int copyright, String tv_collection_id, String transfer_url, String transfer_logo, String transfer_name) {
		super();
		
		this.context = context;
		this.activity = activity;
		this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
		this.containVarietyAll  = containVarietyAll;
		this.televisionsublistVarietyVideoArrayList = televisionsublistList;
		this.type = type;
		this.copyright = copyright;
		this.tv_collection_id = tv_collection_id;
		this.transfer_url = transfer_url;
		this.transfer_logo = transfer_logo;
		this.transfer_name = transfer_name;
		this.imageManager = IdolApplication.getImageLoader();
		
		// The density and screen size read here are only stored and logged in the shown code.
		WindowManager manager  = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		
		// 获取当前设备默认的显示对象
	    Display display = manager.getDefaultDisplay();            
	    
	    DisplayMetrics dm = new DisplayMetrics();  
	    
	    display.getMetrics(dm);
	    
	    density = dm.density;
	    		
	    deviceWidth = display.getWidth();
	    deviceHeight = display.getHeight();
	    
	    Logger.LOG(TAG, ">>>>>++++++density ==" + density);
	    Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
	    Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
	    
	    
	    // refresh the download states when the download list changes
	    IntentFilter homeBroadcastReceiverFilter = new IntentFilter();
	      
		homeBroadcastReceiverFilter.addAction("downloading_item_done");
		homeBroadcastReceiverFilter.addAction("downloading_item_delete");

		 homeBroadcastReceiverFilter.addAction("update_download_item");
		
		
		mainDetailReceiver = new MainDetailReceiver();
		
		// Registered on the application context rather than on context, so the registration does
		// not end with any Activity and stays until unregisterReceiver runs.
		IdolApplication.getContext().registerReceiver(mainDetailReceiver, homeBroadcastReceiverFilter);
	    
		
		
	}
	
	public int getType() {
		return type;
	}


	/**
	 * Changes the value sent as "type" to the all-episodes screen on the next tap; it does not
	 * redraw rows.
	 */
	public void setType(int type) {
		this.type = type;
	}
	


	public String getTv_collection_id() {
		return tv_collection_id;
	}

	public void setTv_collection_id(String tv_collection_id) {
		this.tv_collection_id = tv_collection_id;
	}

	

	public String getTransfer_url() {
		return transfer_url;
	}

	public void setTransfer_url(String transfer_url) {
		this.transfer_url = transfer_url;
	}

	public String getTransfer_logo() {
		return transfer_logo;
	}

	public void setTransfer_logo(String transfer_logo) {
		this.transfer_logo = transfer_logo;
	}

	public String getTransfer_name() {
		return transfer_name;
	}

	public void setTransfer_name(String transfer_name) {
		this.transfer_name = transfer_name;
	}

	public GetHotMoviesDetailResponse getGetHotMoviesDetailResponse() {
		return getHotMoviesDetailResponse;
	}

	/**
	 * Takes effect on the next bind or tap only; call notifyDataSetChanged afterwards to redraw
	 * visible rows with states for the new show id.
	 */
	public void setGetHotMoviesDetailResponse(GetHotMoviesDetailResponse getHotMoviesDetailResponse) {
		this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
	}

	public boolean isBusy() {
		return isBusy;
	}


	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

    public boolean isContainVarietyAll() {
		return containVarietyAll;
	}


	/**
	 * Affects only divider lines, and only after the caller triggers a redraw.
	 */
	public void setContainVarietyAll(boolean containVarietyAll) {
		this.containVarietyAll = containVarietyAll;
	}


	public ArrayList<TelevisionSublist> getTelevisionsublistVarietyVideoArrayList() {
		return televisionsublistVarietyVideoArrayList;
	}


	/**
	 * Replaces the list reference without notifying the ListView; call notifyDataSetChanged after
	 * it so getCount and getView agree with the new list.
	 */
	public void setTelevisionsublistVarietyVideoArrayList(
			ArrayList<TelevisionSublist> televisionsublistVarietyVideoArrayList) {
		this.televisionsublistVarietyVideoArrayList = televisionsublistVarietyVideoArrayList;
	}


	
	/**
	 * Handles the two message codes: the update code redraws the list, and the download-state code
	 * toasts the "tipdata" string from the message's Bundle; other codes are ignored.
	 */
	public void doHandlerStuff(Message msg) {
    	
    	switch(msg.what) {
    	
    	case UPDATE_IDOL_MOVIE_DETAIL_ADAPTER:
    		
        	Logger.LOG(TAG, ">>>>++++++++++update_idol_movie_detail_adapter>>>>");
        	
            notifyDataSetChanged();
    		
         break;
        
        case UPDATE_IDOL_MOVIE_DETAIL_DOWNLOAD_STATE_MESSAGE:
    		
        	Logger.LOG(TAG, ">>>>++++++++++update_idol_movie_detail_download_state_message>>>>");
        	
        	
        	Bundle bundleExtra = msg.getData();
			if(bundleExtra != null) {
				
              Logger.LOG(TAG, ">>>>++++++++++bundleExtra != null>>>>");	
				
			  // A Bundle without the "tipdata" key yields null from getString, which is passed to
			  // UIHelper.ToastMessage as is.
			  String tipdata = bundleExtra.getString("tipdata");
			  UIHelper.ToastMessage(IdolApplication.getContext(), tipdata);

			}
    		
         break;
        
        
        default:
        	break;
        
    	}
    	
    }
    
    /**
     * Releases the registration made in the constructor; call it once when the adapter is
     * discarded, because the field is not cleared and Android throws IllegalArgumentException when
     * the same receiver is unregistered a second time.
     */
    public void unregisterReceiver() {
    	
    	if(mainDetailReceiver != null) {
    		IdolApplication.getContext().unregisterReceiver(mainDetailReceiver);
    	}
    }
	
	
	/**
	 * Returns 0 for a null list so an adapter built without episodes shows an empty list.
	 */
	@Override
	public int getCount() {
		if(televisionsublistVarietyVideoArrayList != null) {
			
			return televisionsublistVarietyVideoArrayList.size();
		} else {
			
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		
		// Returns null for a null list or a position at or past the end instead of throwing.
		if(televisionsublistVarietyVideoArrayList != null && position < televisionsublistVarietyVideoArrayList.size()) {
			return televisionsublistVarietyVideoArrayList.get(position); 
		} else {
			return null;
		}
		
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so an id does not follow an episode when the list is reordered.
		return position;
	}

	@Override
    public int getViewTypeCount() {
       // ListView keeps separate recycle pools for three view types, so each getItemVarietyType
       // value must be 0, 1 or 2; getView builds rows only for 0 and 1.
       return 3;
    }
	
	@Override
    public int getItemViewType(int position) {
		
		if(televisionsublistVarietyVideoArrayList != null && position < televisionsublistVarietyVideoArrayList.size()) {
			
			TelevisionSublist mTelevisionsublistVarietyVideo = televisionsublistVarietyVideoArrayList.get(position);
			// The type comes from the episode itself, so a list can mix single-episode rows and
			// the all-episodes entry; out-of-range positions fall back to BaseAdapter's type 0.
			return mTelevisionsublistVarietyVideo.getItemVarietyType();
		} else {
			return super.getItemViewType(position);
		}
		
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ProgramsubListVarietyViewHolder holder_variety = null;
		ProgramsubListVarietyAllViewHolder holder_variety_all = null;
		
		// Unlike getCount and getItem, this reads the list without a null or bounds check, so
		// getView relies on the ListView asking only for positions below getCount.
		final TelevisionSublist mTelevisionsublistVarietyVideo = televisionsublistVarietyVideoArrayList.get(position);
	
		
		// _id, url_download and position are captured by the click listener below, so a recycled
		// view's listener is replaced on every bind to carry the current row's values.
		String _id = mTelevisionsublistVarietyVideo.get_id();
		String type = mTelevisionsublistVarietyVideo.getType();
		String title = mTelevisionsublistVarietyVideo.getTitle();
		String episode = mTelevisionsublistVarietyVideo.getEpisode();
		mTelevisionsublistVarietyVideo.getEpisode_cn();
		String url_page = mTelevisionsublistVarietyVideo.getUrl_page();
		String url_source = mTelevisionsublistVarietyVideo.getUrl_source();
		String url_download = mTelevisionsublistVarietyVideo.getUrl_download();
		int isEmpty = mTelevisionsublistVarietyVideo.getIsempty();
		String subtitle = mTelevisionsublistVarietyVideo.getSubtitle_url();
		String periods = mTelevisionsublistVarietyVideo.getPeriods();
		StarInfoListItem[] starlist = mTelevisionsublistVarietyVideo.getStarlist();
		String play_start = mTelevisionsublistVarietyVideo.getPlay_start();
		String play_end = mTelevisionsublistVarietyVideo.getPlay_end();
		String qqvid = mTelevisionsublistVarietyVideo.getQqvid();
		String sohuvid = mTelevisionsublistVarietyVideo.getSohuvid();

		
		Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
		Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
		Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
		Logger.LOG(TAG, ">>>>>>++++++episode ==" + episode);
		Logger.LOG(TAG, ">>>>>>++++++url_page ==" + url_page);
		Logger.LOG(TAG, ">>>>>>++++++url_source ==" + url_source);
		Logger.LOG(TAG, ">>>>>>++++++url_download ==" + url_download);
		Logger.LOG(TAG, ">>>>>>++++++isEmpty ==" + isEmpty);
		Logger.LOG(TAG, ">>>>>>++++++subtitle_url ==" + subtitle);
		Logger.LOG(TAG, ">>>>>>++++++periods ==" + periods);
		Logger.LOG(TAG, ">>>>>>++++++starlist ==" + starlist);
		Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
		Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
		Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
		Logger.LOG(TAG, ">>>>>>++++++sohuvid ==" + sohuvid);
		
		 
		
		// Picks the layout branch; when the value is neither 0 nor 1, no branch runs and
		// convertView is returned as it came in.
		int itemViewType = getItemViewType(position);
		
		Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + itemViewType);
		
		switch (itemViewType) {
		
		// single variety episode
		case 0:
			
			Logger.LOG(TAG, ">>>>>>++++++TELEVISION_SUB_LIST_MAIN_TYPE_VARIETY>>>>>>");
		
            // A new view gets a holder with every child looked up once and stored as the tag; a
            // recycled view reuses that holder, which is only valid because recycled views come
            // from the same view-type pool.
            if(convertView == null) {
			
            	holder_variety = new ProgramsubListVarietyViewHolder();
             
            	
             
            	convertView = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_detail_online_variety_download_item, null);
             
            	holder_variety.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_root_view);
            	holder_variety.titleRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_title);
            	holder_variety.titleTextView = (TextView)convertView.findViewById(R.id.tv_title);
            	holder_variety.guestTextView = (TextView)convertView.findViewById(R.id.tv_guest);
            	holder_variety.downloadStateRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_download_state);
            	holder_variety.downloadDoneRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_download_done);
            	holder_variety.downloadDoneImageView = (ImageView)convertView.findViewById(R.id.imgv_download_done);
            	holder_variety.downloadIngRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_download_ing);
            	holder_variety.downloadIngImageView = (ImageView)convertView.findViewById(R.id.imgv_download_ing);
            	holder_variety.viewLineTop = convertView.findViewById(R.id.view_line_top);
            	holder_variety.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
            	
            	convertView.setTag(holder_variety);
            	
		    } else {
		    	
		    	holder_variety = (ProgramsubListVarietyViewHolder) convertView.getTag();
		    }
			
            
        
            // Example with three episodes and containVarietyAll false: positions 0 and 1 show only
            // the top line, and position 2, the last, shows top and bottom; with containVarietyAll
            // true every episode row shows only the top line.
            if(containVarietyAll == false) {
       		 
                if(position == (televisionsublistVarietyVideoArrayList.size()-1)) {
           		 
                	holder_variety.viewLineTop.setVisibility(View.VISIBLE);
               	    holder_variety.viewLineBottom.setVisibility(View.VISIBLE);
                } else {
           		 
               	    holder_variety.viewLineTop.setVisibility(View.VISIBLE);
               	    holder_variety.viewLineBottom.setVisibility(View.GONE);
                }
           }  else {
           	
           	    holder_variety.viewLineTop.setVisibility(View.VISIBLE);
           	    holder_variety.viewLineBottom.setVisibility(View.GONE);
           }
			
			
            String guest = "";
			
			// A title is shown only when it is non-null, non-empty and not the literal text "null"
			// in any letter case; otherwise the title view is hidden.
			if (title != null
					&& !title.equalsIgnoreCase("")
					&& !title.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++title != null>>>>>>");

				holder_variety.titleTextView.setText(title);
				holder_variety.titleTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++title == null>>>>>>");
				holder_variety.titleTextView.setVisibility(View.GONE);

		    }
			
			// Joins star names with " , " and no trailing separator, e.g. names A, B, C give "A ,
			// B , C" and a single star A gives "A"; the result follows a fixed guest label, and an
			// empty or null star list hides the guest view.
			if (starlist != null && starlist.length > 0) {
				Logger.LOG(TAG, ">>>>>>++++++starlist != null>>>>>>");
				
				for(int i=0; i < starlist.length; i++) {
					
					StarInfoListItem mStarInfoListItem = starlist[i];
					
					if(starlist.length == 1) {
						guest = guest + mStarInfoListItem.getName();
					} else if(starlist.length > 1) {
						
						if(i == (starlist.length - 1)) {
							guest = guest + mStarInfoListItem.getName();
						} else {
							guest = guest + mStarInfoListItem.getName() + " , ";
						}
						
					}
					
				}
				

				holder_variety.guestTextView.setText("本期嘉宾 : " + guest);
				holder_variety.guestTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++starlist == null>>>>>>");
				holder_variety.guestTextView.setVisibility(View.GONE);

		    }
            
			
			// Every branch below sets both text colours and all three indicator visibilities,
			// because a recycled row still carries the previous episode's settings; a new branch
			// has to set all five as well.
			if (getHotMoviesDetailResponse != null) {

				// The state is read from DownloadSharedPreference at each bind, keyed by the show
				// id and this episode's id.
				DownloadState downloadState = DownloadSharedPreference.getInstance().querydownloadState(getHotMoviesDetailResponse.get_id(), _id);

				
				if (downloadState != null&& downloadState.getState() == 9990) {
					
					// State 9990, logged as NORMAL: grey text with every download indicator
					// hidden, the same look as a missing or unknown state.
					Logger.LOG(TAG,">>>>>>++++++downloadState.getState == DownloadState.NORMAL ==>>>>>");

					
					holder_variety.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
					holder_variety.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));

					holder_variety.downloadStateRelativeLayout.setVisibility(View.GONE);
					holder_variety.downloadDoneRelativeLayout.setVisibility(View.GONE);
					holder_variety.downloadIngRelativeLayout.setVisibility(View.GONE);

				} else if(downloadState != null&& downloadState.getState() == 9991){
						
						// States 9991 to 9994, logged as PREPARED, STARTED, PAUSED and STOPED,
						// share one look: red text with the state container and the in-progress
						// indicator shown and the done indicator hidden.
						Logger.LOG(TAG,
								">>>>>>++++++downloadState.getState == DownloadState.PREPARED ==>>>>>");
						
						
						
						holder_variety.titleTextView.setTextColor(IdolApplication
								.getContext().getResources()
								.getColor(R.color.idol_normal_color_red));
						holder_variety.guestTextView.setTextColor(IdolApplication
								.getContext().getResources()
								.getColor(R.color.idol_normal_color_red));

						holder_variety.downloadStateRelativeLayout
								.setVisibility(View.VISIBLE);
						holder_variety.downloadDoneRelativeLayout
								.setVisibility(View.GONE);
						holder_variety.downloadIngRelativeLayout
								.setVisibility(View.VISIBLE);
						
				} else if(downloadState != null&& downloadState.getState() == 9992){
					
					Logger.LOG(TAG,
							">>>>>>++++++downloadState.getState == DownloadState.STARTED ==>>>>>");
					
					
					holder_variety.titleTextView.setTextColor(IdolApplication
							.getContext().getResources()
							.getColor(R.color.idol_normal_color_red));
					holder_variety.guestTextView.setTextColor(IdolApplication
							.getContext().getResources()
							.getColor(R.color.idol_normal_color_red));

					holder_variety.downloadStateRelativeLayout
							.setVisibility(View.VISIBLE);
					holder_variety.downloadDoneRelativeLayout
							.setVisibility(View.GONE);
					holder_variety.downloadIngRelativeLayout
							.setVisibility(View.VISIBLE);

			    } else if(downloadState != null&& downloadState.getState() == 9993){
							
				   Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PAUSED ==>>>>>");
								
								
				   holder_variety.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
				   holder_variety.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));

					holder_variety.downloadStateRelativeLayout.setVisibility(View.VISIBLE);
					holder_variety.downloadDoneRelativeLayout.setVisibility(View.GONE);
					holder_variety.downloadIngRelativeLayout.setVisibility(View.VISIBLE);
								
				} else  if(downloadState != null&& downloadState.getState() == 9994){
					
					Logger.LOG(TAG,
							">>>>>>++++++downloadState.getState == DownloadState.STOPED ==>>>>>");
					
					
					holder_variety.titleTextView.setTextColor(IdolApplication
							.getContext().getResources()
							.getColor(R.color.idol_normal_color_red));
					holder_variety.guestTextView.setTextColor(IdolApplication
							.getContext().getResources()
							.getColor(R.color.idol_normal_color_red));

					holder_variety.downloadStateRelativeLayout
							.setVisibility(View.VISIBLE);
					holder_variety.downloadDoneRelativeLayout
							.setVisibility(View.GONE);
					holder_variety.downloadIngRelativeLayout
							.setVisibility(View.VISIBLE);

				} else  if(downloadState != null&& downloadState.getState() == 9996){
					
					// State 9996, logged as FAILED: grey text with the state container shown but
					// both the done and the in-progress indicators hidden.
					Logger.LOG(TAG,
							">>>>>>++++++downloadState.getState == DownloadState.FAILED ==>>>>>");
					
					holder_variety.titleTextView
							.setTextColor(IdolApplication
									.getContext()
									.getResources()
									.getColor(
											R.color.idol_normal_color_grey));
					holder_variety.guestTextView
							.setTextColor(IdolApplication
									.getContext()
									.getResources()
									.getColor(
											R.color.idol_normal_color_grey));

					holder_variety.downloadStateRelativeLayout
							.setVisibility(View.VISIBLE);
					holder_variety.downloadDoneRelativeLayout
							.setVisibility(View.GONE);
					holder_variety.downloadIngRelativeLayout
							.setVisibility(View.GONE);
				} else  if(downloadState != null&& downloadState.getState() == 9997){
					
					// State 9997, logged as MEMORY_NOT_ENOUGH: grey text with all indicators
					// hidden, which looks the same as 9990.
					Logger.LOG(TAG,
							">>>>>>++++++downloadState.getState == DownloadState.MEMORY_NOT_ENOUGH ==>>>>>");
					
					holder_variety.titleTextView
							.setTextColor(IdolApplication
									.getContext()
									.getResources()
									.getColor(
											R.color.idol_normal_color_grey));
					holder_variety.guestTextView
							.setTextColor(IdolApplication
									.getContext()
									.getResources()
									.getColor(
											R.color.idol_normal_color_grey));

					holder_variety.downloadStateRelativeLayout
							.setVisibility(View.GONE);
					holder_variety.downloadDoneRelativeLayout
							.setVisibility(View.GONE);
					holder_variety.downloadIngRelativeLayout
							.setVisibility(View.GONE);
				} else  if(downloadState != null&& downloadState.getState() == 9995){

					// State 9995, logged as COMPLETED: grey text with the state container and the
					// done indicator shown.
					Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.COMPLETED ==>>>>>");


                    holder_variety.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
                    holder_variety.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
                    holder_variety.downloadStateRelativeLayout.setVisibility(View.VISIBLE);
                    holder_variety.downloadDoneRelativeLayout.setVisibility(View.VISIBLE);
                    holder_variety.downloadIngRelativeLayout.setVisibility(View.GONE);

				} else {
					
					// Covers a null state and any code not matched above.
					holder_variety.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
                    holder_variety.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
                    holder_variety.downloadStateRelativeLayout.setVisibility(View.GONE);
                    holder_variety.downloadDoneRelativeLayout.setVisibility(View.GONE);
                    holder_variety.downloadIngRelativeLayout.setVisibility(View.GONE);

				}

			} else {
				
				// Without a show response no state can be looked up, so the row uses the plain
				// grey look.
				holder_variety.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
                holder_variety.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
                holder_variety.downloadStateRelativeLayout.setVisibility(View.GONE);
                holder_variety.downloadDoneRelativeLayout.setVisibility(View.GONE);
                holder_variety.downloadIngRelativeLayout.setVisibility(View.GONE);
			}

		
		
          // The listener is set on every bind, so a tap acts on the row's current episode and not
          // on the one this view showed before recycling.
          holder_variety.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

			 @Override
			 public void onClick(View v) {

				Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
              
				
				
				// All tap actions need the show id; without a response only the empty-download tip
				// is shown.
				if (getHotMoviesDetailResponse != null) {
					
						

					        // The state is queried again at tap time instead of reusing the value
					        // from binding, so a download that changed after the last redraw is
					        // handled by its current state.
					        DownloadState downloadState = DownloadSharedPreference.getInstance().querydownloadState(getHotMoviesDetailResponse.get_id(), _id);
							
							// Only a row in state 9990 can start a new download; every other known
							// state shows a toast or, for 9995, plays the file.
							if (downloadState != null&& downloadState.getState() == 9990) {
								Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.NORMAL ==>>>>>");

								
								// A download URL counts as present only when non-null, non-empty
								// and not the literal text "null" in any letter case.
								if(url_download != null
										&&!url_download.equalsIgnoreCase("")
										&& !url_download.equalsIgnoreCase("null")) {
									
									
									Logger.LOG(TAG, ">>>>>>++++++url_download !=null>>>>>>");
									
									
									 // 判断有没有网络连接
				                    if (IdolUtil.checkNet(IdolApplication.getContext())) {

				                        // 判断网络是不是wifi
				                        if (NetworkUtil.isWifiActive(context)) {

				                        	
				                        	
				                        	 // On Wi-Fi the task is added straight away and the
				                        	 // list redrawn so this row picks up its new state.
				                        	 DownloadSharedPreference.getInstance().addNew(getHotMoviesDetailResponse, mTelevisionsublistVarietyVideo);
				   				             notifyDataSetChanged();

				                        } else {
				                           
				                        	
				                        	// On a non-Wi-Fi connection nothing is queued here;
				                        	// the show and episode go out as parcelables in a
				                        	// broadcast, and whatever receives that action decides
				                        	// whether to download.
				                        	Intent intent = new Intent();
				         				    intent.setAction("idol_movies_detail_mobile_download_dialog");
				         				   
				         				    Bundle bundle = new Bundle();
				                     		bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
				                     		bundle.putParcelable("televisionSublist", mTelevisionsublistVarietyVideo);
				                     		intent.putExtras(bundle);
				          				  
				         				   IdolApplication.getContext().sendBroadcast(intent);
				         				   
				         
				                        }

				                    } else {
                                        // Shown when IdolUtil.checkNet reports no connection.
                                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getString(R.string.idol_init_network_error_msg));
				                    }
									
								} else {
									
									// A row in state 9990 with no usable download URL cannot be
									// queued.
									UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_empty_tip));
								}
								
							} else if(downloadState != null&& downloadState.getState() == 9991){
								Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PREPARED ==>>>>>");

								
								// States 9991, 9992, 9993, 9994 and 9996 all show the same
								// already-exists tip and change nothing.
								UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));
								
							} else if(downloadState != null&& downloadState.getState() == 9992){
								Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STARTED ==>>>>>");

								
								UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));
								
							} else if(downloadState != null&& downloadState.getState() == 9993){
								Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PAUSED ==>>>>>");

								
								UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));
								
							} else if(downloadState != null&& downloadState.getState() == 9994){
								Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STOPED ==>>>>>");

								
								UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));
								
							} else if(downloadState != null&& downloadState.getState() == 9996){
								Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.FAILED ==>>>>>");

								
								UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));
								
							} else if(downloadState != null&& downloadState.getState() == 9997){
								// State 9997 does not retry the download on tap; it shows the
								// memory tip when a URL exists, otherwise the empty-download tip.
								Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.MEMORY_NOT_ENOUGH ==>>>>>");

								
								if(url_download != null
										&&!url_download.equalsIgnoreCase("")
										&& !url_download.equalsIgnoreCase("null")) {
									
									
									Logger.LOG(TAG, ">>>>>>++++++url_download !=null>>>>>>");
									
									UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_memory_not_enough_tip));
									
									
									
								} else {
									
									UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_empty_tip));
								}
								
								
								
							} else if(downloadState != null&& downloadState.getState() == 9995){
								
								// State 9995 plays the downloaded episode, but only when a
								// finished DownloadBean is found for the same show and episode
								// ids; a null bean makes the tap do nothing.
								Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.COMPLETED ==>>>>>");
								
								Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadState.getState == DownloadState.COMPLETED ==>>>>>");


                                DownloadBean downloadBean = DownloadSharedPreference.getInstance().queryIndownloadDonebeanDetail(getHotMoviesDetailResponse.get_id(), _id);

                                if(downloadBean != null) {
                                    Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean ==" + downloadBean);
                                    Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean.getM3u8Filepath ==" + downloadBean.getM3u8Filepath());

                                    if(televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0) {

                                        // Copies the current episode list into an array because
                                        // the jump takes the whole episode list as a
                                        // TelevisionSublist array along with the chosen episode.
                                        TelevisionSublist[] mTelevisionSublistArray = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];

                                        for(int i=0; i < televisionsublistVarietyVideoArrayList.size(); i++) {

                                            mTelevisionSublistArray[i] = televisionsublistVarietyVideoArrayList.get(i);

                                        }


                                        // Position is the one captured at bind time; if the list
                                        // has shrunk since then, the first episode is passed
                                        // instead, e.g. position 4 with a list of 3 passes index 0
                                        // while still recording this row's _id.
                                        if(position < televisionsublistVarietyVideoArrayList.size()) {

                                            // Records this episode as the show's play index before
                                            // jumping, on both branches.
                                            IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, getHotMoviesDetailResponse.get_id(), _id);

                                            // getHotMoviesDetailResponse.getType() has to hold a
                                            // decimal integer; Integer.valueOf throws
                                            // NumberFormatException otherwise.
                                            JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1, copyright, getHotMoviesDetailResponse.get_id(),transfer_url, transfer_logo, transfer_name, Integer.valueOf(getHotMoviesDetailResponse.getType()), mTelevisionSublistArray[position], mTelevisionSublistArray, _id, getHotMoviesDetailResponse);

                                        } else {

                                            IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, getHotMoviesDetailResponse.get_id(), _id);

                                            JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1, copyright, getHotMoviesDetailResponse.get_id(),transfer_url, transfer_logo, transfer_name, Integer.valueOf(getHotMoviesDetailResponse.getType()), mTelevisionSublistArray[0], mTelevisionSublistArray, _id, getHotMoviesDetailResponse);

                                        }

                                    }

                                }
								
							} else {
								
								// Reached for a null state or an unmatched code, with the
								// not-supported tip.
								UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_not_support_tip));
							}
			
					
	
					
				} else {
					
					// Tapping a single-episode row with no show response gives the empty-download
					// tip.
					UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_empty_tip));

				}
				
			}
		});
    	     
			break;

		// "all episodes" entry
		case 1:
			
			Logger.LOG(TAG, ">>>>>>++++++TELEVISION_SUB_LIST_MAIN_TYPE_VARIETY_ALL>>>>>>");
			
			// Same holder pattern as the single-episode row, using the all-episodes layout and its
			// smaller holder; its divider lines are not changed here.
			if(convertView == null) {
				
				holder_variety_all= new ProgramsubListVarietyAllViewHolder();
	             
            	
	             
	            convertView = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_detail_online_variety_all_download_item, null);
	             
	            holder_variety_all.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_root_view);
	            holder_variety_all.viewLineTop = convertView.findViewById(R.id.view_line_top);
	            holder_variety_all.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
	            	
	            convertView.setTag(holder_variety_all);
	            	
			 } else {
			    	
			    holder_variety_all = (ProgramsubListVarietyAllViewHolder) convertView.getTag();
			  }
			
			
			// Opens the all-episodes screen only when the show response has a cover whose middle
			// picture is non-null, non-empty and not the literal "null"; if not, the tap does
			// nothing.
			holder_variety_all.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Logger.LOG(TAG, ">>>>>>rootViewIdolAdLinearLayout onClick>>>>>>");
              
					if (getHotMoviesDetailResponse != null) {
						
						Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse != null>>>>>>");
						
						if(getHotMoviesDetailResponse != null
								&& getHotMoviesDetailResponse.getCover() != null
								&& getHotMoviesDetailResponse.getCover().getMiddle_pic() != null
								&& !getHotMoviesDetailResponse.getCover().getMiddle_pic().equalsIgnoreCase("")
								&& !getHotMoviesDetailResponse.getCover().getMiddle_pic().equalsIgnoreCase("null")) {
							
							Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse.getCover().getMiddle_pic !=null>>>>>>");

							
							Intent intent = new Intent();
							intent.setClass(context, IdolMoviesDetailActivityVarietyAll.class);
						    // FLAG_ACTIVITY_NEW_TASK lets context.startActivity work when context
						    // is not an Activity, as Android requires that flag when starting from
						    // a non-Activity context.
						    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						    
						    Bundle bundle = new Bundle();
							bundle.putInt("copyright", copyright);
							// Sends the adapter's int type field; the qualified name is needed
							// because getView's local String type hides it.
							bundle.putInt("type", IdolMoviesDetailActivityOnlineVarietyDownloadAdapter.this.type);
							bundle.putInt("from", 10041);
							bundle.putString("tv_collection_id", tv_collection_id);
							bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
							bundle.putString("transfer_url", transfer_url);
			          		bundle.putString("transfer_logo", transfer_logo);
			          		bundle.putString("transfer_name", transfer_name);
							intent.putExtras(bundle);
							context.startActivity(intent);
						} 
					}
					
				}
	        });
			
			break;
			

		}

		// Returns the inflated or recycled row; rows of types 0 and 1 always have a holder and
		// listener set by this point.
		return convertView;
	}

	/**
	 * Child views of an all-episodes row, filled once when the row is inflated and reused through
	 * the view's tag.
	 */
	class ProgramsubListVarietyAllViewHolder {
		
		LinearLayout rootViewLinearLayout;
		View viewLineTop;
		View viewLineBottom;
		
	}

	
	/**
	 * Child views of a single-episode row, filled once per inflated view and reused through the
	 * view's tag; the title and guest text and all download indicators are reset on each bind.
	 */
	class ProgramsubListVarietyViewHolder {
		
		LinearLayout rootViewLinearLayout;
		RelativeLayout titleRelativeLayout;
		TextView titleTextView;
		TextView guestTextView;
		RelativeLayout downloadStateRelativeLayout;
		RelativeLayout downloadDoneRelativeLayout;
		ImageView downloadDoneImageView;
		RelativeLayout downloadIngRelativeLayout;
		ImageView downloadIngImageView;
		View viewLineTop;
		View viewLineBottom;
		
	}
	
	 /**
	  * Non-static inner receiver so it can call this adapter's notifyDataSetChanged; each of its
	  * three actions only triggers a redraw, after which getView re-reads the stored download
	  * states.
	  */
	 class MainDetailReceiver extends BroadcastReceiver { 
	    

	      @Override
	      public void onReceive(Context context, Intent intent) { 
	        
	         
		// The action strings here have to match those added to the IntentFilter in the
		// constructor; an action that is registered but not matched here is received and ignored.
		if(intent.getAction().equals("downloading_item_done")){ 
				
			Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DONE>>>>>>"); 
					
			 notifyDataSetChanged();
					
		  } else if(intent.getAction().equals("downloading_item_delete")){ 
				
			   Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DELETE>>>>>>"); 
					
			   notifyDataSetChanged();		
			
		  } else if(intent.getAction().equals("update_download_item")){ 
				
			   Logger.LOG(TAG, ">>>>>>++++++++++++UPDATE_DOWNLOAD_ITEM>>>>>>"); 
					
			   notifyDataSetChanged();		
			
		  }
			
	    }

	}


}
