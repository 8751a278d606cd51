/*
 * Shows a confirmation dialog before playback, with a two-image checkbox that decides whether the
 * reminder for the calling source is switched off. Callers fill the fields through the setters and
 * choose a source with setFrom, and the click handlers read those fields only when tapped. On
 * confirm, the handler first writes the reminder switch for that source. A second switch on the
 * same code then sends a broadcast or starts the player or browser activity with the stored video
 * data, and the hot-movies path also records play progress and sends a statistics broadcast. The
 * dialog is then dismissed; cancel only dismisses.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.bean.QuanziTv;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.IdolLargeDataTransferSharePreference;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolMoviesDetailPlayprogressParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;


/**
 * The fields below are plain holders filled by the caller; nothing is loaded here, so any value
 * left unset reaches the intents as null, 0 or an empty list.
 */
public class MakeSureWatchLiveNotWifiDialog extends AlertDialog {
	private static final String TAG = "MakeSureWatchLiveNotWifiDialog";
	/**
	 * Source codes passed to setFrom. Each one picks which reminder switch the confirm button
	 * writes and which playback path it takes. Any other value, including the default 0, writes no
	 * preference and starts nothing, so confirm then only dismisses.
	 */
	public static final int FROM_KOREA_TV = 10011;
	public static final int FROM_TV_PROGRAM = 10010;
	public static final int FROM_LIVE = 10012;
	public static final int FROM_VIDEO_DETAIL = 10013;

	
	/**
	 * Both hot-movie codes write the same video reminder switch as FROM_VIDEO_DETAIL. They differ
	 * from it and from each other only in the playback path taken on confirm.
	 */
	public static final int FROM_HOT_MOVIES_DETAIL = 10014;
	public static final int FROM_HOT_MOVIES_DETAIL_LIVE = 10015;
	/**
	 * Two overlapping images act as one checkbox. After onCreate exactly one is visible, the click
	 * handlers swap them, and the visible one tells the confirm handler whether the user ticked
	 * the box.
	 */
	private ImageView selectedImageView;
	private ImageView notSelectedImageView;
	/**
	 * Source code read by the confirm handler at tap time; it stays 0 until setFrom is called.
	 */
	private int from;
	
	/**
	 * Attached under the key quanziTv to the TV program and Korea TV broadcasts; it goes out as
	 * null if it was never set.
	 */
	private QuanziTv quanziTv;
	/**
	 * Station id for the hot-movies live path. When it is absent, that path falls back to
	 * url_source and then to url_page.
	 */
	private String tvid;
	private String title;
	/**
	 * Optional playback bounds. They are put into the player extras only when present, and only on
	 * the FROM_HOT_MOVIES_DETAIL source-URL path.
	 */
	private String play_start;
	private String play_end;
	/**
	 * Direct video URL. When present it wins over url_page and opens IdolPlayerActivity instead of
	 * BrowserActivity.
	 */
	private String url_source;
	/**
	 * Page URL handed to BrowserActivity under the extra url when there is no usable url_source.
	 */
	private String url_page;
	private String qqvid;
	private String sohuvid;
	
	
	private String tv_collection_id;//用于处理播放路口必须知道的CollectionId
	private String tv_collection_sub_id;
	/**
	 * Id of the episode being opened. Confirm compares it with each sublist entry's id to find the
	 * episode number for statistics, and saves it as play progress under tv_collection_id.
	 */
	private String playingId;
	private String payLiveId;
	/**
	 * Forwarded as the int extra type, only on the FROM_HOT_MOVIES_DETAIL source-URL path.
	 */
	private int type;
	
