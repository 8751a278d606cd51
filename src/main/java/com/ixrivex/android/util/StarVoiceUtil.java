/*
 * Plays star voice clips through an IjkMediaPlayer while showing a floating StarVoicePlayView over
 * other apps through the WindowManager, shared as one instance from getInstance. showPlayer is the
 * entry point: when nothing is playing it adds the view, recreates the player and starts the URL.
 * While a clip plays, new URLs are queued in urlList, and onCompletion plays them in order before
 * removing the view. The player callbacks, the mute toggle and the stored voice switch all act on
 * the same player and view fields. The view and player must exist, built by iniView or showPlayer,
 * before setMute, startPlay or the callbacks run.
 */
package com.ixrivex.android.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.IdolPushParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.StarVoicePlayView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class StarVoiceUtil implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener  {
	
	
	
	public static final String FROM_FOLLOW_IDOL_MAIN_PAGE_NO_LOGIN = "from_follow_idol_main_page_no_login";
	public static final String FROM_IDOL_MAIN_SIGN = "from_idol_main_sign";
	public static final String FROM_FOLLOW_MY_FOLLOW_IDOL = "from_follow_my_follow_idol";
	public static final String FROM_FOLLOW_IDOL_MAIN_PAGE_ELSE  = "from_follow_idol_main_page_else";
	public static final String FROM_FOLLOW_SEARCH = "from_follow_search";
	public static final String FROM_FOLLOW_ADD_FOLLOW_IDOL = "from_follow_add_follow_idol";

	private StarVoicePlayView starVoicePlayView;
	private IjkMediaPlayer mAudioPlayer;
	private Context context;
	/**
	 * Index of the next queued URL in urlList to play; onCompletion advances it after each start.
	 */
	private int count;
	/**
	 * Copy of urlList.size(), taken again on each completion.
	 */
	private int size;
	private List<String> urlList = new ArrayList<String>();

	/**
	 * True when the current showPlayer call came with from equal to 100743; onError then leaves
	 * the view alone.
	 */
	private boolean isPush;
	/**
	 * Set true once the player reports prepared, and false after a start failure, an error or the
	 * end of the queue.
	 */
	private boolean isShowing;
	private boolean isBackgound;
	private WindowManager mWindowManager;
	public static  String TAG = "StarVoiceUtil";
	private StarInfoListItem starInfoListItem;

	public static StarVoiceUtil getInstance(){
		if(starVoiceUtil==null){
			starVoiceUtil = new StarVoiceUtil();
		}
		return starVoiceUtil;
	}

	

	private static StarVoiceUtil starVoiceUtil;


	/**
	 * Stores the context that setMute and the startPlay failure toast use, then builds a new
	 * player and view. The remove callback takes the view out of the window only if showView has
	 * set mWindowManager.
	 */
	public void iniView(Context context){

		this.context = context;

		initStarVoicePlayer(context);
		starVoicePlayView.setRemoveView(new StarVoicePlayView.removeView() {
			
			@Override
			public void remove() {
				if(mWindowManager!=null){
					mWindowManager.removeView(starVoicePlayView);
				}
				
			}
		});

	}
	public void showPlayer(Context context, String voiceurl,int from, StarInfoListItem starInfo) {
		Log.i(TAG, "showPlayer: null to Show" +voiceurl);
		starInfoListItem = starInfo;

	 		if (StringUtil.isNotEmpty(voiceurl)){
				// The value 100743 marks the push path: it skips adding the floating view, needs
				// notifications to be enabled, and updates the daily push voice counter.
				if(from == 100743){
					isPush = true;
				}else{
					isPush = false;
				}
				if(starVoicePlayView == null){
					initStarVoicePlayer(context);
				}
				boolean appIsOnForeground = IdolAppUtil.isAppOnForeground(false, IdolUtil.getPackageName(IdolApplication.getContext()));
				Log.i(TAG, "showPlayer: "+isShowing);
	    	     // If a clip is playing, the URL is only queued for onCompletion; otherwise
	    	     // playback starts now.
	    	     if(!mAudioPlayer.isPlaying()){
	    	    	 
	    	    	 if(from != 100743){
	    	    		 showView(context);
	    	    	     showAnimateView();
	    	    	 }else{
	 					if (!NotificationsUtils.isNotificationEnabled(context)) {
	 						Log.i(TAG, "showPlayer: not enable"+NotificationsUtils.isNotificationEnabled(context));
	 						// Returns before the player is touched, so nothing plays and the URL
	 						// is not queued.
	 						return;
	 					}
	    	    	 }
	    	    	 // Swaps in a fresh player with the listeners attached, so setDataSource runs
	    	    	 // on a player that holds no earlier source.
	    	    	 mAudioPlayer.release();
	    	    	 initAudioPlayer();
	    	    		 if(from == 100743){
		    	    		 Logger.LOG(TAG, ">>>>>>++++++StarVoiceUtil from == IdolUtil.SHOW_PLAYER_FROM_IDOL_MAIN_PUSH>>>>>>");
		    	    		 // 判断是否跨天
		 					String idolPushFeedTime = IdolPushParamSharedPreference.getInstance().getIdolPushFeedTime(IdolApplication.getContext());
		 					
		 					// A missing, empty or "null" stored time starts the count over: the
		 					// time is set to now and the count to 1.
		 					if (idolPushFeedTime != null && !idolPushFeedTime.equalsIgnoreCase("") && !idolPushFeedTime.equalsIgnoreCase("null")) {
		 						
		 						Logger.LOG(TAG, ">>>>>>++++++StarVoiceUtil idolPushFeedTime !=null>>>>>>");
		 						// On the same day the time is refreshed and the count rises by one
		 						// only while below 2, so a stored 1 becomes 2 and a stored 2 stays
		 						// 2. On another day the count resets to 1.
		 						if (StringUtil.isToday(Long.parseLong(idolPushFeedTime), System.currentTimeMillis())) {
		 							
		 							Logger.LOG(TAG, ">>>>>>++++++StarVoiceUtil 日期数据没有跨天>>>>>>");
		 							IdolPushParamSharedPreference.getInstance().setIdolPushFeedTime(IdolApplication.getContext(), System.currentTimeMillis() + "");
		 							int idolPushFeedvoiceNum = IdolPushParamSharedPreference.getInstance().getIdolPushFeedvoiceNum(IdolApplication.getContext());
		 							if (idolPushFeedvoiceNum < 2) {
			 							Logger.LOG(TAG, ">>>>>>++++++StarVoiceUtil idolPushFeedvoiceNum < 2++++++>>>>>>");
		 								IdolPushParamSharedPreference.getInstance().setIdolPushFeedvoiceNum(IdolApplication.getContext(), idolPushFeedvoiceNum + 1);
		 							}else{
			 							Logger.LOG(TAG, ">>>>>>++++++StarVoiceUtil idolPushFeedvoiceNum > 2++++++>>>>>>");
		 								
		 							}
		 							
		 						} else {
		 							Logger.LOG(TAG, ">>>>>>++++++StarVoiceUtil 日期数据已跨天>>>>>>");
		 							IdolPushParamSharedPreference.getInstance().setIdolPushFeedTime(IdolApplication.getContext(), System.currentTimeMillis() + "");
		 							IdolPushParamSharedPreference.getInstance().setIdolPushFeedvoiceNum(IdolApplication.getContext(), 1);

		 						}
		 						
		 					}else{
		 						Logger.LOG(TAG, ">>>>>>++++++StarVoiceUtil idolPushFeedTime ==null>>>>>>");
		 						IdolPushParamSharedPreference.getInstance().setIdolPushFeedTime(IdolApplication.getContext(), System.currentTimeMillis() + "");
		 						IdolPushParamSharedPreference.getInstance().setIdolPushFeedvoiceNum(IdolApplication.getContext(), 1);
		 					}
	    	    		 }
	    	    	
	    	    	 startPlay(voiceurl);
	    	     }else{
	            	urlList.add(voiceurl);
	    	     }
	    	     
	    	     
	    	     Logger.LOG(TAG, ">>>>>>++++++appIsOnForeground =="+appIsOnForeground);
				 
				 // With the stored voice switch off, the new clip starts muted and the view shows
				 // its mute state.
				 if (!IdolswitchParamSharedPreference.getInstance().getVoiceSwitchState(context)) { 
						// 静音
						setMute(true); 
						starVoicePlayView.showMuteView();
					}
	           
	       }
		
	}
	
	public StarVoicePlayView getStarVoicePlayView() {
		return starVoicePlayView;
	}
	
	public boolean isFromBackgound() {
		return isBackgound;
	}
	public void closePlayer(){
		if(starVoicePlayView!=null){
		starVoicePlayView.stopVoice();
		Log.i(TAG, "closePlayer: "+"    ");
		}
	}
	/**
	 * Creates a new player and points its prepared, error and completion callbacks at this
	 * instance.
	 */
	private  void  initAudioPlayer(){
		mAudioPlayer = new IjkMediaPlayer();
		mAudioPlayer.setOnPreparedListener(this);
		mAudioPlayer.setOnErrorListener(this);
		mAudioPlayer.setOnCompletionListener(this);
	}
	
	public void startPlay(String soundurl){
		Log.i(TAG, "startPlay: "+soundurl);
		String newUrl=null;
		if(!soundurl.contains("http")){
			newUrl="http:"+soundurl;
		}else{
			newUrl=soundurl;
		}
		try {
			mAudioPlayer.setDataSource(newUrl);
			// Preparation runs asynchronously; onPrepared, onError or onCompletion later report
			// the outcome.
			mAudioPlayer.prepareAsync();
		} catch (IOException e) {
		    e.printStackTrace();
		    isShowing = false;
			Logs.e("语音播放失败："+e.toString());
			UIHelper.ToastMessage(context, "播放语音失败");
			starVoicePlayView.hide();
		}
	}
	public void initStarVoicePlayer(final Context context){
		initAudioPlayer();
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp.setMargins(0, 120, 0, 0);
		rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// The view is built on the application context, not on the context passed in.
		starVoicePlayView = new StarVoicePlayView(IdolApplication.getContext());
		starVoicePlayView.setLayoutParams(rlp);
		starVoicePlayView.setOnClickListener(new  View.OnClickListener(){

			@Override
			public void onClick(View v) {
				boolean voiceSwitchState = IdolswitchParamSharedPreference.getInstance().getVoiceSwitchState(context);
				 Log.i(TAG, "showPlayer: "+voiceSwitchState);
					// A tap flips the stored switch: on means mute and report 1, off means unmute
					// and report 0. The report is sent only when a star item is set and the stored
					// play source maps to 0 or above.
					if (voiceSwitchState) { 
						 //打开
						 setMute(true);
						 int screenName = getVoiceButtonScreenName(context);
						 if (starInfoListItem != null && screenName>=0) {
							 IdolUtilstatistical.initUpMainFragmentMainHomePageNewVoiceButton(starInfoListItem, screenName, 1);
						}
					} else {
						 setMute(false);
						 int screenName = getVoiceButtonScreenName(context);
						 if (starInfoListItem != null && screenName>=0) {
							 IdolUtilstatistical.initUpMainFragmentMainHomePageNewVoiceButton(starInfoListItem, screenName, 0);
						}
				    }
			}
			
		});
	
	}
	
	/***
	 * 0,from_follow_add_follow_idol，1,from_follow_my_follow_idol，2,from_follow_idol_main_page_no_login，3,from_follow_idol_main_page_else，4,from_follow_search，5,from_idol_main_sign，其他为-1
	 */
	private int getVoiceButtonScreenName(Context context){
		
		// Stays -1 when the stored play source matches none of the six FROM_ constants, which
		// makes the click handler skip its report.
		int screenName = -1;
			String voicePlayOn = IdolswitchParamSharedPreference.getInstance().getVoicePlayOn(context);

			switch (voicePlayOn) {
			case FROM_FOLLOW_MY_FOLLOW_IDOL:
				///我的关注语音播放
				screenName = 1;
				break;

			case FROM_FOLLOW_IDOL_MAIN_PAGE_NO_LOGIN:
				///未登录用户语音播放
				screenName = 2;
				break;
				
			case FROM_FOLLOW_IDOL_MAIN_PAGE_ELSE:
				///其他idol关注语音播放
				screenName = 3;
				break;
				
			case FROM_FOLLOW_SEARCH:
				///搜索页面语音播放
				screenName = 4;
				break;
				
			case FROM_IDOL_MAIN_SIGN:
				///签到接口
				screenName = 5;
				break;
				
			case FROM_FOLLOW_ADD_FOLLOW_IDOL:
				///关注idol语音播放
				screenName = 0;
				break;	
			default:
				break;
			}
		
		return screenName;
	}
	
	public void showView(Context context) {
    
		Log.i(TAG, "showView: ================");
		 // Adds the view as a translucent, non-focusable phone-type overlay at the top right, 130
		 // pixels down; onCompletion or the remove callback later takes it out.
		 mWindowManager = ( WindowManager ) IdolApplication.getContext().getSystemService(  Context.WINDOW_SERVICE  ) ;
		 WindowManager.LayoutParams params = new  WindowManager.LayoutParams ();
		params. type = WindowManager.LayoutParams.TYPE_PHONE ;
		Logger.errord("xixixixiixi");
		params. flags = WindowManager.LayoutParams. FLAG_NOT_FOCUSABLE ;
		params. format = PixelFormat.TRANSLUCENT;
		params. width = WindowManager.LayoutParams. WRAP_CONTENT ;
		params. height = WindowManager.LayoutParams. WRAP_CONTENT ;
	
		params. gravity = Gravity.TOP | Gravity.RIGHT ;
		
		params.y =130;
		if(starVoicePlayView != null){
		 mWindowManager.addView( starVoicePlayView, params );
		
		}
	}
	
	public void showAnimateView(){
		starVoicePlayView.show();
	}

	/**
	 * Muting zeroes both channel volumes and stores the switch as off. Unmuting sets both channels
	 * to the system stream's current volume index and stores the switch as on.
	 */
	public void setMute(boolean isMute) {
		if (isMute) {
			starVoicePlayView.showMuteView();
			mAudioPlayer.setVolume(0f, 0f);
			IdolswitchParamSharedPreference.getInstance().setVoiceSwitchState(context, false);
		} else {
			AudioManager am = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
			mAudioPlayer.setVolume((float)am.getStreamVolume(AudioManager.STREAM_SYSTEM),(float)am.getStreamVolume(AudioManager.STREAM_SYSTEM));
			starVoicePlayView.showPlayView();
			IdolswitchParamSharedPreference.getInstance().setVoiceSwitchState(context, true);

		}
	}
	
	@Override
	public void onPrepared(IMediaPlayer mp) {
		Log.i(TAG, "onPrepared: ");
		// Only records that the clip is prepared.
		isShowing = true;
	}
	
	@Override
	public void onCompletion(IMediaPlayer mp) {
		Log.i(TAG, "onCompletion: ----");
		Log.i(TAG, "onCompletion: "+count+"size:"+size);
		size = urlList.size();
		// While count is below the queue size, the player is reset and the next queued URL
		// started. For example, with two queued URLs and count 0, it plays urlList[0] and count
		// becomes 1.
		if(count < size && size != 0){
			mAudioPlayer.reset();
			startPlay(urlList.get(count));
			count++;
		}else{
			// When the queue is done, the view is stopped, the player released and the overlay
			// removed if it is still attached to a window.
			closePlayer();
			mAudioPlayer.release();
			isShowing = false;
			if(mWindowManager != null && starVoicePlayView != null){
				// 把悬浮窗口从WindowManager中移除
				if(starVoicePlayView.getParent() != null){
				mWindowManager.removeView(starVoicePlayView);
				Logger.LOG(TAG, "starVoicePlayView.getParent() != null");
				}else{
					Logger.LOG(TAG, "starVoicePlayView.getParent() == null");
				}
			}
		}
	}
	
	@Override
	public boolean onError(IMediaPlayer mp, int what, int extra) {
		Log.i(TAG, "onError: ");
		// Push-path clips leave the view as it is. Every error releases the player, and returning
		// true reports the error as handled.
		if(!isPush)
			closePlayer();

		mAudioPlayer.release();
		isShowing = false;
		return true;
	}
}
