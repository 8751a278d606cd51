package com.ixrivex.android.activity.main.movie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.dialog.MakeSureWatchLiveNotWifiDialog;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.IdolLargeDataTransferSharePreference;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolMoviesDetailPlayprogressParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.rxdownload.bean.DownloadBean;
import com.ixrivex.android.util.rxdownload.bean.DownloadState;
import com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference;

import java.util.ArrayList;

/**
 * BaseAdapter with two view types. getCount, getItem and getItemViewType all treat a null list as
 * empty or out of range instead of throwing, while getView assumes the position is valid because
 * the ListView only asks for positions below getCount.
 */
public class IdolMoviesDetailActivityNewOnlineProgramAdapter extends BaseAdapter{
	/**
	 * Detail response for the whole program. Every program-row tap reads its get_id for the
	 * download lookup and parses its getType, so it must be set before the first program row can
	 * be tapped.
	 */
	private GetHotMoviesDetailResponse getHotMoviesDetailResponse;
	/**
	 * Read only at tap time. A value of 1 or 0 selects one of the two playback chains in the
	 * program-row handler when the item has no qqvid or sohuvid, and any other value makes such a
	 * tap do nothing. The value is also forwarded to the "all" screen and the episode screen.
	 */
	private int copyright = 0;
	private Context context;
    private Activity activity;
	/**
	 * Collection id sent to every launched screen. Together with the item's _id it is also the key
	 * under which the last played entry is saved.
	 */
	private String tv_collection_id;
	/**
	 * Forwarded only by the "all" row. The program-row paths ignore it and parse the detail
	 * response's own type string instead.
	 */
	private int type;
	/**
	 * The adapter keeps the caller's reference rather than a copy of its own, so later changes
	 * made by the caller show up once notifyDataSetChanged is called. Each item's variety type
	 * must be 0 or 1 to match getViewTypeCount.
	 */
	private ArrayList<TelevisionSublist> televisionsublistVarietyVideoArrayList = new ArrayList<TelevisionSublist>();
	/**
	 * Chooses which separator branch getView takes for program rows; every branch shows the top
	 * line and hides the bottom one.
	 */
	private boolean containVarietyAll;
	private ImageManager imageManager;
	/**
	 * Screen density and raw display size in pixels, read once in the constructor and written to
	 * the log.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private static final String TAG = "IdolMoviesDetailActivityNewOnlineProgramAdapter";
	/**
	 * Raw screen X of the latest ACTION_DOWN on any program row. Every row's listener writes this
	 * one field, so it always reflects the most recent gesture anywhere in the list. It starts at
	 * 0.
	 */
	private float rawx_down;
	/**
	 * Raw screen X of the latest ACTION_UP. The click handler compares it with rawx_down to drop
	 * horizontal drags.
	 */
	private float rawx_up;
	private boolean isBusy;
	/**
	 * Transfer link. When the item has no subtitle URL and this link is non-empty, the tap opens
	 * BrowserActivity with from 10076 instead of the in-app player. transfer_logo and
	 * transfer_name travel with it in that intent and in the "all" and subtitle bundles.
	 */
	private String transfer_url;
	private String transfer_logo;
	private String transfer_name;
	/**
	 * Built again on each mobile-data tap while the reminder switch is on; the field only keeps
	 * the latest dialog.
	 */
	private MakeSureWatchLiveNotWifiDialog makeSureWatchLiveNotWifiDialog;

	/**
	 * context inflates layouts, reads system services and starts screens, while activity is only
	 * handed to JumpUtil and to the dialog builder. The list is stored by reference, and a null
	 * list yields an empty adapter.
	 */
	public IdolMoviesDetailActivityNewOnlineProgramAdapter(Context context, Activity activity, boolean containVarietyAll, ArrayList<TelevisionSublist> televisionsublistVarietyVideoArrayList) {
		super();
		this.context = context;
		this.activity = activity;
        this.containVarietyAll = containVarietyAll;
        this.televisionsublistVarietyVideoArrayList = televisionsublistVarietyVideoArrayList;
        imageManager = IdolApplication.getImageLoader();
        // Display metrics come from the default display via WindowManager; getWidth and getHeight
        // report pixels.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Density is the dp-to-pixel scale: at 2.0, 10 dp spans 20 px.
        density = displayMetrics.density;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();
        Logger.LOG(TAG, ">>>>>++++++density =="+density);
        Logger.LOG(TAG,">>>>>++++++deviceWidth =="+deviceWidth);
        Logger.LOG(TAG,">>>>>++++++deviceHeight =="+deviceHeight);
	}
	
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getCopyright() {
		return copyright;
	}

	public void setCopyright(int copyright) {
		this.copyright = copyright;
	}

	public String getTv_collection_id() {
		return tv_collection_id;
	}

	public void setTv_collection_id(String tv_collection_id) {
		this.tv_collection_id = tv_collection_id;
	}

	public GetHotMoviesDetailResponse getGetHotMoviesDetailResponse() {
		return getHotMoviesDetailResponse;
	}