	/**
	 * Kept for preference writes, broadcasts and activity starts made from the click handlers.
	 */
	private Context context;
	/**
	 * Starts empty, but the setter can replace it with null, so every reader checks for null
	 * first.
	 */
	private ArrayList<TelevisionSublist> televisionsublistVideoArrayList = new ArrayList<TelevisionSublist>();
	/**
	 * On confirm this is written to the large-data preference rather than put into the intent;
	 * when it is null that write is skipped.
	 */
	private GetHotMoviesDetailResponse getHotMoviesDetailResponse;
	
	
	/**
	 * Each constructor keeps the context so the click handlers can use it after the dialog is
	 * created.
	 */
	public MakeSureWatchLiveNotWifiDialog(Context context) {
		super(context);
		
		this.context = context;
	}

	public MakeSureWatchLiveNotWifiDialog(Context context, int theme) {
		super(context, theme);
		
		this.context = context;
	}

	public MakeSureWatchLiveNotWifiDialog(Context context,
			boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		
		this.context = context;
	}
	
	public GetHotMoviesDetailResponse getGetHotMoviesDetailResponse() {
		return getHotMoviesDetailResponse;
	}

	public void setGetHotMoviesDetailResponse(
			GetHotMoviesDetailResponse getHotMoviesDetailResponse) {
		this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
	}

	public int getFrom() {
		return from;
	}

	public void setFrom(int from) {
		this.from = from;
	}

	public QuanziTv getQuanziTv() {
		return quanziTv;
	}

	public void setQuanziTv(QuanziTv quanziTv) {
		this.quanziTv = quanziTv;
	}
	
	public String getTv_collection_id() {
		return tv_collection_id;
	}

	public void setTv_collection_id(String tv_collection_id) {
		this.tv_collection_id = tv_collection_id;
	}

	public String getTvid() {
		return tvid;
	}

	public void setTvid(String tvid) {
		this.tvid = tvid;
	}
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	

	public String getPlay_start() {
		return play_start;
	}

	public void setPlay_start(String play_start) {
		this.play_start = play_start;
	}

	public String getPlay_end() {
		return play_end;
	}

	public void setPlay_end(String play_end) {
		this.play_end = play_end;
	}

	public String getPlayingId() {
		return playingId;
	}

	public void setPlayingId(String playingId) {
		this.playingId = playingId;
	}

	public ArrayList<TelevisionSublist> getTelevisionsublistVideoArrayList() {
		return televisionsublistVideoArrayList;
	}

