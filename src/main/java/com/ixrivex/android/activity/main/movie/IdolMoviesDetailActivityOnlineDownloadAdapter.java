/*
 * Backs a list of episodes on a movie detail screen, drawing each row from its TelevisionSublist
 * plus a download state looked up in DownloadSharedPreference by the pair (detail response id,
 * episode id). The constructor records display metrics and registers MainDetailReceiver on the
 * application context; each of its three download actions just calls notifyDataSetChanged, so
 * every visible row re-reads its state and is rebound. Tapping an episode label re-queries the
 * state and then either queues a download, asks for a mobile-data dialog by broadcast, shows a
 * toast, or opens the episode player for finished downloads. The receiver stays registered until
 * unregisterReceiver is called, so the owner must call it once when the list is torn down.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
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

public class IdolMoviesDetailActivityOnlineDownloadAdapter extends BaseAdapter {
	/**
	 * Log tag used by every Logger.LOG call in this adapter, including the receiver and click
	 * listeners.
	 */
	private static final String TAG = "IdolMoviesDetailActivityOnlineDownloadAdapter";
	private Activity activity;
	private Context context;
	/**
	 * Detail record for the whole programme; its get_id() is the first half of every
	 * download-state key, and when it is null every row is drawn as an empty episode and taps show
	 * the empty-download tip.
	 */
	private GetHotMoviesDetailResponse getHotMoviesDetailResponse;
	
	private ImageManager imageManager;
	/**
	 * Display density and pixel size are filled in by the constructor and are only logged within
	 * this class.
	 */
	private float density;
	private int deviceWidth;  
	private int deviceHeight;
	
	/**
	 * Kept so unregisterReceiver can remove the same instance registered in the constructor.
	 */
	private MainDetailReceiver mainDetailReceiver;
	
	/**
	 * The three transfer values are not read while binding rows; they are only passed on to
	 * JumpUtil when a completed episode is opened.
	 */
	private String transfer_url;
	private String transfer_logo;
	private String transfer_name;
	
	/**
	 * Defaults to 0 but is always overwritten by the constructor; it is forwarded unchanged to the
	 * episode player on a completed-download tap.
	 */
	private int copyright = 0;
	
	/**
	 * Only stored and returned here; no method in this adapter reads it while binding rows.
	 */
	private boolean isBusy;
	

	/**
	 * Replaced by the constructor argument, which may be null; getCount, getItem and
	 * getItemViewType tolerate null, while getView indexes it directly and so relies on the list
	 * view never asking for a position at or beyond getCount.
	 */
	private ArrayList<TelevisionSublist> televisionsublistVideoArrayList = new ArrayList<TelevisionSublist>();
	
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

	public void setGetHotMoviesDetailResponse(
			GetHotMoviesDetailResponse getHotMoviesDetailResponse) {
		this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
	}

	public int getCopyright() {
		return copyright;
	}

	public void setCopyright(int copyright) {
		this.copyright = copyright;
	}
	
	 
	public boolean isBusy() {
		return isBusy;
	}

	public void setIsBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public ArrayList<TelevisionSublist> getTelevisionsublistVideoArrayList() {
		return televisionsublistVideoArrayList;
	}

	/**
	 * Swapping the list does not refresh the view by itself; callers must follow with
	 * notifyDataSetChanged for the rows to change.
	 */
	public void setTelevisionsublistVideoArrayList(
			ArrayList<TelevisionSublist> televisionsublistVideoArrayList) {
		this.televisionsublistVideoArrayList = televisionsublistVideoArrayList;
	}

	/**
	 * Stores every argument, then reads display metrics and registers the download receiver;
	 * because registration goes through IdolApplication's context rather than the passed one, the
	 * receiver outlives the activity until unregisterReceiver is called.
	 */
	public IdolMoviesDetailActivityOnlineDownloadAdapter(Context context, Activity activity, GetHotMoviesDetailResponse getHotMoviesDetailResponse, int copyright, ArrayList<TelevisionSublist> televisionsublistVideoArrayList, String transfer_url, String transfer_logo, String transfer_name){
		this.context = context;
		this.activity = activity;
		this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
		this.copyright = copyright;
		this.televisionsublistVideoArrayList = televisionsublistVideoArrayList;
		this.transfer_url = transfer_url;
		this.transfer_logo = transfer_logo;
		this.transfer_name = transfer_name;
		imageManager = IdolApplication.getImageLoader();
		
		
		// getMetrics fills dm so density can be read, while width and height come from the Display
		// directly.
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		density = dm.density;
		deviceWidth = display.getWidth();  
		deviceHeight = display.getHeight();
		Logger.LOG(TAG, ">>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
			
		
		
		// These three actions are the only broadcasts the receiver reacts to; each one triggers a
		// full row refresh.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("downloading_item_done");
		intentFilter.addAction("downloading_item_delete");
		intentFilter.addAction("update_download_item");
		
		
		mainDetailReceiver = new MainDetailReceiver();
		// registerReceiver without a handler delivers onReceive on the main thread, which is what
		// allows notifyDataSetChanged to be called straight from the receiver.
		IdolApplication.getContext().registerReceiver(mainDetailReceiver, intentFilter);	
		
	}
	
	
	/**
	 * Message codes for doHandlerStuff: the first refreshes all rows, the second shows a toast
	 * built from the message's bundle.
	 */
	private static final int UPDATE_IDOL_MOVIE_DETAIL_ADAPTER = 100740;
	private static final int UPDATE_IDOL_MOVIE_DETAIL_DOWNLOAD_STATE_MESSAGE = 100741;
	
	
    /**
     * Messages posted here are forwarded to doHandlerStuff through myHandler, which reaches the
     * adapter via WeakReferenceHandler instead of holding it directly.
     */
    myHandler handler = new myHandler(this);
  
	/**
	 * Static so it carries no implicit pointer to the adapter; handleMessage receives the adapter
	 * from the WeakReferenceHandler base and forwards the message.
	 */
	private static class myHandler extends WeakReferenceHandler<IdolMoviesDetailActivityOnlineDownloadAdapter> {

		public myHandler(IdolMoviesDetailActivityOnlineDownloadAdapter reference) {
			super(reference);
		}
		@Override
		public void handleMessage(IdolMoviesDetailActivityOnlineDownloadAdapter reference,
				Message msg) {
			reference.doHandlerStuff(msg);
		}
		
	}

	/**
	 * Dispatches on msg.what; any other code is ignored. For the toast code, the text is the
	 * "tipdata" string from the bundle, and if that key is absent getString returns null and the
	 * toast is given null.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case UPDATE_IDOL_MOVIE_DETAIL_ADAPTER:
			Logger.LOG(TAG, ">>>>++++++++++update_idol_movie_detail_adapter>>>>");
			notifyDataSetChanged();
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
	 * Inner (non-static) receiver so it can call the enclosing adapter's notifyDataSetChanged; the
	 * three actions are handled identically and any other action is ignored.
	 */
	class MainDetailReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
		 if (intent.getAction().equals("downloading_item_done")){
				
				Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DONE>>>>>>");
								
				notifyDataSetChanged();
		 }else if (intent.getAction().equals("downloading_item_delete")) {
				
				Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DELETE>>>>>>");
				
				notifyDataSetChanged();
			}else if (intent.getAction().equals("update_download_item")){
				
				Logger.LOG(TAG, ">>>>>>++++++++++++UPDATE_DOWNLOAD_ITEM>>>>>>");
								
				notifyDataSetChanged();
		 }
			
		}
		
	}
	
	/**
	 * Caches the row's child views in the convertView tag so recycled rows skip findViewById;
	 * episodeTextView and episodeEmptyRelativeLayout are alternately shown, one for a downloadable
	 * or tracked episode and the other for an episode with nothing to download.
	 */
	class ProgramsubListViewHolder{
		RelativeLayout rootViewRelativeLayout;
		RelativeLayout episodeEmptyRelativeLayout;	
		TextView episodeEmptyTextView;
		TextView episodeTextView;
		ImageView downloadDoneImageView;
		ImageView downloadIngImageView;
	}
	
	/**
	 * Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
	 * registered, and the field is never cleared, so this must be called exactly once per adapter.
	 */
	public void unregisterReceiver(){
		if (mainDetailReceiver != null) {
			IdolApplication.getContext().unregisterReceiver(mainDetailReceiver);
		}
		
	}
	@Override
	public int getCount() {
		if (televisionsublistVideoArrayList != null) {
		}else{
			return 0;
		}
		
		return televisionsublistVideoArrayList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null list or a position at or past the end instead of throwing.
		if (televisionsublistVideoArrayList == null || position >= televisionsublistVideoArrayList.size())
			return null;
		return televisionsublistVideoArrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}
	@Override
	public int getItemViewType(int position) {
		// Falls back to BaseAdapter's value when the position is out of range; otherwise the
		// item's own type decides which switch branch getView takes.
		if (televisionsublistVideoArrayList == null || position >= televisionsublistVideoArrayList.size())
			return super.getItemViewType(position);
		return televisionsublistVideoArrayList.get(position).getItemType();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		int itemType = 0;
		ProgramsubListViewHolder programsubListViewHolder = null;
		
		// No bounds check here; position is expected to come from the list view and be below
		// getCount.
		final TelevisionSublist televisionSublist = televisionsublistVideoArrayList.get(position);
		
		// _id, url_download and televisionSublist are final because the click listeners below
		// capture them; most other values are read only for logging.
		final String _id = televisionSublist.get_id();
		String type = televisionSublist.getType();
		String title = televisionSublist.getTitle();
		String episode = televisionSublist.getEpisode();
		String episode_cn = televisionSublist.getEpisode_cn();
		String url_page = televisionSublist.getUrl_page();
		String url_source = televisionSublist.getUrl_source();
		final String url_download = televisionSublist.getUrl_download();
		int isEmpty = televisionSublist.getIsempty();
		String subtitle_url = televisionSublist.getSubtitle_url();
		String play_start = televisionSublist.getPlay_start();
		String play_end = televisionSublist.getPlay_end();
		String qqvid = televisionSublist.getQqvid();
		String sohuvid = televisionSublist.getSohuvid();
		
		Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
		Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
		Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
		Logger.LOG(TAG, ">>>>>>++++++episode ==" + episode);
		Logger.LOG(TAG, ">>>>>>++++++episode_cn ==" + episode_cn);
		Logger.LOG(TAG, ">>>>>>++++++url_page ==" + url_page);
		Logger.LOG(TAG, ">>>>>>++++++url_source ==" + url_source);
		Logger.LOG(TAG, ">>>>>>++++++isEmpty ==" + isEmpty);
		Logger.LOG(TAG, ">>>>>>++++++subtitle_url ==" + subtitle_url);
		Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
		Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
		Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
		Logger.LOG(TAG, ">>>>>>++++++sohuvid ==" + sohuvid);
		
		itemType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + itemType);
		
		
		// Only case 0 exists; for any other item type nothing is inflated or bound and convertView
		// is returned as given, which may be null.
		switch (itemType) {
		
		case 0:
			
			if (convertView == null) {				
				
				// Inflating with a null parent means the root's layout parameters from XML are not
				// applied against the list.
				convertView = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_detail_online_download_item, null);
				
				programsubListViewHolder = new ProgramsubListViewHolder();	
				
				programsubListViewHolder.rootViewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_root_view);
				programsubListViewHolder.episodeEmptyRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_episode_empty);
				programsubListViewHolder.episodeEmptyTextView = (TextView)convertView.findViewById(R.id.tv_episode_empty);
				programsubListViewHolder.episodeTextView = (TextView)convertView.findViewById(R.id.tv_episode);
				programsubListViewHolder.downloadDoneImageView = (ImageView)convertView.findViewById(R.id.imgv_download_done);
				programsubListViewHolder.downloadIngImageView = (ImageView)convertView.findViewById(R.id.imgv_download_ing);
				
				
				convertView.setTag(programsubListViewHolder);
				
				
			}else {
				// A recycled row carries the holder set when it was first inflated, so every
				// branch below must set every visibility, text and colour, or values from the
				// previous episode would remain visible.
				programsubListViewHolder = (ProgramsubListViewHolder)convertView.getTag();
			}
			
			
			
			// Setting a listener makes the root clickable, so taps outside the child views are
			// consumed here and only logged.
			programsubListViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>");
				}
			});
			
			
			
			if (getHotMoviesDetailResponse != null) {
				
				
				// The state is read from storage on every bind; a null result, meaning no stored
				// task for this pair, falls to the final else and is drawn as an empty episode.
				DownloadState downloadState = DownloadSharedPreference.getInstance().querydownloadState(getHotMoviesDetailResponse.get_id(), _id);
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++++++++downloadState ==" + downloadState);
				// NORMAL and MEMORY_NOT_ENOUGH share a layout: grey text and no icon, with
				// url_download choosing between the tappable label and the empty panel.
				if (downloadState != null && downloadState.getState() == DownloadState.NORMAL){
					
					Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.NORMAL ==>>>>>");
					// A usable download URL must be non-null, non-blank and not the literal text
					// "null" in any letter case; for example "NULL" counts as missing and the row
					// shows the empty panel.
					if (url_download != null && !url_download.equalsIgnoreCase("") && !url_download.equalsIgnoreCase("null")) {
						
						Logger.LOG(TAG, ">>>>>>++++++url_download !=null>>>>>>");
						
						programsubListViewHolder.episodeEmptyRelativeLayout.setVisibility(View.INVISIBLE);
						programsubListViewHolder.episodeTextView.setVisibility(View.VISIBLE);
						
						// The label prefers episode_cn and falls back to episode; because of the
						// "" + concatenation, a null episode shows as the text "null".
						if (!IdolUtil.isEmpty(episode_cn)) {
							programsubListViewHolder.episodeTextView.setText("" + episode_cn);
						}else{
							programsubListViewHolder.episodeTextView.setText("" + episode);
						}
						
						programsubListViewHolder.episodeTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
						
						programsubListViewHolder.downloadDoneImageView.setVisibility(View.INVISIBLE);
						programsubListViewHolder.downloadIngImageView.setVisibility(View.INVISIBLE);
						
						
					}else{
						programsubListViewHolder.episodeEmptyRelativeLayout.setVisibility(View.VISIBLE);
						programsubListViewHolder.episodeTextView.setVisibility(View.INVISIBLE);
						
						if (!IdolUtil.isEmpty(episode_cn)) {
							programsubListViewHolder.episodeEmptyTextView.setText("" + episode_cn);
						}else{
							programsubListViewHolder.episodeEmptyTextView.setText("" + episode);
						}
						programsubListViewHolder.episodeEmptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
						
						programsubListViewHolder.downloadDoneImageView.setVisibility(View.INVISIBLE);
						programsubListViewHolder.downloadIngImageView.setVisibility(View.INVISIBLE);

					}
				}else if (downloadState != null && downloadState.getState() == DownloadState.PREPARED){
					Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PREPARED ==>>>>>");
					
					programsubListViewHolder.episodeEmptyRelativeLayout.setVisibility(View.INVISIBLE);
					programsubListViewHolder.episodeTextView.setVisibility(View.VISIBLE);
					
					if (!IdolUtil.isEmpty(episode_cn)) {
						programsubListViewHolder.episodeTextView.setText("" + episode_cn);
					}else{
						programsubListViewHolder.episodeTextView.setText("" + episode);
					}
					programsubListViewHolder.episodeTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
					
					programsubListViewHolder.downloadDoneImageView.setVisibility(View.INVISIBLE);
					programsubListViewHolder.downloadIngImageView.setVisibility(View.VISIBLE);
				}else if (downloadState != null && downloadState.getState() == DownloadState.STARTED){
					Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STARTED ==>>>>>");
					
					programsubListViewHolder.episodeEmptyRelativeLayout.setVisibility(View.INVISIBLE);
					programsubListViewHolder.episodeTextView.setVisibility(View.VISIBLE);
					
					if (!IdolUtil.isEmpty(episode_cn)) {
						programsubListViewHolder.episodeTextView.setText("" + episode_cn);
					}else{
						programsubListViewHolder.episodeTextView.setText("" + episode);
					}
					programsubListViewHolder.episodeTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
					
					programsubListViewHolder.downloadDoneImageView.setVisibility(View.INVISIBLE);
					programsubListViewHolder.downloadIngImageView.setVisibility(View.VISIBLE);
					
				}else if (downloadState != null && downloadState.getState() == DownloadState.PAUSED){
					Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PAUSED ==>>>>>");
					
					programsubListViewHolder.episodeEmptyRelativeLayout.setVisibility(View.INVISIBLE);
					programsubListViewHolder.episodeTextView.setVisibility(View.VISIBLE);
					
					if (!IdolUtil.isEmpty(episode_cn)) {
						programsubListViewHolder.episodeTextView.setText("" + episode_cn);
					}else{
						programsubListViewHolder.episodeTextView.setText("" + episode);
					}
					programsubListViewHolder.episodeTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
					
					programsubListViewHolder.downloadDoneImageView.setVisibility(View.INVISIBLE);
					programsubListViewHolder.downloadIngImageView.setVisibility(View.VISIBLE);
				}else if (downloadState != null && downloadState.getState() == DownloadState.STOPED){
					Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STOPED ==>>>>>");
					
					programsubListViewHolder.episodeEmptyRelativeLayout.setVisibility(View.INVISIBLE);
					programsubListViewHolder.episodeTextView.setVisibility(View.VISIBLE);
					
					if (!IdolUtil.isEmpty(episode_cn)) {
						programsubListViewHolder.episodeTextView.setText("" + episode_cn);
					}else{
						programsubListViewHolder.episodeTextView.setText("" + episode);
					}
					programsubListViewHolder.episodeTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
					
					programsubListViewHolder.downloadDoneImageView.setVisibility(View.INVISIBLE);
					programsubListViewHolder.downloadIngImageView.setVisibility(View.VISIBLE);
				}else if (downloadState != null && downloadState.getState() == DownloadState.FAILED){
					Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.FAILED ==>>>>>");
					
					programsubListViewHolder.episodeEmptyRelativeLayout.setVisibility(View.INVISIBLE);
					programsubListViewHolder.episodeTextView.setVisibility(View.VISIBLE);
					
					if (!IdolUtil.isEmpty(episode_cn)) {
						programsubListViewHolder.episodeTextView.setText("" + episode_cn);
					}else{
						programsubListViewHolder.episodeTextView.setText("" + episode);
					}
					programsubListViewHolder.episodeTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
					
					programsubListViewHolder.downloadDoneImageView.setVisibility(View.INVISIBLE);
					programsubListViewHolder.downloadIngImageView.setVisibility(View.VISIBLE);
				}else if (downloadState != null && downloadState.getState() == DownloadState.MEMORY_NOT_ENOUGH){
					Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.MEMORY_NOT_ENOUGH ==>>>>>");
				
					
					if (url_download != null && !url_download.equalsIgnoreCase("") && !url_download.equalsIgnoreCase("null")) {
						
						Logger.LOG(TAG, ">>>>>>++++++url_download !=null>>>>>>");
						
						programsubListViewHolder.episodeEmptyRelativeLayout.setVisibility(View.INVISIBLE);
						programsubListViewHolder.episodeTextView.setVisibility(View.VISIBLE);
						
						if (!IdolUtil.isEmpty(episode_cn)) {
							programsubListViewHolder.episodeTextView.setText("" + episode_cn);
						}else{
							programsubListViewHolder.episodeTextView.setText("" + episode);
						}
						programsubListViewHolder.episodeTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
				
						
						//download
						programsubListViewHolder.downloadDoneImageView.setVisibility(View.INVISIBLE);
						programsubListViewHolder.downloadIngImageView.setVisibility(View.INVISIBLE);
					}else{
						
						programsubListViewHolder.episodeEmptyRelativeLayout.setVisibility(View.VISIBLE);
						programsubListViewHolder.episodeTextView.setVisibility(View.INVISIBLE);
						
						if (!IdolUtil.isEmpty(episode_cn)) {
							programsubListViewHolder.episodeEmptyTextView.setText("" + episode_cn);
						}else{
							programsubListViewHolder.episodeEmptyTextView.setText("" + episode);
						}
						programsubListViewHolder.episodeEmptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
						
						//download
						programsubListViewHolder.downloadDoneImageView.setVisibility(View.INVISIBLE);
						programsubListViewHolder.downloadIngImageView.setVisibility(View.INVISIBLE);
					}
					
					
				}else if (downloadState != null && downloadState.getState() == DownloadState.COMPLETED){
					Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.COMPLETED ==>>>>>");
					
					programsubListViewHolder.episodeEmptyRelativeLayout.setVisibility(View.INVISIBLE);
					programsubListViewHolder.episodeTextView.setVisibility(View.VISIBLE);
					
					if (!IdolUtil.isEmpty(episode_cn)) {
						programsubListViewHolder.episodeTextView.setText("" + episode_cn);
					}else{
						programsubListViewHolder.episodeTextView.setText("" + episode);
					}
					programsubListViewHolder.episodeTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
					
					programsubListViewHolder.downloadDoneImageView.setVisibility(View.VISIBLE);
					programsubListViewHolder.downloadIngImageView.setVisibility(View.INVISIBLE);
				}else{
					
					programsubListViewHolder.episodeEmptyRelativeLayout.setVisibility(View.VISIBLE);
					programsubListViewHolder.episodeTextView.setVisibility(View.INVISIBLE);
					
					if (!IdolUtil.isEmpty(episode_cn)) {
						programsubListViewHolder.episodeEmptyTextView.setText("" + episode_cn);
					}else{
						programsubListViewHolder.episodeEmptyTextView.setText("" + episode);
					}
					programsubListViewHolder.episodeEmptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
					
					//download
					programsubListViewHolder.downloadDoneImageView.setVisibility(View.INVISIBLE);
					programsubListViewHolder.downloadIngImageView.setVisibility(View.INVISIBLE);
				}
			}else{

				programsubListViewHolder.episodeEmptyRelativeLayout.setVisibility(View.VISIBLE);
				programsubListViewHolder.episodeTextView.setVisibility(View.INVISIBLE);
				
				if (!IdolUtil.isEmpty(episode_cn)) {
					programsubListViewHolder.episodeEmptyTextView.setText("" + episode_cn);
				}else{
					programsubListViewHolder.episodeEmptyTextView.setText("" + episode);
				}
				programsubListViewHolder.episodeEmptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
				
				//download
				programsubListViewHolder.downloadDoneImageView.setVisibility(View.INVISIBLE);
				programsubListViewHolder.downloadIngImageView.setVisibility(View.INVISIBLE);
			}
			
			// Reattached on every bind so the listener captures this row's current position and
			// item, since a recycled view may have belonged to another episode.
			programsubListViewHolder.episodeTextView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++episodeTextView onClick>>>>>>");
					
					if (getHotMoviesDetailResponse != null) {
						
						// State is queried again at tap time rather than reusing the bound value,
						// so a download that finished or was removed since the last bind is acted
						// on correctly.
						DownloadState downloadState = DownloadSharedPreference.getInstance().querydownloadState(getHotMoviesDetailResponse.get_id(), _id);
						
						// Only a NORMAL task with a usable URL can start a download, and only when
						// IdolUtil.checkNet reports a network connection.
						if (downloadState != null && downloadState.getState() == DownloadState.NORMAL){
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.NORMAL ==>>>>>");
							
							if (url_download != null && !url_download.equalsIgnoreCase("") && !url_download.equalsIgnoreCase("null")) {
								
								Logger.LOG(TAG, ">>>>>>++++++url_download !=null>>>>>>");
								
								//下载前判断网络是否可用
								if (IdolUtil.checkNet(IdolApplication.getContext())) {
									
									//不是wifi状态下先提示用户是否使用手机流量
									if (!NetworkUtil.isWifiActive(context)) {
										
										// On a non-wifi connection nothing is queued here; a
										// broadcast carrying the detail record and the episode as
										// parcelables asks another component to confirm
										// mobile-data use.
										Intent mdialogIntent = new Intent();
										mdialogIntent.setAction("idol_movies_detail_mobile_download_dialog");
										Bundle mBundle = new Bundle();
										mBundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
										mBundle.putParcelable("televisionSublist", televisionSublist);
										mdialogIntent.putExtras(mBundle);
										IdolApplication.getContext().sendBroadcast(mdialogIntent);
									}else{
																	
										
										//添加缓存
										DownloadSharedPreference.getInstance().addNew(getHotMoviesDetailResponse, televisionSublist);
										
										// Refreshes rows so this episode is rebound from whatever
										// state addNew stored, changing it from the plain label to
										// a task row.
										notifyDataSetChanged();
									}

								}else{
									UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getString(R.string.idol_init_network_error_msg));
								}
								
								
							}else{
								
								UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_empty_tip));
							}
							
						}else if (downloadState != null && downloadState.getState() == DownloadState.PREPARED){
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PREPARED ==>>>>>");
							
							// Any state meaning a task already exists (prepared, started, paused,
							// stopped or failed) shows the same task-exists tip and changes
							// nothing.
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));
							
						}else if (downloadState != null && downloadState.getState() == DownloadState.STARTED){
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STARTED ==>>>>>");
							
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));
							
							
						}else if (downloadState != null && downloadState.getState() == DownloadState.PAUSED){
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PAUSED ==>>>>>");
							
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));
							
						}else if (downloadState != null && downloadState.getState() == DownloadState.STOPED){
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STOPED ==>>>>>");
							
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));
							
							
						}else if (downloadState != null && downloadState.getState() == DownloadState.FAILED){
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.FAILED ==>>>>>");
							
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip));
							
						}else if (downloadState != null && downloadState.getState() == DownloadState.MEMORY_NOT_ENOUGH){
							// A URL here means the earlier attempt ran short on storage, so the
							// memory tip is shown instead of retrying; without a URL the empty tip
							// is shown.
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.MEMORY_NOT_ENOUGH ==>>>>>");
							
							if (url_download != null && !url_download.equalsIgnoreCase("") && !url_download.equalsIgnoreCase("null")) {
								
								Logger.LOG(TAG, ">>>>>>++++++url_download !=null>>>>>>");
								

								UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_memory_not_enough_tip));
							}else{
								UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_empty_tip));
							}

							
						}else if (downloadState != null && downloadState.getState() == DownloadState.COMPLETED){
							Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.COMPLETED ==>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadState.getState == DownloadState.COMPLETED ==>>>>>");
							
							// The finished download's record is fetched by the same (detail id,
							// episode id) pair; if it is null the tap does nothing.
							DownloadBean downloadBean = DownloadSharedPreference.getInstance().queryIndownloadDonebeanDetail(getHotMoviesDetailResponse.get_id(), _id);
							
							
							if (downloadBean != null) {
								
								Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean ==" + downloadBean);
								Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean.getM3u8Filepath ==" + downloadBean.getM3u8Filepath());
								
								
								if (televisionsublistVideoArrayList != null && televisionsublistVideoArrayList.size() > 0) {
									// The player takes the whole episode list as an array, so the
									// list is copied in order, giving menuArr[i] equal to the
									// list's i-th element.
									TelevisionSublist[] menuArr = new TelevisionSublist[televisionsublistVideoArrayList.size()];
									for (int i = 0; i < televisionsublistVideoArrayList.size(); i++) {
										menuArr[i] = televisionsublistVideoArrayList.get(i);
									}
									
									// Guards against the list having shrunk since this row was
									// bound; for example, with 5 episodes and a captured position
									// of 7, the player opens menuArr[0] while _id still names the
									// tapped episode.
									if (position < televisionsublistVideoArrayList.size()) {
										// The play index is saved before jumping, so the detail
										// screen can later return to this episode.
										IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, getHotMoviesDetailResponse.get_id(), _id);

										
										// getType() must hold a numeric string; Integer.valueOf
										// throws NumberFormatException otherwise and the jump is
										// never reached.
										JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1, copyright, getHotMoviesDetailResponse.get_id(), transfer_url, transfer_logo, transfer_name, Integer.valueOf(getHotMoviesDetailResponse.getType()), menuArr[position], menuArr, _id, getHotMoviesDetailResponse);

									}else{
										IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, getHotMoviesDetailResponse.get_id(), _id);
										JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1, copyright, getHotMoviesDetailResponse.get_id(), transfer_url, transfer_logo, transfer_name, Integer.valueOf(getHotMoviesDetailResponse.getType()), menuArr[0], menuArr, _id, getHotMoviesDetailResponse);

									}
								}
							}
							
						}else{
							
							// Reached when no task is stored for this episode or the state is not
							// one of those handled above.
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_not_support_tip));
						}
					}else{
						// With no detail record there is no key to look up a download, so the tap
						// only shows the empty-download tip.
						UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_empty_tip));
					}
					
				}
			});
			
			
			// The empty panel appears only when nothing can be downloaded, so its tap just repeats
			// the empty-download tip.
			programsubListViewHolder.episodeEmptyRelativeLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++episodeEmptyRelativeLayout onClick>>>>>>");
					
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_video_download_state_task_download_empty_tip));
				}
			});
			
			break;
			
		}
		
		// Returns the bound row for type 0, or the untouched convertView for any other item type.
		return convertView;
	}
}