	/**
	 * The click handlers read this field on each tap, so setting it again changes what rows
	 * already on screen send.
	 */
	public void setGetHotMoviesDetailResponse(GetHotMoviesDetailResponse getHotMoviesDetailResponse) {
		this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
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

	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public boolean isContainVarietyAll() {
		return containVarietyAll;
	}

	public void setContainVarietyAll(boolean containVarietyAll) {
		this.containVarietyAll = containVarietyAll;
	}

	 public ArrayList<TelevisionSublist> getTelevisionsublistVarietyVideoArrayList() {
		 return televisionsublistVarietyVideoArrayList;
	 }

	 /**
	  * Replacing the list does not refresh the view by itself; the ListView asks getCount again
	  * only after notifyDataSetChanged.
	  */
	 public void setTelevisionsublistVarietyVideoArrayList(ArrayList<TelevisionSublist> televisionsublistVarietyVideoArrayList) {
		 this.televisionsublistVarietyVideoArrayList = televisionsublistVarietyVideoArrayList;
	 }

	@Override
	public int getCount() {
		// A null list counts as size 0, so the ListView never asks getView for a row.
		int size = 0;
		if(televisionsublistVarietyVideoArrayList != null){
			size = televisionsublistVarietyVideoArrayList.size();
		}
		return size;
	}

	@Override
	public Object getItem(int position) {
		// Returns null rather than throwing for a null list or a position at or past the end; with
		// 5 items, position 5 gives null.
		if(televisionsublistVarietyVideoArrayList != null && (position < televisionsublistVarietyVideoArrayList.size())){
			return televisionsublistVarietyVideoArrayList.get(position);
		}else{
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the slot rather than the item when the
		// list changes.
		return position;
	}
	
	/**
	 * Two row layouts: the program item (0) and the "all" entry (1).
	 * */
	@Override
    public int getViewTypeCount() {
        // Android requires each value from getItemViewType to be in the range 0 up to this count
        // minus one, so variety types must stay 0 or 1.
        return 2;
    }
    
    /**
	 * Returns the item's variety type, or the default view type when the position is out of range.
	 * */
    @Override
    public int getItemViewType(int position) {
    	if(televisionsublistVarietyVideoArrayList != null && (position < televisionsublistVarietyVideoArrayList.size())){
    		TelevisionSublist televisionSublist = televisionsublistVarietyVideoArrayList.get(position);
    		return televisionSublist.getItemVarietyType();
    	}else{
    		// BaseAdapter's default is 0, so an out-of-range position is treated as the program
    		// layout.
    		return super.getItemViewType(position);
    	}
    }
    
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The ListView only passes a recycled view of the same view type, which is why each case
		// below can cast getTag to its own holder class.
		View view = convertView;
		// No null or bounds check here, because getCount already returns 0 for a null list and
		// positions stay below it.
		TelevisionSublist televisionSublist = televisionsublistVarietyVideoArrayList.get(position);
		// Each item field is copied into a local so the anonymous click listener can capture this
		// row's values as they are when the row is bound.
		String _id = televisionSublist.get_id(); 
		String type = televisionSublist.getType(); 
		String title = televisionSublist.getTitle(); 
		final String episode = televisionSublist.getEpisode();
		String url_page = televisionSublist.getUrl_page();
		String url_source = televisionSublist.getUrl_source();
		int isEmpty = televisionSublist.getIsempty();
		String subtitle_url = televisionSublist.getSubtitle_url();
		String periods = televisionSublist.getPeriods();
		StarInfoListItem[] starlist = televisionSublist.getStarlist();
		final String play_start = televisionSublist.getPlay_start();
		final String play_end = televisionSublist.getPlay_end();
		String qqvid = televisionSublist.getQqvid();
		String sohuvid = televisionSublist.getSohuvid();
		// These logs run on every bind, which happens each time the row scrolls into view.
		Logger.LOG(TAG, ">>>>>>++++++_id =="+_id);
		Logger.LOG(TAG, ">>>>>>++++++type =="+type);
		Logger.LOG(TAG, ">>>>>>++++++title =="+title);
		Logger.LOG(TAG, ">>>>>>++++++episode =="+episode);
		Logger.LOG(TAG, ">>>>>>++++++url_page =="+url_page);
		Logger.LOG(TAG, ">>>>>>++++++url_source =="+url_source);
		Logger.LOG(TAG, ">>>>>>++++++isEmpty =="+isEmpty);
		Logger.LOG(TAG, ">>>>>>++++++subtitle_url =="+subtitle_url);
		Logger.LOG(TAG, ">>>>>>++++++periods =="+periods);
		Logger.LOG(TAG, ">>>>>>++++++starlist =="+starlist);
		Logger.LOG(TAG, ">>>>>>++++++play_start =="+play_start);
		Logger.LOG(TAG, ">>>>>>++++++play_end =="+play_end);
		Logger.LOG(TAG, ">>>>>>++++++qqvid =="+qqvid);
		Logger.LOG(TAG, ">>>>>>++++++sohuvid =="+sohuvid);
		
		ProgramsubListProgramViewHolder programsubListProgramViewHolder;
		ProgramsubListProgramAllViewHolder programsubListProgramAllViewHolder;
		// The item's variety type picks the case: 1 is the "all" row, 0 is the program row, and
		// any other value reaches default, which binds nothing.
		int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>>++++++itemViewType =="+itemViewType);
			switch (itemViewType) {
			case 1:
				if(view  == null){
					// Inflating with a null parent means the inflater does not apply the layout
					// root's own layout params.
					view = LayoutInflater.from(context).inflate(
							R.layout.activity_idol_movies_detail_program_detail_online_program_all_item, null);
					programsubListProgramAllViewHolder = new ProgramsubListProgramAllViewHolder();
					programsubListProgramAllViewHolder.rootViewLinearLayout = (LinearLayout)view.findViewById(R.id.ll_root_view);
					programsubListProgramAllViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
					programsubListProgramAllViewHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
					// Storing the holder as the tag lets a recycled row skip findViewById on
					// rebind.
					view.setTag(programsubListProgramAllViewHolder);
				}else{
					programsubListProgramAllViewHolder = (ProgramsubListProgramAllViewHolder)view.getTag();
				}
				// setOnClickListener replaces any earlier listener, so a recycled row drops the
				// handler from its previous position.
				programsubListProgramAllViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG,">>>>>>rootViewIdolAdLinearLayout onClick>>>>>>");
						Intent intent = new Intent();
						intent.setClass(context, IdolMoviesDetailActivityVarietyAll.class);
						// NEW_TASK lets startActivity work when context is not an Activity; every
						// launch in this adapter sets it.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle bundle = new Bundle();
						bundle.putInt("copyright", copyright);
						// Qualified with the outer class because getView's local String named type
						// shadows the int field inside this listener.
						bundle.putInt("type", IdolMoviesDetailActivityNewOnlineProgramAdapter.this.type);
						// 10040 is passed as the from value for this screen.
						bundle.putInt("from", 10040);
						bundle.putString("tv_collection_id", tv_collection_id);
						// putParcelable compiles only because GetHotMoviesDetailResponse is
						// Parcelable; the whole response travels in these extras.
						bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
						bundle.putString("transfer_url", transfer_url);
						bundle.putString("transfer_logo", transfer_logo);
						bundle.putString("transfer_name", transfer_name);
						intent.putExtras(bundle);
						context.startActivity(intent);
					}
				});
				break;
			case 0:
				Logger.LOG(TAG,">>>>>>++++++TELEVISION_SUB_LIST_MAIN_TYPE_PROGRAM ==");
				if(view  == null){
					view = LayoutInflater.from(context).inflate(
							R.layout.activity_idol_movies_detail_program_detail_online_program_item, null);
					programsubListProgramViewHolder = new ProgramsubListProgramViewHolder();
					programsubListProgramViewHolder.rootViewLinearLayout = (LinearLayout)view.findViewById(R.id.ll_root_view);
					programsubListProgramViewHolder.onlineRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_online);
					programsubListProgramViewHolder.titleTextView = (TextView)view.findViewById(R.id.tv_title);
					programsubListProgramViewHolder.guestTextView = (TextView)view.findViewById(R.id.tv_guest);
					programsubListProgramViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
					programsubListProgramViewHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
					view.setTag(programsubListProgramViewHolder);
				}else{
					programsubListProgramViewHolder = (ProgramsubListProgramViewHolder)view.getTag();
				}
				// Whichever branch runs, and whether or not this is the last row, the top
				// separator is shown and the bottom one hidden.
				if(!containVarietyAll){
					Logger.LOG(TAG,">>>>>>++++++TELEVISION_SUB_LIST_MAIN_TYPE_VARIETY !containVarietyAll>>>>>>");
					if(position == televisionsublistVarietyVideoArrayList.size()-1){
						programsubListProgramViewHolder.viewLineTop.setVisibility(View.VISIBLE);
						programsubListProgramViewHolder.viewLineBottom.setVisibility(View.GONE);
					}else{
						programsubListProgramViewHolder.viewLineTop.setVisibility(View.VISIBLE);
						programsubListProgramViewHolder.viewLineBottom.setVisibility(View.GONE);
					}
				}else{
					Logger.LOG(TAG,">>>>>>++++++TELEVISION_SUB_LIST_MAIN_TYPE_VARIETY containVarietyAll>>>>>>");
					programsubListProgramViewHolder.viewLineTop.setVisibility(View.VISIBLE);
					programsubListProgramViewHolder.viewLineBottom.setVisibility(View.GONE);
				}
				
				// A title counts as absent when it is null, empty, or the text "null" in any case,
				// such as "NULL". The same three-part test guards every optional string below.
				if(title != null && !title.equalsIgnoreCase("")  && !title.equalsIgnoreCase("null")){
					Logger.LOG(TAG,">>>>>>++++++title != null>>>>>>");
					programsubListProgramViewHolder.titleTextView.setText(title);
					programsubListProgramViewHolder.titleTextView.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG,">>>>>>++++++title == null>>>>>>");
					// Hiding the view instead of leaving it blank keeps a recycled row from
					// showing an earlier title.
					programsubListProgramViewHolder.titleTextView.setVisibility(View.GONE);
				}
				
				// Joins the guest names with " , " between them and nothing after the last one, so
				// A, B and C become "A , B , C". A single name is added alone. A null name is
				// appended as the text "null" by string concatenation.
				if(starlist != null && starlist.length > 0){
					Logger.LOG(TAG,">>>>>>++++++starlist != null>>>>>>");
					String starListStr = "";
					for(int i=0; i<starlist.length; i++){
						StarInfoListItem starInfoListItem = starlist[i];
						if(starlist != null){
							if(starlist.length == 1){
								starListStr = starListStr + starInfoListItem.getName();
							}else if(starlist.length > 1){
								if(i == starlist.length-1){
									starListStr = starListStr + starInfoListItem.getName();
								}else{
									starListStr = starListStr + starInfoListItem.getName() + " , ";
								}
							}
						}
					}
					// The prefix is a literal in the code, not a string resource.
					programsubListProgramViewHolder.guestTextView.setText("本期嘉宾 : " + starListStr);
					programsubListProgramViewHolder.guestTextView.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG,">>>>>>++++++starlist == null>>>>>>");
					// Hidden for a null or empty guest list so a recycled row does not keep old
					// guests.
					programsubListProgramViewHolder.guestTextView.setVisibility(View.GONE);
				}
				
				// Records raw X at press and release into the shared fields. Returning false
				// leaves the event unconsumed, so the view's own click handling still runs and
				// onClick fires after ACTION_UP.
				programsubListProgramViewHolder.rootViewLinearLayout.setOnTouchListener(new View.OnTouchListener() {

							@Override
							public boolean onTouch(View v, MotionEvent event) {
								float rawx = 0;
								float rawy = 0;
								// getAction is compared without masking, so pointer-down and
								// pointer-up events from a second finger match no case.
								switch(event.getAction()){
								case MotionEvent.ACTION_DOWN:  
									Logger.LOG(TAG,">>>>>>++++++ MotionEvent.ACTION_DOWN>>>>>");
						            rawx = event.getRawX();
						            rawy = event.getRawY();
						            Logger.LOG(TAG,">>>>>>++++++rawx =="+rawx);
						            Logger.LOG(TAG,">>>>>>++++++rawy =="+rawy);
						            // Only X is stored; Y is just logged, so vertical movement
						            // never cancels a tap.
						            rawx_down = rawx;
						            break;
								case MotionEvent.ACTION_UP:
									Logger.LOG(TAG,">>>>>>++++++ MotionEvent.ACTION_UP>>>>>");
						            rawx = event.getRawX();
						            rawy = event.getRawY();
						            Logger.LOG(TAG,">>>>>>++++++rawx =="+rawx);
						            Logger.LOG(TAG,">>>>>>++++++rawy =="+rawy);
						            rawx_up = rawx;
						            break;
						        // Move events are only logged; the drag test looks only at the
						        // down and up points.
						        case MotionEvent.ACTION_MOVE:  
						        	Logger.LOG(TAG,">>>>>>++++++ MotionEvent.ACTION_MOVE>>>>>");
						            rawx = event.getRawX();
						            rawy = event.getRawY();
						            Logger.LOG(TAG,">>>>>>++++++rawx =="+rawx);
						            Logger.LOG(TAG,">>>>>>++++++rawy =="+rawy);
						            break;
						        }
								return false;
							}
						});
				
				// Final copies of the video ids for the click listener.
				final String qqvid_final = qqvid;
				final String sohuvid_final = sohuvid;
				
				// A fresh listener per bind captures this row's position, id, URLs and play
				// window.
				programsubListProgramViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG,">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
						Logger.LOG(TAG,">>>>>>++++++episodeTextView IdolMoviesDetailActivityOnlineVarietyAdapter.this.rawx_down =="+rawx_down);
						Logger.LOG(TAG,">>>>>>++++++episodeTextView IdolMoviesDetailActivityOnlineVarietyAdapter.this.rawx_up =="+rawx_up);
						// a horizontal drag between down and up is not treated as a click
						if(Math.abs(rawx_down - rawx_up) > ViewConfiguration.get(context).getScaledTouchSlop()){
							Logger.LOG(TAG,">>>>>>++++++++++++IdolMoviesDetailActivityOnlineVarietyAdapter.this.rawx_down != IdolMoviesDetailActivityOnlineVarietyAdapter.this.rawx_up>>>>>>");
							return;
						}
						// Looks up this episode's download by program id and item id. Reading
						// get_id here means the detail response must already be set.
						DownloadState downloadState = DownloadSharedPreference.getInstance().querydownloadState(getHotMoviesDetailResponse.get_id(), _id);
						// Only state 9995 takes the offline route. Any other state, or no record
						// at all, goes to the online chain, which needs a network connection.
						if(downloadState != null && downloadState.getState() == 9995){
							Logger.LOG(TAG,">>>>>>++++++downloadState.getState == DownloadState.COMPLETED ==>>>>>");
							// If the record has state 9995 but no stored bean, or the list is
							// empty, the tap does nothing: neither offline nor online playback
							// runs.
							DownloadBean downloadBean = DownloadSharedPreference.getInstance().queryIndownloadDonebeanDetail(getHotMoviesDetailResponse.get_id(), _id);
							if(downloadBean != null){
								Logger.LOG(TAG,">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean =="+downloadBean);
								Logger.LOG(TAG,">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean.getM3u8Filepath =="+downloadBean.getM3u8Filepath());
								if(televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0){
									// JumpUtil takes an array, so the list is copied; the entry at
									// this row's position is the episode to open.
									TelevisionSublist[] televisionSublistArr = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
									for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
										televisionSublistArr[i] = televisionsublistVarietyVideoArrayList.get(i);
									}
									// activity is passed twice and the literal 1 as the third
									// argument, exactly as JumpUtil expects them here.
									JumpUtil.jumpToIdolMoviesDetailEpisode(activity,activity, 1, copyright, tv_collection_id, transfer_url, transfer_logo, transfer_name, Integer.valueOf(getHotMoviesDetailResponse.getType()), televisionSublistArr[position], televisionSublistArr, _id, getHotMoviesDetailResponse);
									Logger.LOG(TAG,">>>>>>++++++updateHotMoviesDetailPlayIndex position =="+position);
									// Saves this item's id as the collection's last played entry
									// once the jump has been started.
									IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
								}
							}
						}else{
							Logger.LOG(TAG,">>>>>>++++++downloadState.getState != DownloadState.COMPLETED ==>>>>>");
							// Every online route needs a connection; with none, the tap only shows
							// the network error toast at the end.
							if(IdolUtil.checkNet(context)){
								if(qqvid_final != null && !qqvid_final.equalsIgnoreCase("") && !qqvid_final.equalsIgnoreCase("null")){
									Logger.LOG(TAG,">>>>>>++++++qqvid !=null>>>>>>");
									//调用IdolPlayerActivity
									Intent intent = new Intent();
									intent.setClass(context, IdolPlayerActivity.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									Bundle bundle = new Bundle();
									// The player bundle always carries from 1 and showAdPre true.
									// play_start and play_end are added only when present, so the
									// player sees a missing key rather than an empty or "null"
									// string.
									bundle.putInt("from", 1);
									bundle.putBoolean("showAdPre", true);
									if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")){
										Logger.LOG(TAG,">>>>>>++++++play_start != null>>>>>>");
										Logger.LOG(TAG,">>>>>>++++++play_start =="+play_start);
										bundle.putString("play_start", play_start);
									}
									if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")){
										Logger.LOG(TAG,">>>>>>++++++play_end != null>>>>>>");
										Logger.LOG(TAG,">>>>>>++++++play_end =="+play_end);
										bundle.putString("play_end", play_end);
									}
									bundle.putString("videoUrl", url_source);
									bundle.putString("videoName", title);
									bundle.putString("qqvid", qqvid_final);
									bundle.putString("sohuvid", sohuvid_final);
									bundle.putString("tv_collection_id", tv_collection_id);
									bundle.putString("tv_collection_sub_id", _id);
									// Integer.valueOf needs the response type to be a numeric
									// string and throws NumberFormatException otherwise.
									bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
									
									if(getHotMoviesDetailResponse != null){
										// The whole response goes into the shared-preference
										// store, not into this bundle, which carries only ids,
										// URLs and the episode list.
										IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
									} 
									if(televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0){
										int televisionSublistArrSize = televisionsublistVarietyVideoArrayList.size();
										TelevisionSublist[] televisionSublistArr = new TelevisionSublist[televisionSublistArrSize];
										for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
											televisionSublistArr[i] = televisionsublistVarietyVideoArrayList.get(i);
										}
										if(televisionSublistArrSize > 0){
											// putParcelableArrayList requires TelevisionSublist to
											// be Parcelable. playingId is the tapped item's id, so
											// the receiver can find it in the list.
											bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
											bundle.putString("playingId", _id);
										}
									}
									intent.putExtras(bundle);
									context.startActivity(intent);
									Logger.LOG(TAG,">>>>>>++++++updateHotMoviesDetailPlayIndex position =="+position);
									// The play index is saved on every player launch from this
									// chain, whichever id branch was taken.
									IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
								}else if(sohuvid_final != null && !sohuvid_final.equalsIgnoreCase("") && !sohuvid_final.equalsIgnoreCase("null")){
									Logger.LOG(TAG,">>>>>>++++++sohuvid !=null>>>>>>");
									//调用IdolPlayerActivity
									Intent intent = new Intent();
									intent.setClass(context, IdolPlayerActivity.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									Bundle bundle = new Bundle();
									bundle.putInt("from", 1);
									bundle.putBoolean("showAdPre", true);
									if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")){
										Logger.LOG(TAG,">>>>>>++++++play_start != null>>>>>>");
										Logger.LOG(TAG,">>>>>>++++++play_start =="+play_start);
										bundle.putString("play_start", play_start);
									}
									if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")){
										Logger.LOG(TAG,">>>>>>++++++play_end != null>>>>>>");
										Logger.LOG(TAG,">>>>>>++++++play_end =="+play_end);
										bundle.putString("play_end", play_end);
									}
									bundle.putString("videoUrl", url_source);
									bundle.putString("videoName", title);
									bundle.putString("qqvid", qqvid_final);
									bundle.putString("sohuvid", sohuvid_final);
									bundle.putString("tv_collection_id", tv_collection_id);
									bundle.putString("tv_collection_sub_id", _id);
									bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
									
									if(getHotMoviesDetailResponse != null){
										IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
									} 
									if(televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0){
										int televisionSublistArrSize = televisionsublistVarietyVideoArrayList.size();
										TelevisionSublist[] televisionSublistArr = new TelevisionSublist[televisionSublistArrSize];
										for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
											televisionSublistArr[i] = televisionsublistVarietyVideoArrayList.get(i);
										}
										if(televisionSublistArrSize > 0){
											bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
											bundle.putString("playingId", _id);
										}
									}
									intent.putExtras(bundle);
									context.startActivity(intent);
									Logger.LOG(TAG,">>>>>>++++++updateHotMoviesDetailPlayIndex position =="+position);
									IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
								}else{
									Logger.LOG(TAG,">>>>>>++++++qqvid ==null + sohuvid==null>>>>>>");
									if(copyright == 1){
										Logger.LOG(TAG,">>>>>>++++++GetHotMoviesDetailResponse.WITH_COPYRIGHT>>>>>>");
										// The page URL opens in BrowserActivity with the source
										// URL, the title and fullscreen 1 as extras. After that
										// the play index is saved and a play-view broadcast is
										// sent.
										if(url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")){
											Logger.LOG(TAG,">>>>>>++++++url_page != null>>>>>");
											Intent intent = new Intent();
											intent.setClass(context, BrowserActivity.class);
											intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											intent.putExtra("url", url_page);
											intent.putExtra("videoUrl", url_source);
											intent.putExtra("videoName", title);
											intent.putExtra("fullscreen", 1);
											context.startActivity(intent);
											Logger.LOG(TAG,">>>>>>++++++updateHotMoviesDetailPlayIndex position =="+position);
											IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
											//vvv播放计数
											//log_idol_movies_video_play_view
							    			Intent playViewIntent = new Intent();
							    			// The broadcast carries the collection id, plus the
							    			// item id as video_id, to whatever receiver is
							    			// registered for this action.
							    			playViewIntent.setAction("log_idol_movies_video_play_view");
							    			Bundle bundleMsg = new Bundle();
							    			bundleMsg.putString("tv_collection_id", tv_collection_id);
							    			bundleMsg.putString("video_id", _id);
							    			playViewIntent.putExtras(bundleMsg);
							    			context.sendBroadcast(playViewIntent);
										}else if(url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")){
											Logger.LOG(TAG,">>>>>>++++++url_source != null>>>>>");
											// With a subtitle URL the adapter starts nothing
											// itself. It broadcasts everything needed for playback
											// under idol_movies_detail_enter_get_subtitle_list,
											// and on this path it neither saves the play index nor
											// sends the play-view broadcast.
											if(subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")){
												Logger.LOG(TAG,">>>>>>++++++subtitle_url != null>>>>>");
												Intent intent = new Intent();
												intent.setAction("idol_movies_detail_enter_get_subtitle_list");
								            	Bundle bundle = new Bundle();
								            	bundle.putString("tv_collection_id", tv_collection_id);
								            	bundle.putString("transfer_url", transfer_url);
								            	bundle.putString("transfer_logo", transfer_logo);
								            	bundle.putString("transfer_name", transfer_name);
								            	bundle.putString("subtitle_url", subtitle_url);
								            	bundle.putString("videoId", _id);
								            	bundle.putString("videoUrl", url_source);
								            	bundle.putString("videoName", title);
								            	// Unlike the player bundle, this bundle gets
								            	// play_start and play_end even when they are null or
								            	// empty.
								            	bundle.putString("play_start", play_start);
								            	bundle.putString("play_end", play_end);
								            	bundle.putString("qqvid", qqvid_final);
								            	bundle.putString("sohuvid", sohuvid_final);
								            	
								            	bundle.putString("playingId", _id);
								            	// This bundle carries the detail response itself as
								            	// a Parcelable instead of using the
								            	// shared-preference store.
								            	bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
								            	 if(televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0){
								                	int televisionSublistArrSize = televisionsublistVarietyVideoArrayList.size();
									                TelevisionSublist[] televisionSublistArr = new TelevisionSublist[televisionSublistArrSize];
									                for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
									                	televisionSublistArr[i] = televisionsublistVarietyVideoArrayList.get(i);
													}
								                	if(televisionSublistArrSize > 0){
									    				bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
									    				bundle.putString("playingId", _id);
									    			}
								                }
								            	intent.putExtras(bundle);
												// A broadcast, so nothing happens unless a receiver
												// for this action is registered at the time of the
												// tap.
												context.sendBroadcast(intent);
											}else{
												Logger.LOG(TAG,">>>>>>++++++subtitle_url == null>>>>>");
												// With no subtitle URL, a non-empty transfer link
												// wins over the in-app player.
												if(transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")){
													Logger.LOG(TAG,">>>>>>++++++transfer_url != null>>>>>");
													Intent intent = new Intent();
													intent.setClass(context, BrowserActivity.class);
													intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													// 10076 is the from value sent with transfer-link
													// launches, alongside the transfer name and logo.
													intent.putExtra("from", 10076);
													intent.putExtra("transfer_url", transfer_url);
													intent.putExtra("transfer_logo", transfer_logo);
													intent.putExtra("transfer_name", transfer_name);
													intent.putExtra("videoUrl", url_source);
													intent.putExtra("videoName", title);
													context.startActivity(intent);
													Logger.LOG(TAG,">>>>>>++++++updateHotMoviesDetailPlayIndex position =="+position);
													// Saves the play index and sends the play-view
													// broadcast just as the page-URL route does.
													IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
													Intent playViewIntent = new Intent();
										    		playViewIntent.setAction("log_idol_movies_video_play_view");
										    		Bundle bundle = new Bundle();
										    		bundle.putString("tv_collection_id", tv_collection_id);
										    		bundle.putString("video_id", _id);
										    		playViewIntent.putExtras(bundle);
										    		context.sendBroadcast(playViewIntent);
												}else{
													Logger.LOG(TAG,">>>>>>++++++transfer_url == null>>>>>");
													//调用IdolPlayerActivity
													Intent intent = new Intent();
													intent.setClass(context, IdolPlayerActivity.class);
													intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													Bundle bundle = new Bundle();
													bundle.putInt("from", 1);
													bundle.putBoolean("showAdPre", true);
													if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")){
														Logger.LOG(TAG,">>>>>>++++++play_start != null>>>>>>");
														Logger.LOG(TAG,">>>>>>++++++play_start =="+play_start);
														bundle.putString("play_start", play_start);
													}
													if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")){
														Logger.LOG(TAG,">>>>>>++++++play_end != null>>>>>>");
														Logger.LOG(TAG,">>>>>>++++++play_end =="+play_end);
														bundle.putString("play_end", play_end);
													}
													bundle.putString("videoUrl", url_source);
													bundle.putString("videoName", title);
													bundle.putString("qqvid", qqvid_final);
													bundle.putString("sohuvid", sohuvid_final);
													bundle.putString("tv_collection_id", tv_collection_id);
													bundle.putString("tv_collection_sub_id", _id);
													// The response type is parsed before the null check
													// below, so the detail response must be set on this
													// path.
													bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
													
													if(getHotMoviesDetailResponse != null){
														IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
													} 
													if(televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0){
														int televisionSublistArrSize = televisionsublistVarietyVideoArrayList.size();
														TelevisionSublist[] televisionSublistArr = new TelevisionSublist[televisionSublistArrSize];
														for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
															televisionSublistArr[i] = televisionsublistVarietyVideoArrayList.get(i);
														}
														if(televisionSublistArrSize > 0){
															bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
															bundle.putString("playingId", _id);
														}
													}
													intent.putExtras(bundle);
													context.startActivity(intent);
													Logger.LOG(TAG,">>>>>>++++++updateHotMoviesDetailPlayIndex position =="+position);
													IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
													//vvv播放计数
													//log_idol_movies_video_play_view
									    			Intent playViewIntent = new Intent();
									    			playViewIntent.setAction("log_idol_movies_video_play_view");
									    			Bundle bundleMsg = new Bundle();
									    			bundleMsg.putString("tv_collection_id", tv_collection_id);
									    			bundleMsg.putString("video_id", _id);
									    			playViewIntent.putExtras(bundleMsg);
									    			context.sendBroadcast(playViewIntent);
												}
											}
											
										}
									}else if(copyright == 0){
										Logger.LOG(TAG,">>>>>>++++++GetHotMoviesDetailResponse.NO_COPYRIGHT>>>>>>");
										if(NetworkUtil.isWifiActive(context)){
											if(url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")){
												Logger.LOG(TAG,">>>>>>++++++url_source != null>>>>>");
												if(subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")){
													Logger.LOG(TAG,">>>>>>++++++subtitle_url != null>>>>>");
													Intent intent = new Intent();
													intent.setAction("idol_movies_detail_enter_get_subtitle_list");
									            	Bundle bundle = new Bundle();
									            	bundle.putString("tv_collection_id", tv_collection_id);
									            	bundle.putString("transfer_url", transfer_url);
									            	bundle.putString("transfer_logo", transfer_logo);
									            	bundle.putString("transfer_name", transfer_name);
									            	bundle.putString("subtitle_url", subtitle_url);
									            	bundle.putString("videoId", _id);
									            	bundle.putString("videoUrl", url_source);
									            	bundle.putString("videoName", title);
									            	bundle.putString("play_start", play_start);
									            	bundle.putString("play_end", play_end);
									            	bundle.putString("qqvid", qqvid_final);
									            	bundle.putString("sohuvid", sohuvid_final);
									            	
									            	bundle.putString("playingId", _id);
									            	bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
									            	 if(televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0){
									                	int televisionSublistArrSize = televisionsublistVarietyVideoArrayList.size();
										                TelevisionSublist[] televisionSublistArr = new TelevisionSublist[televisionSublistArrSize];
										                for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
										                	televisionSublistArr[i] = televisionsublistVarietyVideoArrayList.get(i);
														}
									                	if(televisionSublistArrSize > 0){
										    				bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
										    				bundle.putString("playingId", _id);
										    			}
									                }
									            	intent.putExtras(bundle);
													context.sendBroadcast(intent);
												}else{
													Logger.LOG(TAG,">>>>>>++++++subtitle_url == null>>>>>");
													// Without subtitles, the transfer link again comes
													// before the in-app player.
													if(transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")){
														Logger.LOG(TAG,">>>>>>++++++transfer_url != null>>>>>");
														Intent intent = new Intent();
														intent.setClass(context, BrowserActivity.class);
														intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
														intent.putExtra("from", 10076);
														intent.putExtra("transfer_url", transfer_url);
														intent.putExtra("transfer_logo", transfer_logo);
														intent.putExtra("transfer_name", transfer_name);
														intent.putExtra("videoUrl", url_source);
														intent.putExtra("videoName", title);
														context.startActivity(intent);
														Logger.LOG(TAG,">>>>>>++++++updateHotMoviesDetailPlayIndex position =="+position);
														IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
														//vvv播放计数
														//log_idol_movies_video_play_view
										    			Intent playViewIntent = new Intent();
										    			playViewIntent.setAction("log_idol_movies_video_play_view");
										    			Bundle bundle = new Bundle();
										    			bundle.putString("tv_collection_id", tv_collection_id);
										    			bundle.putString("video_id", _id);
										    			playViewIntent.putExtras(bundle);
										    			context.sendBroadcast(playViewIntent);
													}else{
														Logger.LOG(TAG,">>>>>>++++++transfer_url == null>>>>>");
														//调用IdolPlayerActivity
														Intent intent = new Intent();
														intent.setClass(context, IdolPlayerActivity.class);
														intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
														Bundle bundle = new Bundle();
														bundle.putInt("from", 1);
														bundle.putBoolean("showAdPre", true);
														if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")){
															Logger.LOG(TAG,">>>>>>++++++play_start != null>>>>>>");
															Logger.LOG(TAG,">>>>>>++++++play_start =="+play_start);
															bundle.putString("play_start", play_start);
														}
														if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")){
															Logger.LOG(TAG,">>>>>>++++++play_end != null>>>>>>");
															Logger.LOG(TAG,">>>>>>++++++play_end =="+play_end);
															bundle.putString("play_end", play_end);
														}
														bundle.putString("videoUrl", url_source);
														bundle.putString("videoName", title);
														bundle.putString("qqvid", qqvid_final);
														bundle.putString("sohuvid", sohuvid_final);
														bundle.putString("tv_collection_id", tv_collection_id);
														bundle.putString("tv_collection_sub_id", _id);
														bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
														
														if(getHotMoviesDetailResponse != null){
															IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
														} 
														if(televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0){
															int televisionSublistArrSize = televisionsublistVarietyVideoArrayList.size();
															TelevisionSublist[] televisionSublistArr = new TelevisionSublist[televisionSublistArrSize];
															for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
																televisionSublistArr[i] = televisionsublistVarietyVideoArrayList.get(i);
															}
															if(televisionSublistArrSize > 0){
																bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
																bundle.putString("playingId", _id);
															}
														}
														intent.putExtras(bundle);
														// The play index is saved and the play-view
														// broadcast sent after the player launch is started.
														context.startActivity(intent);
														Logger.LOG(TAG,">>>>>>++++++updateHotMoviesDetailPlayIndex position =="+position);
														IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
														//vvv播放计数
														//log_idol_movies_video_play_view
										    			Intent playViewIntent = new Intent();
										    			playViewIntent.setAction("log_idol_movies_video_play_view");
										    			Bundle bundleMsg = new Bundle();
										    			bundleMsg.putString("tv_collection_id", tv_collection_id);
										    			bundleMsg.putString("video_id", _id);
										    			playViewIntent.putExtras(bundleMsg);
										    			context.sendBroadcast(playViewIntent);
													}
												}
											}else{
												// The page-only fallback opens the browser with just
												// the URL: no fullscreen flag, source URL or title.
												// With neither URL present the tap does nothing.
												if(url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")){
													Intent intent = new Intent();
													intent.setClass(context, BrowserActivity.class);
													intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													intent.putExtra("url", url_page);
													context.startActivity(intent);
													Logger.LOG(TAG,">>>>>>++++++updateHotMoviesDetailPlayIndex position =="+position);
													IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
													//vvv播放计数
													//log_idol_movies_video_play_view
									    			Intent playViewIntent = new Intent();
									    			playViewIntent.setAction("log_idol_movies_video_play_view");
									    			Bundle bundle = new Bundle();
									    			bundle.putString("tv_collection_id", tv_collection_id);
									    			bundle.putString("video_id", _id);
									    			playViewIntent.putExtras(bundle);
									    			context.sendBroadcast(playViewIntent);
												}
											}
										}else{
											// The reminder switch, read from shared preferences,
											// decides whether mobile-data playback asks first. The
											// dialog receives the item data the branches below
											// would use, and this path saves no play index.
											if(IdolswitchParamSharedPreference.getInstance().getShowNotWifiRemindForVideo(context)){
												makeSureWatchLiveNotWifiDialog = new MakeSureWatchLiveNotWifiDialog.Builder(activity).create();
												// 10014 is passed as the dialog's from value; the
												// dialog also gets the parsed response type, so that
												// type must be numeric.
												makeSureWatchLiveNotWifiDialog.setFrom(10014);
												makeSureWatchLiveNotWifiDialog.setType(Integer.valueOf(getHotMoviesDetailResponse.getType()));
                                                makeSureWatchLiveNotWifiDialog.setPlay_start(play_start);
												makeSureWatchLiveNotWifiDialog.setPlay_end(play_end);
												makeSureWatchLiveNotWifiDialog.setTv_collection_id(tv_collection_id);
												makeSureWatchLiveNotWifiDialog.setTv_collection_sub_id(_id);
												makeSureWatchLiveNotWifiDialog.setTelevisionsublistVideoArrayList(televisionsublistVarietyVideoArrayList);
												makeSureWatchLiveNotWifiDialog.setPlayingId(_id);
												makeSureWatchLiveNotWifiDialog.setUrl_source(url_source);
												makeSureWatchLiveNotWifiDialog.setUrl_page(url_page);
												makeSureWatchLiveNotWifiDialog.setTitle(title);
												// Passes the raw qqvid and sohuvid, which hold the
												// same values as the final copies.
												makeSureWatchLiveNotWifiDialog.setQqvid(qqvid);
												makeSureWatchLiveNotWifiDialog.setSohuvid(sohuvid);
												makeSureWatchLiveNotWifiDialog.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
												// Shown through the Activity-based builder, since a
												// dialog needs an Activity window.
												makeSureWatchLiveNotWifiDialog.show();
											}else{
												// With the reminder off, mobile data follows exactly
												// the same order as Wi-Fi: source URL with subtitle,
												// transfer link or player, and otherwise the page
												// URL.
												if(url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")){
													Logger.LOG(TAG,">>>>>>++++++url_source != null>>>>>");
													if(subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")){
														Logger.LOG(TAG,">>>>>>++++++subtitle_url != null>>>>>");
														Intent intent = new Intent();
														intent.setAction("idol_movies_detail_enter_get_subtitle_list");
										            	Bundle bundle = new Bundle();
										            	bundle.putString("tv_collection_id", tv_collection_id);
										            	bundle.putString("transfer_url", transfer_url);
										            	bundle.putString("transfer_logo", transfer_logo);
										            	bundle.putString("transfer_name", transfer_name);
										            	bundle.putString("subtitle_url", subtitle_url);
										            	bundle.putString("videoId", _id);
										            	bundle.putString("videoUrl", url_source);
										            	bundle.putString("videoName", title);
										            	bundle.putString("play_start", play_start);
										            	bundle.putString("play_end", play_end);
										            	bundle.putString("qqvid", qqvid_final);
										            	bundle.putString("sohuvid", sohuvid_final);
										            	
										            	bundle.putString("playingId", _id);
										            	bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
										            	 if(televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0){
										                	int televisionSublistArrSize = televisionsublistVarietyVideoArrayList.size();
											                TelevisionSublist[] televisionSublistArr = new TelevisionSublist[televisionSublistArrSize];
											                for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
											                	televisionSublistArr[i] = televisionsublistVarietyVideoArrayList.get(i);
															}
										                	if(televisionSublistArrSize > 0){
											    				bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
											    				bundle.putString("playingId", _id);
											    			}
										                }
										            	intent.putExtras(bundle);
														// Subtitle handoff on mobile data, again with no
														// play index saved.
														context.sendBroadcast(intent);
													}else{
														Logger.LOG(TAG,">>>>>>++++++subtitle_url == null>>>>>");
														if(transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")){
															Logger.LOG(TAG,">>>>>>++++++transfer_url != null>>>>>");
															Intent intent = new Intent();
															intent.setClass(context, BrowserActivity.class);
															intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
															// Transfer-link launch on mobile data, with from
															// 10076 as on Wi-Fi.
															intent.putExtra("from", 10076);
															intent.putExtra("transfer_url", transfer_url);
															intent.putExtra("transfer_logo", transfer_logo);
															intent.putExtra("transfer_name", transfer_name);
															intent.putExtra("videoUrl", url_source);
															intent.putExtra("videoName", title);
															context.startActivity(intent);
															Logger.LOG(TAG,">>>>>>++++++updateHotMoviesDetailPlayIndex position =="+position);
															IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
															//vvv播放计数
															//log_idol_movies_video_play_view
											    			Intent playViewIntent = new Intent();
											    			playViewIntent.setAction("log_idol_movies_video_play_view");
											    			Bundle bundle = new Bundle();
											    			bundle.putString("tv_collection_id", tv_collection_id);
											    			bundle.putString("video_id", _id);
											    			playViewIntent.putExtras(bundle);
											    			context.sendBroadcast(playViewIntent);
														}else{
															Logger.LOG(TAG,">>>>>>++++++transfer_url == null>>>>>");
															//调用IdolPlayerActivity
															Intent intent = new Intent();
															// Player fallback on mobile data with the reminder
															// switched off.
															intent.setClass(context, IdolPlayerActivity.class);
															intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
															Bundle bundle = new Bundle();
															bundle.putInt("from", 1);
															bundle.putBoolean("showAdPre", true);
															if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")){
																Logger.LOG(TAG,">>>>>>++++++play_start != null>>>>>>");
																Logger.LOG(TAG,">>>>>>++++++play_start =="+play_start);
																bundle.putString("play_start", play_start);
															}
															if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")){
																Logger.LOG(TAG,">>>>>>++++++play_end != null>>>>>>");
																Logger.LOG(TAG,">>>>>>++++++play_end =="+play_end);
																bundle.putString("play_end", play_end);
															}
															bundle.putString("videoUrl", url_source);
															bundle.putString("videoName", title);
															bundle.putString("qqvid", qqvid_final);
															bundle.putString("sohuvid", sohuvid_final);
															bundle.putString("tv_collection_id", tv_collection_id);
															bundle.putString("tv_collection_sub_id", _id);
															bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
															
															if(getHotMoviesDetailResponse != null){
																IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
															} 
															if(televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0){
																int televisionSublistArrSize = televisionsublistVarietyVideoArrayList.size();
																TelevisionSublist[] televisionSublistArr = new TelevisionSublist[televisionSublistArrSize];
																for (int i = 0; i < televisionsublistVarietyVideoArrayList.size(); i++) {
																	televisionSublistArr[i] = televisionsublistVarietyVideoArrayList.get(i);
																}
																if(televisionSublistArrSize > 0){
																	bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
																	bundle.putString("playingId", _id);
																}
															}
															intent.putExtras(bundle);
															context.startActivity(intent);
															Logger.LOG(TAG,">>>>>>++++++updateHotMoviesDetailPlayIndex position =="+position);
															// Saved after the player launch, then followed by
															// the play-view broadcast.
															IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
															//vvv播放计数
															//log_idol_movies_video_play_view
											    			Intent playViewIntent = new Intent();
											    			playViewIntent.setAction("log_idol_movies_video_play_view");
											    			Bundle bundleMsg = new Bundle();
											    			bundleMsg.putString("tv_collection_id", tv_collection_id);
											    			bundleMsg.putString("video_id", _id);
											    			playViewIntent.putExtras(bundleMsg);
											    			context.sendBroadcast(playViewIntent);
														}
													}
												}else{
													// Page-only fallback on mobile data; with neither
													// URL present the tap does nothing.
													if(url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")){
														Intent intent = new Intent();
														intent.setClass(context, BrowserActivity.class);
														intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
														intent.putExtra("url", url_page);
														context.startActivity(intent);
														Logger.LOG(TAG,">>>>>>++++++updateHotMoviesDetailPlayIndex position =="+position);
														IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
														//vvv播放计数
														//log_idol_movies_video_play_view
										    			Intent playViewIntent = new Intent();
										    			playViewIntent.setAction("log_idol_movies_video_play_view");
										    			Bundle bundle = new Bundle();
										    			bundle.putString("tv_collection_id", tv_collection_id);
										    			bundle.putString("video_id", _id);
										    			playViewIntent.putExtras(bundle);
										    			context.sendBroadcast(playViewIntent);
													}
												}
											}
										}
									}
								} 
		     				}else{
		     					// Only online routes reach this check; a finished download is
		     					// handled before it, so offline playback works without a network.
		     					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
		     				}
						}
					}
				});
				break;
			// Variety types other than 0 and 1 bind nothing and return convertView as it was
			// passed in.
			default:
				break;
			}
			
			
		// Returns the inflated or recycled row for the ListView to show.
		return view;
	}
	
	/**
	 * Caches the views of the type 0 layout so a recycled row skips findViewById; it is stored as
	 * that row's tag.
	 */
	class ProgramsubListProgramViewHolder {
		LinearLayout rootViewLinearLayout;
		RelativeLayout onlineRelativeLayout;
		TextView titleTextView;
		TextView guestTextView;
		View viewLineTop;
		View viewLineBottom;
	}
	
	/**
	 * Holder for type 1 rows. Only the root is used in getView, to attach the click listener.
	 */
	class ProgramsubListProgramAllViewHolder {
		LinearLayout rootViewLinearLayout;
		View viewLineTop;
		View viewLineBottom;
	}
}