	/**
	 * Keeps the caller's list object itself, so changes the caller makes before confirm show up in
	 * what is sent.
	 */
	public void setTelevisionsublistVideoArrayList(ArrayList<TelevisionSublist> televisionsublistVideoArrayList) {
		
		this.televisionsublistVideoArrayList = televisionsublistVideoArrayList;
	}
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}


	public String getTv_collection_sub_id() {
		return tv_collection_sub_id;
	}

	public void setTv_collection_sub_id(String tv_collection_sub_id) {
		this.tv_collection_sub_id = tv_collection_sub_id;
	}

	
	public String getUrl_source() {
		return url_source;
	}

	public void setUrl_source(String url_source) {
		this.url_source = url_source;
	}

	public String getUrl_page() {
		return url_page;
	}

	public void setUrl_page(String url_page) {
		this.url_page = url_page;
	}

	public String getQqvid() {
		return qqvid;
	}

	public void setQqvid(String qqvid) {
		this.qqvid = qqvid;
	}

	public String getSohuvid() {
		return sohuvid;
	}

	public void setSohuvid(String sohuvid) {
		this.sohuvid = sohuvid;
	}

	public String getPayLiveId() {
		return payLiveId;
	}

	public void setPayLiveId(String payLiveId) {
		this.payLiveId = payLiveId;
	}

	/**
	 * These overrides pass straight through. onCreate calls both with true, so the back key or a
	 * touch outside closes the dialog without running the confirm handler.
	 */
	@Override
	public void setCancelable(boolean flag) {
		super.setCancelable(flag);

	}

	@Override
	public void setCanceledOnTouchOutside(boolean cancel) {
		super.setCanceledOnTouchOutside(cancel);

	}

	/**
	 * The lifecycle overrides only log and then defer to AlertDialog.
	 */
	@Override
	public void show() {
		Logger.LOG(this, "=====show====");
		super.show();

	}

	@Override
	public void dismiss() {
		Logger.LOG(this, "=====dismiss====");

		super.dismiss();

	}

	@Override
	protected void onStart() {
		Logger.LOG(this, "=====onStart====");

		super.onStart();

	}

	@Override
	protected void onStop() {
		Logger.LOG(this, "=====onStop====");

		super.onStop();

	}
	
	  /**
	   * Builds the view when the dialog is created. The handlers read from and the data fields at
	   * tap time, so setters called after show but before confirm still take effect.
	   */
	  @Override
	  protected void onCreate(Bundle savedInstanceState){    
	      super.onCreate(savedInstanceState);    

	      this.setCancelable(true);    
	      this.setCanceledOnTouchOutside(true);
	      
	      this.setContentView(R.layout.make_sure_watch_live_not_wifi_dialog);
	      LinearLayout llCnacel = (LinearLayout) this.findViewById(R.id.ll_cancel);
		  LinearLayout llConfirm = (LinearLayout) this.findViewById(R.id.ll_confirm);
		  selectedImageView = (ImageView) this.findViewById(R.id.imgv_selected);
		  notSelectedImageView= (ImageView) this.findViewById(R.id.imgv_not_selected);
		  
		  from = this.getFrom();
		  Logger.LOG(TAG, "打开对话框来源："+from);
	      // Each creation starts unticked. Confirming without touching the box therefore writes
	      // true for the source, turning its reminder back on.
	      selectedImageView.setVisibility(View.INVISIBLE);
	      notSelectedImageView.setVisibility(View.VISIBLE);
		  llCnacel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, "取消>>>>");
				MakeSureWatchLiveNotWifiDialog.this.dismiss();

			}
		});
	   	  
		  llConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, "确认>>>>");
				//已选中
				if(selectedImageView.getVisibility() == View.VISIBLE){
					
					Logger.LOG(TAG, "下次不再提醒："+from);
					switch(from){
					case FROM_TV_PROGRAM:
						IdolswitchParamSharedPreference.getInstance().setShowNotWifiRemindForProgram(context, false);
						break;
					case FROM_KOREA_TV:
						IdolswitchParamSharedPreference.getInstance().setShowNotWifiRemindForKoreaTv(context, false);
						break;
					case FROM_LIVE:
						IdolswitchParamSharedPreference.getInstance().setShowNotWifiRemindForLive(context, false);
						break;
					case FROM_VIDEO_DETAIL:
						IdolswitchParamSharedPreference.getInstance().setShowNotWifiRemindForVideo(context, false);
						break;
					case FROM_HOT_MOVIES_DETAIL:
						IdolswitchParamSharedPreference.getInstance().setShowNotWifiRemindForVideo(context, false);
						break;
					case FROM_HOT_MOVIES_DETAIL_LIVE:
						IdolswitchParamSharedPreference.getInstance().setShowNotWifiRemindForVideo(context, false);
						break;	
					default:
						break;
					}
					
				}
				else{
					// Unticked stores true, which also undoes an earlier opt-out for the same
					// source.
					switch(from){
					case FROM_TV_PROGRAM:
						IdolswitchParamSharedPreference.getInstance().setShowNotWifiRemindForProgram(context, true);
						break;
					case FROM_KOREA_TV:
						IdolswitchParamSharedPreference.getInstance().setShowNotWifiRemindForKoreaTv(context, true);
						break;
					case FROM_LIVE:
						IdolswitchParamSharedPreference.getInstance().setShowNotWifiRemindForLive(context, true);
						break;
					case FROM_VIDEO_DETAIL:
						IdolswitchParamSharedPreference.getInstance().setShowNotWifiRemindForVideo(context, true);
						break;
					case FROM_HOT_MOVIES_DETAIL:
						IdolswitchParamSharedPreference.getInstance().setShowNotWifiRemindForVideo(context, true);
						break;
					case FROM_HOT_MOVIES_DETAIL_LIVE:
						IdolswitchParamSharedPreference.getInstance().setShowNotWifiRemindForVideo(context, true);
						break;
					default:
						break;
					}
				}
				
				
				// Playback step, run whether or not the box was ticked and always after the
				// preference write above.
				switch(from){
				case FROM_TV_PROGRAM:
					// Both TV sources hand playback off by broadcast, attaching only quanziTv; the
					// two differ only in the action string.
					Intent tv_program_intent = new Intent();
					tv_program_intent.setAction("watch_tv_program");
					Bundle tv_program_bundle = new Bundle();
					tv_program_bundle.putParcelable("quanziTv", getQuanziTv());
					tv_program_intent.putExtras(tv_program_bundle);
					context.sendBroadcast(tv_program_intent);
					break;
				case FROM_KOREA_TV:
					Intent korea_tv_intent = new Intent();
					korea_tv_intent.setAction("watch_korea_tv");
					Bundle korea_tv_bundle = new Bundle();
					korea_tv_bundle.putParcelable("quanziTv", getQuanziTv());
					korea_tv_intent.putExtras(korea_tv_bundle);
					context.sendBroadcast(korea_tv_intent);
					break;
				case FROM_LIVE:
					// The live and video-detail broadcasts carry no extras, so any data they need
					// is not sent from here.
					Intent intent = new Intent();
					intent.setAction("watch_live");
					context.sendBroadcast(intent);
					break;
				case FROM_VIDEO_DETAIL:
					Intent video_detail_intent = new Intent();
					video_detail_intent.setAction("watch_video");
					context.sendBroadcast(video_detail_intent);
					break;
				case FROM_HOT_MOVIES_DETAIL://视频电影的播放入口-电影剧集详情界面
					Logger.LOG(TAG, ">>>>>>++++++FROM_HOT_MOVIES_DETAIL>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++FROM_HOT_MOVIES_DETAIL play_start =="+play_start);
					Logger.LOG(TAG, ">>>>>>++++++FROM_HOT_MOVIES_DETAIL play_end =="+play_end);
					Logger.LOG(TAG, ">>>>>>++++++FROM_HOT_MOVIES_DETAIL url_source =="+url_source);
					Logger.LOG(TAG, ">>>>>>++++++FROM_HOT_MOVIES_DETAIL title =="+title);
					Logger.LOG(TAG, ">>>>>>++++++FROM_HOT_MOVIES_DETAIL qqvid =="+qqvid);
					Logger.LOG(TAG, ">>>>>>++++++FROM_HOT_MOVIES_DETAIL sohuvid =="+sohuvid);
					Logger.LOG(TAG, ">>>>>>++++++FROM_HOT_MOVIES_DETAIL tv_collection_id =="+tv_collection_id);
					Logger.LOG(TAG, ">>>>>>++++++FROM_HOT_MOVIES_DETAIL tv_collection_sub_id =="+tv_collection_sub_id);
					Logger.LOG(TAG, ">>>>>>++++++FROM_HOT_MOVIES_DETAIL type =="+type);
					Logger.LOG(TAG, ">>>>>>++++++FROM_HOT_MOVIES_DETAIL televisionsublistVideoArrayList =="+String.valueOf(televisionsublistVideoArrayList));
					Logger.LOG(TAG, ">>>>>>++++++FROM_HOT_MOVIES_DETAIL playingId =="+playingId);

					// A string counts as present only if it is non-null, non-empty and not the
					// text null in any letter case. For example "NULL" or "" is treated as absent,
					// and the page URL is tried next.
					if(url_source!=null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")){//如果SOURCE的URL存在
						Intent playerIntent = new Intent();
						playerIntent.setClass(context, IdolPlayerActivity.class);
						// NEW_TASK lets startActivity succeed when context is not an Activity.
						playerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle playerbundle = new Bundle();
						// The ad flag is set only on this path; the live fallback player start
						// below leaves it out.
						playerbundle.putBoolean("showAdPre", true);
						if(play_start!=null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")){
							Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++play_start =="+play_start);
							playerbundle.putString("play_start", play_start);
						}
						if(play_end!=null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")){
							Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++play_end =="+play_end);
							playerbundle.putString("play_end", play_end);
						}
						playerbundle.putString("videoUrl", url_source);
						playerbundle.putString("videoName", title);
						playerbundle.putString("qqvid", qqvid);
						playerbundle.putString("sohuvid", sohuvid);
						playerbundle.putString("tv_collection_id", tv_collection_id);
						playerbundle.putString("tv_collection_sub_id", tv_collection_sub_id);
						playerbundle.putInt("type", type);
						if(getHotMoviesDetailResponse != null){//详情信息存入大数据缓存供播放页使用
			  			 	IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse); 
			  		 	}
						// The list goes into the extras as a parcelable ArrayList together with
						// playingId, and only when it has at least one entry. With a null or empty
						// list the player gets neither extra.
						if(televisionsublistVideoArrayList != null && televisionsublistVideoArrayList.size()>0){//视频列表随Intent传给播放页
			              	int length = televisionsublistVideoArrayList.size();
			              	TelevisionSublist[] arr = new TelevisionSublist[length];
			              	for(int i = 0; i < televisionsublistVideoArrayList.size(); i++){
			              		arr[i] = televisionsublistVideoArrayList.get(i);
			              	}

			              	if(length > 0){
			              		playerbundle.putParcelableArrayList("televisionSublistArr", televisionsublistVideoArrayList);
			              		playerbundle.putString("playingId", playingId);
			              	}
			      			
			            }
						
						
						playerIntent.putExtras(playerbundle);
						// The activity is started first. Progress is then saved as
						// tv_collection_id mapped to playingId, even when playingId is null, and
						// after that the statistics broadcast is sent.
						context.startActivity(playerIntent);
						///记录上次播放到哪里啦
						IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, playingId);
						
						/**************************视频播放统计********************/
			  			Intent newintent = new Intent();
			  			newintent.setAction("log_idol_movies_video_play_view");
			  			// Defaults to episode 1. The loop overwrites it with the episode of every
			  			// entry whose id matches playingId ignoring case, so the last match wins.
			  			// Example: ids a, b, c with playingId B gives the episode of b; no match,
			  			// or a null list, leaves 1.
			  			String video_pos = "1";
	  					if(televisionsublistVideoArrayList != null){
		              		for(int i = 0; i < televisionsublistVideoArrayList.size(); i++){
		              			TelevisionSublist mTelevisionSublist = televisionsublistVideoArrayList.get(i);
		              			if(mTelevisionSublist != null && mTelevisionSublist.get_id()!=null && mTelevisionSublist.get_id().equalsIgnoreCase(playingId)){
		              				video_pos = mTelevisionSublist.getEpisode();
		              			}
		              		}
	      					
	              		}
	  					Bundle newbundle = new Bundle();
	  					newbundle.putString("tv_collection_id", tv_collection_id);
			  			newbundle.putString("video_id", playingId);
				  		// The description text embeds video_pos as the episode number, followed by
				  		// the collection and video ids above.
				  		newbundle.putString("sub_desc", "上次播放到"+video_pos+"集");
						newintent.putExtras(newbundle);
						context.sendBroadcast(newintent);
					}
					else if(url_page!=null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")){//播放PAGE的URL存在
						// The page path opens BrowserActivity with only the URL, but saves the
						// same progress and sends the same statistics broadcast. If neither URL is
						// present, nothing is started, saved or sent.
						Intent playerIntent = new Intent();
						playerIntent.setClass(context, BrowserActivity.class);
						playerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						playerIntent.putExtra("url", url_page);
						context.startActivity(playerIntent);
						///记录上次播放到哪里啦
						IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, playingId);
						
						/**************************视频播放统计********************/
			  			Intent newintent = new Intent();
			  			newintent.setAction("log_idol_movies_video_play_view");
			  			String video_pos = "1";
	  					if(televisionsublistVideoArrayList != null){
		              		for(int i = 0; i < televisionsublistVideoArrayList.size(); i++){
		              			TelevisionSublist mTelevisionSublist = televisionsublistVideoArrayList.get(i);
		              			if(mTelevisionSublist != null && mTelevisionSublist.get_id()!=null && mTelevisionSublist.get_id().equalsIgnoreCase(playingId)){
		              				video_pos = mTelevisionSublist.getEpisode();
		              			}
		              		}
	      					
	              		}
	  					Bundle newbundle = new Bundle();
	  					newbundle.putString("tv_collection_id", tv_collection_id);
			  			newbundle.putString("video_id", playingId);
				  		newbundle.putString("sub_desc", "上次播放到"+video_pos+"集");
						newintent.putExtras(newbundle);
						context.sendBroadcast(newintent);
					}
					break;
				case FROM_HOT_MOVIES_DETAIL_LIVE:
					// With a station id, entering live is handed off by broadcast carrying the
					// collection id and station id, and the URL fallbacks are not tried.
					if(tvid != null && !tvid.equalsIgnoreCase("") && !tvid.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++tvid !=null>>>>>>");
						
						Intent ie = new Intent();
						ie.setAction("idol_movies_detail_enter_live");
						Bundle bbb = new Bundle();
						bbb.putString("tv_collection_id", tv_collection_id);
						bbb.putString("tvstationId", tvid);
						ie.putExtras(bbb);
						context.sendBroadcast(ie);

					}
					else{
						Logger.LOG(TAG, ">>>>>>++++++tvid ==null>>>>>>");
						
						if(url_source!=null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")){//如果SOURCE的URL存在
							
							// This fallback passes only the URL, the name and the two vids. It has
							// no ad flag, bounds, list or type, and records no progress or
							// statistics.
							Intent newintent = new Intent();
							newintent.setClass(context, IdolPlayerActivity.class);
							newintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle data = new Bundle();
							data.putString("videoUrl", url_source);
							data.putString("videoName", title);
							data.putString("qqvid", qqvid);
							data.putString("sohuvid", sohuvid);
							newintent.putExtras(data);
							context.startActivity(newintent);

						}
						else if(url_page!=null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")){//播放PAGE的URL存在
								
							// Last fallback. With neither a station id nor any usable URL, nothing
							// starts and the dialog just closes.
							Intent newintent1  = new Intent();
							newintent1.setClass(context, BrowserActivity.class);
							newintent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							newintent1.putExtra("url", url_page);
							context.startActivity(newintent1);

						}
					
					}
				default:
					break;
				}
				// Runs for every source code, including unknown ones, once the preference and
				// playback steps above have finished.
				MakeSureWatchLiveNotWifiDialog.this.dismiss();

			}
		});
		 
	      
		  // Tapping the visible ticked image unticks it. The next handler does the reverse, so the
		  // pair always keeps one image showing.
		  selectedImageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					selectedImageView.setVisibility(View.INVISIBLE);
				    notSelectedImageView.setVisibility(View.VISIBLE);

				}
		  });
		  
		  notSelectedImageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					selectedImageView.setVisibility(View.VISIBLE);
				    notSelectedImageView.setVisibility(View.INVISIBLE);

				}
		  });

	      
	  }
	
	/**
	 * Only picks the theme. The caller still sets from and the data fields on the returned dialog
	 * before the user confirms.
	 */
	public static class Builder {
		private Context context;

		public Builder(Context context) {
			this.context = context;
		}

		public MakeSureWatchLiveNotWifiDialog create() {
			// instantiate the dialog with the custom Theme
			final MakeSureWatchLiveNotWifiDialog dialog = new MakeSureWatchLiveNotWifiDialog(
					context, R.style.dialog);

			return dialog;
		}

	}

}
