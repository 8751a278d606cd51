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

public class IdolMoviesDetailActivityNewOnlineProgramDownloadAdapter extends BaseAdapter{
	
	/**
	 * Tag passed to every Logger call in this adapter.
	 */
	private static final String TAG = "IdolMoviesDetailActivityNewOnlineProgramDownloadAdapter";
	
	/**
	 * Used to inflate rows, to register and unregister the receiver, and to start the "all
	 * episodes" activity.
	 */
	private Context context;
	/**
	 * Passed twice to JumpUtil.jumpToIdolMoviesDetailEpisode when a completed download is played.
	 */
	private Activity activity;
	/**
	 * Owning screen whose startInitDownloadstate is called when a download finishes or is deleted;
	 * may be null, which the receiver checks.
	 */
	private IdolMoviesDetailActivityNewOnlineProgramDownload idolMoviesDetailActivityNewOnlineProgramDownload;
	
	private ImageManager imageManager;
	
	/**
	 * Screen metrics are captured once at construction; density comes from DisplayMetrics, width
	 * and height from the Display in pixels.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	
	/**
	 * Adapter-level type, forwarded as the "type" extra to the "all episodes" activity; not the
	 * per-item String type that getView reads into a local.
	 */
	private int type;
	/**
	 * Forwarded as an intent extra and used as the key when the play index is stored before
	 * playing a completed download.
	 */
	private String tv_collection_id;
	
	/**
	 * The three transfer values are passed through unchanged to the "all episodes" intent and to
	 * JumpUtil.
	 */
	private String transfer_url;
	private String transfer_logo;
	private String transfer_name;
	
	/**
	 * Stays 0 until setCopyright is called; forwarded in the same places as the transfer values.
	 */
	private int copyright = 0;
	
	/**
	 * Consulted only when the divider lines of an episode row are set.
	 */
	private boolean containVarietyAll;
	/**
	 * The constructor replaces this initial empty list with the caller's list reference, so the
	 * caller's later edits show up once notifyDataSetChanged runs; it may be null, which getCount
	 * treats as empty.
	 */
	private ArrayList<TelevisionSublist> televisionsublistVarietyVideoArrayList = new ArrayList<TelevisionSublist>();
	
	private boolean isBusy;
	
	/**
	 * Gate for every episode row: while null, rows are drawn grey with no download indicator, taps
	 * show the "download empty" tip, and taps on the "all" row do nothing.
	 */
	private GetHotMoviesDetailResponse getHotMoviesDetailResponse;
	
    /**
     * Kept so unregisterReceiver can remove the same instance that the constructor registered.
     */
    private MainDetailReceiver mainDetailReceiver;	
	
	/**
	 * Stores the collaborators, logs the screen metrics and registers the download broadcast
	 * receiver; the setters must still be called before rows are fully usable.
	 */
	public IdolMoviesDetailActivityNewOnlineProgramDownloadAdapter(Context context , Activity activity , IdolMoviesDetailActivityNewOnlineProgramDownload idolMoviesDetailActivityNewOnlineProgramDownload , boolean containVarietyAll , ArrayList<TelevisionSublist> televisionsublistVarietyVideoArrayList){
		this.context = context;
		this.activity = activity;
		this.idolMoviesDetailActivityNewOnlineProgramDownload = idolMoviesDetailActivityNewOnlineProgramDownload;
		this.containVarietyAll = containVarietyAll;
		this.televisionsublistVarietyVideoArrayList = televisionsublistVarietyVideoArrayList;
		imageManager = IdolApplication.getImageLoader();
		
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		this.density = metrics.density;
		this.deviceWidth = display.getWidth();
		this.deviceHeight = display.getHeight();
		
		Logger.LOG(TAG, ">>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);		
		
        // Three actions are listened for; only "downloading_item_done" and
        // "downloading_item_delete" trigger work, while "update_download_item" is only logged.
        IntentFilter MainDetailIntentFilter = new IntentFilter();
        MainDetailIntentFilter.addAction("downloading_item_done");
        MainDetailIntentFilter.addAction("downloading_item_delete");
        MainDetailIntentFilter.addAction("update_download_item");
        mainDetailReceiver = new MainDetailReceiver();
        // The receiver stays registered on this context until unregisterReceiver runs, and because
        // it is an inner class it keeps a reference to this adapter during that time.
        this.context.registerReceiver(mainDetailReceiver , MainDetailIntentFilter);	
		
		
	}
	
	public int getType() {
		return type;
	}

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
	
	public int getCopyright() {
		return copyright;
	}

	public void setCopyright(int copyright) {
		this.copyright = copyright;
	}	
	

	public GetHotMoviesDetailResponse getGetHotMoviesDetailResponse() {
		return getHotMoviesDetailResponse;
	}

	public void setGetHotMoviesDetailResponse(
			GetHotMoviesDetailResponse getHotMoviesDetailResponse) {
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

	public void setContainVarietyAll(boolean containVarietyAll) {
		this.containVarietyAll = containVarietyAll;
	}

	public ArrayList<TelevisionSublist> getTelevisionsublistVarietyVideoArrayList() {
		return televisionsublistVarietyVideoArrayList;
	}

	/**
	 * Swaps the backing list reference; notifyDataSetChanged must follow for a list view to redraw
	 * with it.
	 */
	public void setTelevisionsublistVarietyVideoArrayList(
			ArrayList<TelevisionSublist> televisionsublistVarietyVideoArrayList) {
		this.televisionsublistVarietyVideoArrayList = televisionsublistVarietyVideoArrayList;
	}
	
    /**
     * Message codes dispatched by doHandlerStuff: the first redraws the list, the second shows a
     * toast.
     */
    private static final int UPDATE_IDOL_MOVIE_DETAIL_ADAPTER = 100740;
    private static final int UPDATE_IDOL_MOVIE_DETAIL_DOWNLOAD_STATE_MESSAGE = 100741;
   
    
	/**
	 * Handles messages forwarded by myHandler. On code 100740 it redraws every row. On code 100741
	 * it shows the "tipdata" string from the message bundle as a toast. Any other code is ignored.
	 */
	public void doHandlerStuff(Message msg) {
		
		switch (msg.what) {
		case UPDATE_IDOL_MOVIE_DETAIL_ADAPTER:
			Logger.LOG(TAG,
					">>>>++++++++++update_idol_movie_detail_adapter>>>>");
			IdolMoviesDetailActivityNewOnlineProgramDownloadAdapter.this.notifyDataSetChanged();
			break;
		case UPDATE_IDOL_MOVIE_DETAIL_DOWNLOAD_STATE_MESSAGE:
			Logger.LOG(TAG, ">>>>++++++++++update_idol_movie_detail_download_state_message>>>>");
			Bundle bundleExtra = msg.getData();

			if (bundleExtra != null) {
				Logger.LOG(TAG, ">>>>++++++++++bundleExtra != null>>>>");
				String tipdata = bundleExtra.getString("tipdata");
				UIHelper.ToastMessage(IdolApplication.getContext(), tipdata);
			}			
			break;
		default:
			break;
		}

	}
	
	/**
	 * Static nested class, so it holds no implicit reference to the adapter; it forwards each
	 * message to doHandlerStuff on the adapter that was handed to its constructor.
	 */
	private static class myHandler extends
			WeakReferenceHandler<IdolMoviesDetailActivityNewOnlineProgramDownloadAdapter> {
		public myHandler(IdolMoviesDetailActivityNewOnlineProgramDownloadAdapter reference) {
			super(reference);
		}

		@Override
		public void handleMessage(
				IdolMoviesDetailActivityNewOnlineProgramDownloadAdapter reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * Field initializers run before the constructor body, so the handler exists before the
	 * receiver is registered.
	 */
	myHandler handler = new myHandler(this);
	
	/**
	 * Inner class, so it reaches the owning screen field directly; the done and delete actions
	 * both trigger the same full download-state reload on that screen.
	 */
	class MainDetailReceiver extends BroadcastReceiver
	{

		@Override
		public void onReceive(Context context, Intent intent) {
			
			// Actions are compared against the same literal strings that the constructor's
			// IntentFilter registered, so a rename has to be made in both places.
			if(intent.getAction().equals("downloading_item_done")){
				Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DONE>>>>>>");
				
				if(idolMoviesDetailActivityNewOnlineProgramDownload != null){
					Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DONE idolMoviesDetailActivityNewOnlineDownload != null>>>>>>");
					idolMoviesDetailActivityNewOnlineProgramDownload.startInitDownloadstate();
				}else{
					Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DONE idolMoviesDetailActivityNewOnlineDownload == null>>>>>>");
				}				
			
			}else if(intent.getAction().equals("downloading_item_delete")){
				Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DELETE>>>>>>");
				
				if(idolMoviesDetailActivityNewOnlineProgramDownload != null){
					Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DELETE idolMoviesDetailActivityNewOnlineDownload != null>>>>>>");
					idolMoviesDetailActivityNewOnlineProgramDownload.startInitDownloadstate();
				}else{
					Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DELETE idolMoviesDetailActivityNewOnlineDownload == null>>>>>>");
				}
				
			}else if(intent.getAction().equals("update_download_item")){
				Logger.LOG(TAG, ">>>>>>++++++++++++UPDATE_DOWNLOAD_ITEM >>>>>>");
			}
		}
	}
	
	/**
	 * Call this once when the adapter is retired; Context.unregisterReceiver throws
	 * IllegalArgumentException for a receiver that is not registered, and the field is not cleared
	 * here.
	 */
	public void unregisterReceiver()
	{
		if(mainDetailReceiver != null)
	    {
			context.unregisterReceiver(mainDetailReceiver);
	    }
	}	
	

	/**
	 * Returns 0 for a null list, so a list view never calls getView on a null list.
	 */
	@Override
	public int getCount() {
		if(televisionsublistVarietyVideoArrayList != null){
			return this.televisionsublistVarietyVideoArrayList.size();
		}else{
			return 0;
		}

	}

	@Override
	public Object getItem(int position) {
		// Only the upper bound is checked; positions at or past the size give null instead of
		// throwing.
		if(televisionsublistVarietyVideoArrayList != null && position < this.televisionsublistVarietyVideoArrayList.size()){
			return this.televisionsublistVarietyVideoArrayList.get(position);
		}else{
			return null;
		}

	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change when items are inserted or removed ahead of a row.
		return position;
	}	
	
	@Override
	public int getViewTypeCount() {
		// Two layouts; getItemViewType must therefore return 0 or 1 for the recycler to hand back
		// a convertView of the matching layout.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// The item itself chooses its layout: 1 for the "all" entry, 0 for an episode row.
		if(televisionsublistVarietyVideoArrayList != null && position < this.televisionsublistVarietyVideoArrayList.size()){
			return this.televisionsublistVarietyVideoArrayList.get(position).getItemVarietyType();
		}else{
			// Out-of-range positions fall back to BaseAdapter's default, which is 0.
			return super.getItemViewType(position);
		}

	}

	/**
	 * Binds one row. The item's view type selects which layout to inflate or reuse, and the holder
	 * stored in the view's tag avoids repeated findViewById calls. A type other than 0 or 1
	 * reaches the default branch, which binds nothing and returns convertView as given.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup root) {
		// Only the holder matching this row's view type is assigned; the other stays null.
		ProgramsubListProgramViewHolder programsubListProgramViewHolder = null;	
		ProgramsubListProgramAllViewHolder programsubListProgramAllViewHolder = null;			
		
		// Every later click handler captures these final locals, so each listener acts on the item
		// that was bound at this moment.
		final TelevisionSublist televisionSublist = televisionsublistVarietyVideoArrayList.get(position);
		final String _id = televisionSublist.get_id();
		// This local shadows the int field type, which is why the "all" handler qualifies the
		// field with the adapter's this.
		final String type = televisionSublist.getType();
		final String title = televisionSublist.getTitle();
		final String episode = televisionSublist.getEpisode(); 
		final String url_page = televisionSublist.getUrl_page();   
		final String url_source = televisionSublist.getUrl_source(); 
		final String url_download = televisionSublist.getUrl_download();
		final int isEmpty = televisionSublist.getIsempty();
		final String subtitle_url = televisionSublist.getSubtitle_url();
		final String periods = televisionSublist.getPeriods();
		final StarInfoListItem[] starlist = televisionSublist.getStarlist();
		final String play_start = televisionSublist.getPlay_start();
		final String play_end = televisionSublist.getPlay_end();
		final String qqvid = televisionSublist.getQqvid();
		final String sohuvid = televisionSublist.getSohuvid();
		final DownloadState downloadState = televisionSublist.getDownloadState();
		
		Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
		Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
		Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
		Logger.LOG(TAG, ">>>>>>++++++episode ==" + episode);
		Logger.LOG(TAG, ">>>>>>++++++url_page ==" + url_page);
		Logger.LOG(TAG, ">>>>>>++++++url_source ==" + url_source);
		Logger.LOG(TAG, ">>>>>>++++++url_download ==" + url_download);
		Logger.LOG(TAG, ">>>>>>++++++isEmpty ==" + isEmpty);		
		Logger.LOG(TAG, ">>>>>>++++++subtitle_url ==" + subtitle_url);	
		Logger.LOG(TAG, ">>>>>>++++++periods ==" + periods);	
		Logger.LOG(TAG, ">>>>>>++++++starlist ==" + starlist);
		Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
		Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
		Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
		Logger.LOG(TAG, ">>>>>>++++++sohuvid ==" + sohuvid);
		Logger.LOG(TAG, ">>>>>>++++++downloadState ==" + downloadState);			
		
		int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + itemViewType);
	
		switch (itemViewType) {
		case 1:
			Logger.LOG(TAG, ">>>>>>++++++TELEVISION_SUB_LIST_MAIN_TYPE_PROGRAM_ALL>>>>>>");
			if (convertView == null) {
				// Inflated with no parent, so the layout's root layout parameters are not applied
				// from a parent.
				convertView = LayoutInflater
						.from(context)
						.inflate(
								R.layout.activity_idol_movies_detail_program_detail_online_program_all_download_item,
								null);

				programsubListProgramAllViewHolder = new ProgramsubListProgramAllViewHolder();		
				programsubListProgramAllViewHolder.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_root_view);
				programsubListProgramAllViewHolder.viewLineTop = convertView.findViewById(R.id.view_line_top);
				programsubListProgramAllViewHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
				convertView.setTag(programsubListProgramAllViewHolder);
			} else {
				programsubListProgramAllViewHolder = (ProgramsubListProgramAllViewHolder) convertView.getTag();
			}
			// The listener is set again on every bind because a recycled view may still hold a
			// listener from another position.
			programsubListProgramAllViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {	
				
				@Override
				public void onClick(View view) {
					Logger.LOG(TAG, ">>>>>>rootViewIdolAdLinearLayout onClick>>>>>>");
					
					if(getHotMoviesDetailResponse != null){
					
						Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse != null>>>>>>");	
						Intent intent = null;
						Bundle bundle = null;					
													
						// The cover's middle picture must be non-null, non-empty and not the
						// literal text "null" (any case); otherwise the tap does nothing.
						if(getHotMoviesDetailResponse != null 
								&& getHotMoviesDetailResponse.getCover() != null
								&& getHotMoviesDetailResponse.getCover().getMiddle_pic() != null
								&& !getHotMoviesDetailResponse.getCover().getMiddle_pic().equalsIgnoreCase("") 
								&& !getHotMoviesDetailResponse.getCover().getMiddle_pic().equalsIgnoreCase("null") ){
							Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse.getCover().getMiddle_pic !=null>>>>>>");
							intent = new Intent();
							intent.setClass(context, IdolMoviesDetailActivityVarietyAll.class);
							// Needed because context may not be an Activity, and starting an
							// activity from a non-Activity context requires a new task.
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

							bundle = new Bundle();
							bundle.putInt("copyright", copyright);
							bundle.putInt("type", IdolMoviesDetailActivityNewOnlineProgramDownloadAdapter.this.type);
							bundle.putInt("from", 10041);
							bundle.putString("tv_collection_id", tv_collection_id);
							// The whole detail response is passed as a Parcelable, so the target
							// activity does not have to fetch it again.
							bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
							bundle.putString("transfer_url" , transfer_url);
							bundle.putString("transfer_logo", transfer_logo);
							bundle.putString("transfer_name", transfer_name);
							intent.putExtras(bundle);
							context.startActivity(intent);
						}	
					
					}	
	
				}
			});		
			break;
		case 0:
			Logger.LOG(TAG, ">>>>>>++++++TELEVISION_SUB_LIST_MAIN_TYPE_PROGRAM>>>>>>");
			if (convertView == null) {
				convertView = LayoutInflater
						.from(context)
						.inflate(
								R.layout.activity_idol_movies_detail_program_detail_online_program_download_item,
								null);

				programsubListProgramViewHolder = new ProgramsubListProgramViewHolder();	
				programsubListProgramViewHolder.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_root_view);				
			    programsubListProgramViewHolder.titleRelativeLayout =  (RelativeLayout)convertView.findViewById(R.id.rl_title);
			    programsubListProgramViewHolder.titleTextView =  (TextView)convertView.findViewById(R.id.tv_title);
			    programsubListProgramViewHolder.guestTextView =  (TextView)convertView.findViewById(R.id.tv_guest);
			    programsubListProgramViewHolder.downloadStateRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_download_state);
			    programsubListProgramViewHolder.downloadDoneRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_download_done);
			    programsubListProgramViewHolder.downloadDoneImageView = (ImageView)convertView.findViewById(R.id.imgv_download_done);
			    programsubListProgramViewHolder.downloadIngRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_download_ing);
			    programsubListProgramViewHolder.downloadIngImageView = (ImageView)convertView.findViewById(R.id.imgv_download_ing);
				programsubListProgramViewHolder.viewLineTop = convertView.findViewById(R.id.view_line_top);
				programsubListProgramViewHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
				convertView.setTag(programsubListProgramViewHolder);
			} else {
				programsubListProgramViewHolder = (ProgramsubListProgramViewHolder) convertView.getTag();
			}	
			
			// Each of the three paths shows the top divider and hides the bottom one; reused views
			// need both visibilities set on every bind.
			if(!containVarietyAll){
				if(position == (televisionsublistVarietyVideoArrayList.size() - 1)){
					programsubListProgramViewHolder.viewLineTop.setVisibility(View.VISIBLE);
					programsubListProgramViewHolder.viewLineBottom.setVisibility(View.GONE);
				}else{
					programsubListProgramViewHolder.viewLineTop.setVisibility(View.VISIBLE);
					programsubListProgramViewHolder.viewLineBottom.setVisibility(View.GONE);
				}
			}else{
				programsubListProgramViewHolder.viewLineTop.setVisibility(View.VISIBLE);
				programsubListProgramViewHolder.viewLineBottom.setVisibility(View.GONE);
			}			
	
			// A title that is null, empty or the text "null" (any case) hides the view; both
			// branches set visibility because the view may be recycled.
			if(title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")){
				Logger.LOG(TAG, ">>>>>>++++++title != null>>>>>>");
				programsubListProgramViewHolder.titleTextView.setText(title);
				programsubListProgramViewHolder.titleTextView.setVisibility(View.VISIBLE);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++title == null>>>>>>");
				programsubListProgramViewHolder.titleTextView.setVisibility(View.GONE);
			}
			
			// Joins the guest names with " , " and no trailing separator, e.g. names A, B, C give
			// "A , B , C" and a single name A gives "A"; guestString keeps the text built so far
			// after each step.
			String guestString = "";
			if(starlist != null && starlist.length > 0){
				Logger.LOG(TAG, ">>>>>>++++++starlist != null>>>>>>");
				String guest = "";
				for(int i = 0 ; i < starlist.length ; i ++){
					StarInfoListItem starInfoListItem = starlist[i];
					if(starlist.length == 1){
						guest = guest + starInfoListItem.getName();
						guestString = guest;
					}else if(starlist.length > 1){
						if(i == (starlist.length - 1)){
							guest = guest + starInfoListItem.getName();
							guestString = guest;
						}else{
							guest = guest + starInfoListItem.getName() + " , ";
							guestString = guest;
						}
					}
				}
				
				// The joined names follow a fixed label prefix; an empty or null star list hides
				// the guest line instead.
				programsubListProgramViewHolder.guestTextView.setText("本期嘉宾 : "  + guestString);
				programsubListProgramViewHolder.guestTextView.setVisibility(View.VISIBLE);
			}else{	
				Logger.LOG(TAG, ">>>>>>++++++starlist == null>>>>>>");
				programsubListProgramViewHolder.guestTextView.setVisibility(View.GONE);
			}
			
			// State-to-look mapping: NORMAL is grey with no indicator; PREPARED, STARTED, PAUSED,
			// STOPED and MEMORY_NOT_ENOUGH are red with the in-progress indicator; FAILED is grey
			// with the in-progress indicator; COMPLETED is grey with the done indicator; a null or
			// any other state is grey with no indicator.
			if(getHotMoviesDetailResponse != null){
				if(downloadState != null && downloadState.getState() == DownloadState.NORMAL){
					Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.NORMAL ==>>>>>");
					programsubListProgramViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
					programsubListProgramViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
					programsubListProgramViewHolder.downloadStateRelativeLayout.setVisibility(View.GONE);
					programsubListProgramViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
					programsubListProgramViewHolder.downloadIngRelativeLayout.setVisibility(View.GONE);					
				}else if(downloadState != null && downloadState.getState() == DownloadState.PREPARED){
					Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PREPARED ==>>>>>");						
					programsubListProgramViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
					programsubListProgramViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));		    	
					programsubListProgramViewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);	
					programsubListProgramViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
					programsubListProgramViewHolder.downloadIngRelativeLayout.setVisibility(View.VISIBLE);					
				}else if(downloadState != null && downloadState.getState() == DownloadState.STARTED){
					Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STARTED ==>>>>>");						
					programsubListProgramViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
					programsubListProgramViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));		    	
					programsubListProgramViewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);	
					programsubListProgramViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
					programsubListProgramViewHolder.downloadIngRelativeLayout.setVisibility(View.VISIBLE);									
				}else if(downloadState != null && downloadState.getState() == DownloadState.PAUSED){
					Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PAUSED ==>>>>>");						
					programsubListProgramViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
					programsubListProgramViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));		    	
					programsubListProgramViewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);	
					programsubListProgramViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
					programsubListProgramViewHolder.downloadIngRelativeLayout.setVisibility(View.VISIBLE);							
				}else if(downloadState != null && downloadState.getState() == DownloadState.STOPED){
					Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STOPED ==>>>>>");						
					programsubListProgramViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
					programsubListProgramViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));		    	
					programsubListProgramViewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);	
					programsubListProgramViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
					programsubListProgramViewHolder.downloadIngRelativeLayout.setVisibility(View.VISIBLE);									
				}else if(downloadState != null && downloadState.getState() == DownloadState.FAILED){
					Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.FAILED ==>>>>>");						
					programsubListProgramViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
					programsubListProgramViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));		    	
					programsubListProgramViewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);	
					programsubListProgramViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
					programsubListProgramViewHolder.downloadIngRelativeLayout.setVisibility(View.VISIBLE);					
				}else if(downloadState != null && downloadState.getState() == DownloadState.MEMORY_NOT_ENOUGH){
				
					Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STARTED ==>>>>>");						
					programsubListProgramViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
					programsubListProgramViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));		    	
					programsubListProgramViewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);	
					programsubListProgramViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
					programsubListProgramViewHolder.downloadIngRelativeLayout.setVisibility(View.VISIBLE);					
				}else if(downloadState != null && downloadState.getState() == DownloadState.COMPLETED){
					Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.COMPLETED ==>>>>>");						
					programsubListProgramViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
					programsubListProgramViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));		    	
					programsubListProgramViewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);	
					programsubListProgramViewHolder.downloadDoneRelativeLayout.setVisibility(View.VISIBLE);
					programsubListProgramViewHolder.downloadIngRelativeLayout.setVisibility(View.GONE);							
				}else{
					// Covers a null downloadState as well as any state value not listed above.
					programsubListProgramViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
					programsubListProgramViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));		    	
					programsubListProgramViewHolder.downloadStateRelativeLayout.setVisibility(View.GONE);	
					programsubListProgramViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
					programsubListProgramViewHolder.downloadIngRelativeLayout.setVisibility(View.GONE);							
				}
			}else{
				// Without a detail response no state is shown, whatever the item's download state.
				programsubListProgramViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
				programsubListProgramViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));		    	
				programsubListProgramViewHolder.downloadStateRelativeLayout.setVisibility(View.GONE);	
				programsubListProgramViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
				programsubListProgramViewHolder.downloadIngRelativeLayout.setVisibility(View.GONE);				
			}
		
			// Action per state on tap: NORMAL starts a download, the queued or running states show
			// the "already exists" tip, MEMORY_NOT_ENOUGH shows a storage or empty tip, COMPLETED
			// plays the local file, and anything else shows "not supported".
			programsubListProgramViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {		
				@Override
				public void onClick(View view) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
					
					if(getHotMoviesDetailResponse != null){
					
						Intent intent = null;
						Bundle bundle = null;
						
						if(downloadState != null && downloadState.getState() == DownloadState.NORMAL){
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.NORMAL ==>>>>>");	
							// Same emptiness rule as the title: null, empty or the text "null"
							// means there is nothing to download.
							if(url_download != null && !url_download.equalsIgnoreCase("") && !url_download.equalsIgnoreCase("null")){
								Logger.LOG(TAG, ">>>>>>++++++url_download !=null>>>>>>");							
								// Connectivity is checked first; with no network only the
								// network-error toast is shown and the state stays NORMAL.
								if(IdolUtil.checkNet(IdolApplication.getContext())){
						        	if(NetworkUtil.isWifiActive(context)){
						        		// The state is set and the list redrawn before the episode
						        		// is recorded with DownloadSharedPreference.addNew, so the
						        		// row switches to the red in-progress look right away.
						        		downloadState.setState(DownloadState.PREPARED);
						        		IdolMoviesDetailActivityNewOnlineProgramDownloadAdapter.this.notifyDataSetChanged();
						        		DownloadSharedPreference.getInstance().addNew(getHotMoviesDetailResponse, televisionSublist);
									}else{
										// on mobile data, ask for confirmation through a dialog before downloading
										intent = new Intent();
										// A receiver elsewhere must handle this action; the
										// response and the episode travel as Parcelables in the
										// bundle.
										intent.setAction("idol_movies_detail_mobile_download_new_program_dialog");
										bundle = new Bundle();
										bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
										bundle.putParcelable("televisionSublist", televisionSublist);
										intent.putExtras(bundle);
										IdolApplication.getContext().sendBroadcast(intent);
									}


								}else{
									UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getString(R.string.idol_init_network_error_msg));
								}
							}else{
								UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_empty_tip));
							}
							
						}else if(downloadState != null && downloadState.getState() == DownloadState.PREPARED){
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PREPARED ==>>>>>");
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));							
						}else if(downloadState != null && downloadState.getState() == DownloadState.STARTED){
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STARTED ==>>>>>");
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));									
						}else if(downloadState != null && downloadState.getState() == DownloadState.PAUSED){
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PAUSED ==>>>>>");
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));								
						}else if(downloadState != null && downloadState.getState() == DownloadState.STOPED){
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STOPED ==>>>>>");
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));								
						}else if(downloadState != null && downloadState.getState() == DownloadState.FAILED){
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.FAILED ==>>>>>");
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));	
						}else if(downloadState != null && downloadState.getState() == DownloadState.MEMORY_NOT_ENOUGH){
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.MEMORY_NOT_ENOUGH ==>>>>>");
							// No retry happens in this branch; the tip depends only on whether a
							// download URL exists.
							if(url_download != null && !url_download.equalsIgnoreCase("") && !url_download.equalsIgnoreCase("null")){
								Logger.LOG(TAG, ">>>>>>++++++url_download !=null>>>>>>");
								UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_memory_not_enough_tip));
							}else{
								UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_empty_tip));
							}
						}else if(downloadState != null && downloadState.getState() == DownloadState.COMPLETED){
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.COMPLETED ==>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadState.getState == DownloadState.COMPLETED ==>>>>>");				
							// The finished download is found by the response id and the episode
							// id; when nothing is found, the tap silently does nothing.
							DownloadBean downloadBean = DownloadSharedPreference.getInstance().queryIndownloadDonebeanDetail(getHotMoviesDetailResponse.get_id(), _id);
							 if (downloadBean != null) {
								 Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean ==" + downloadBean);
								 Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean.getM3u8Filepath ==" + downloadBean.getM3u8Filepath());	
								 if(televisionsublistVarietyVideoArrayList != null && televisionsublistVarietyVideoArrayList.size() > 0){
									
										// Copies the list into an array in list order, so
										// televisionSublists[i] equals item i at the moment of the
										// tap.
										TelevisionSublist[] televisionSublists = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()]; 
										for(int i = 0 ; i < televisionsublistVarietyVideoArrayList.size() ; i ++){
											televisionSublists[i] = televisionsublistVarietyVideoArrayList.get(i);
										}									
									 // Normally true; if the list has shrunk since this row was
									 // bound (say it drops from 5 to 3 items and position 4 is
									 // tapped), the first episode is passed as the current item
									 // while _id still names the tapped one.
									 if(position < televisionsublistVarietyVideoArrayList.size()){
										 // Records the tapped episode as the play index under
										 // tv_collection_id before the player opens; the response
										 // type must be a numeric string for Integer.valueOf to
										 // succeed.
										 IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id , _id);
										 JumpUtil.jumpToIdolMoviesDetailEpisode(activity , activity , 
												 1, 
												 copyright, 
												 getHotMoviesDetailResponse.get_id(), 
												 transfer_url, 
												 transfer_logo, 
												 transfer_name, 
												 Integer.valueOf(getHotMoviesDetailResponse.getType()), 
												 televisionSublists[position], 
												 televisionSublists , 
												 _id,//当前播放的剧集id
												 getHotMoviesDetailResponse);	
									 }else{
										 IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id , _id);
										 JumpUtil.jumpToIdolMoviesDetailEpisode(activity , activity , 
												 1, 
												 copyright, 
												 getHotMoviesDetailResponse.get_id(), 
												 transfer_url, 
												 transfer_logo, 
												 transfer_name, 
												 Integer.valueOf(getHotMoviesDetailResponse.getType()), 
												 televisionSublists[0], 
												 televisionSublists , 
												 _id,//当前播放的剧集id
												 getHotMoviesDetailResponse);										 
									 }
								 }
							 }					
						}else{
							// Reached by a null downloadState or by a state value not handled
							// above.
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_not_support_tip));
						}
				
					}else{
						UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_empty_tip));
					}

	
				}
			});				
			
			break;
		default:
			break;
		}

		// For view types 0 and 1 this is the view that was inflated or reused and then bound
		// above.
		return convertView;
	}
	
	/**
	 * Holder for the "all" row; only the root layout gets behavior, and the divider views are
	 * looked up but never changed in getView.
	 */
	class ProgramsubListProgramAllViewHolder{
		LinearLayout rootViewLinearLayout;	
		View viewLineTop;
		View viewLineBottom;
	}
	
	/**
	 * Holder for an episode row; the three download layouts are toggled together to show either no
	 * indicator, in-progress or done.
	 */
	class ProgramsubListProgramViewHolder{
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
    

}
