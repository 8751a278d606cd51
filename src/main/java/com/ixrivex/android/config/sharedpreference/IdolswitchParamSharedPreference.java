/*
 * Holds settings switches and small playback values in the idol_switch_param store, reopened
 * through MultiprocessSharedPreferences on every call behind a stateless lazy singleton. Each
 * getter returns a fixed default when its key is absent, and each setter writes one value and
 * commits. Two key styles share the store: global keys used as they are, and per-account keys that
 * append the id returned by UserParamSharedPreference.getUserId with no separator. The account
 * that is current at call time therefore decides which entry is read or written, and calls made
 * before and after that id changes touch different entries.
 */
package com.ixrivex.android.config.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixrivex.android.util.MultiprocessSharedPreferences;
import com.ixrivex.android.util.logger.Logger;

/**
 * 设置界面开关参数
 */
public class IdolswitchParamSharedPreference {
	
	/**
	 * Log tag used only by the two dynamic-switch accessors.
	 */
	private static final String TAG = "IdolswitchParamSharedPreference";
	/**
	 * Public store name; changing it would leave every setting saved under the old name unread.
	 */
	public static final String IDOL_SWITCH_PARAM = "idol_switch_param";
	/**
	 * Global key with no user suffix; its getter defaults to false.
	 */
	private static final String LOCK_SCREEN_STATE = "lock_screen_state";
	
	private static final String LOCK_SCREEN_IDOL_NAME = "lock_screen_idol_name";
	/**
	 * Stored as an int and read with default 0, so an unset id and an id of 0 look the same.
	 */
	private static final String LOCK_SCREEN_IDOL_ID = "lock_screen_idol_id";
	
	/**
	 * Global flag read with default false until a setter stores true.
	 */
	private static final String LOCK_SCREEN_IDOL_UPDATE_DATA_ON_MOBILE = "lock_screen_idol_update_data_on_mobile";
	
	/**
	 * The shake, voice and sprite keys are global and default to true, unlike the lock-screen
	 * flags above, which default to false.
	 */
	private static final String SHAKE_SWITCH_STATE = "shake_switch_state";
	private static final String VOICE_SWITCH_STATE = "voice_switch_state";
	private static final String COMMENT_SWITCH_STATE = "comment_switch_state";
	private static final String PERSONAL_MSG_SWITCH_STATE = "personal_msg_switch_state";
	private static final String NEW_FANS_SWITCH_STATE = "new_fans_switch_state";
	private static final String DONGTAI_SWITCH_STATE = "dongtai_switch_state";
	/**
	 * Per-user key. With a user id of 7 the stored key is auto_set_sublist_flag7, because no
	 * separator is inserted.
	 */
	private static final String AUTO_SET_SUBLIST_FLAG = "auto_set_sublist_flag";
	private static final String USE_LOCK_SCREEN_AWARD_STATE = "use_lock_screen_award_state";
	private static final String OPEN_LOCK_SCREEN_FIRST_TIME = "open_lock_screen_first_time";//是否首次开启锁屏
	private static final String IDOL_SPRITE_STATE = "idol_sprite_state";
	/**
	 * Global rather than per user: one message id is shared by every account, and it is empty when
	 * none has been saved.
	 */
	private static final String VOICE_PLAY_ON = "voice_play_on";//保存最近一次播放的语音message
	private static final String WATCH_LIVE_NOT_WIFI_REMIND_STATE = "watch_live_not_wifi_remind_state";
	private static final String WATCH_PROGRAM_NOT_WIFI_REMIND_STATE = "watch_program_not_wifi_remind_state";
	private static final String WATCH_KOREA_TV_NOT_WIFI_REMIND_STATE = "watch_korea_tv_not_wifi_remind_state";
	private static final String WATCH_VIDEO_NOT_WIFI_REMIND_STATE = "watch_video_not_wifi_remind_state";
	/**
	 * Global int. The getter's default of -1 lets callers tell "nothing saved" apart from position
	 * 0.
	 */
	private static final String AUDIO_SEEKBAR_PROGRESS = "audio_seekbar_progress";//保存当前语音播放进度
    /**
     * The live danmu switch is per user, while the non-live switch below is a single global key.
     */
    private static final String DANMU_SWITCH_STATE = "danmu_switch_state";//保存直播视频弹幕开关状态
    /**
     * Global flag with no user suffix; its getter defaults to false.
     */
    private static final String MALL_GOODS_CACHE = "mall_goods_cache";
	private static final String VIDEO_DANMU_SWITCH_STATE = "video_danmu_switch_state";//保存非直播视频弹幕开关状态

	/**
	 * These two keys are per user and stored as strings, so this idol id is a String, while the
	 * lock-screen idol id above is an int.
	 */
	private static final String USER_NOTIFY_IDOL_NAME = "user_notify_idol_name";//用户接收通知的艺人
	private static final String USER_NOTIFY_IDOL_ID = "user_notify_idol_id";

	/**
	 * Created lazily in getInstance. With no instance fields, the singleton carries no state
	 * between calls.
	 */
	private static IdolswitchParamSharedPreference instance = null;

	private IdolswitchParamSharedPreference() {

	}

	/**
	 * The synchronized method makes the null check and the creation atomic, so concurrent first
	 * calls receive the same object.
	 */
	public static synchronized IdolswitchParamSharedPreference getInstance() {
		if (instance == null) {
			instance = new IdolswitchParamSharedPreference();
		}
		return instance;
	}

	public boolean getLockScreenState(Context context) {
		// Every accessor reopens the store by name rather than keeping a reference in a field.
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean(LOCK_SCREEN_STATE, false);//默认false
	}

	public void setLockScreenState(Context context, boolean state) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(LOCK_SCREEN_STATE, state);
		// The setter does not touch any other key; the lock-screen name and id are saved by their
		// own separate calls.
		editor.commit();
	}
	
	public String getLockScreenIdolName(Context context) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		// Returns the empty string when no name has been saved.
		return sharedPreferences.getString(LOCK_SCREEN_IDOL_NAME, "");
	}

	public void setLockScreenIdolName(Context context, String name) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(LOCK_SCREEN_IDOL_NAME, name);
		editor.commit();
	}

	public int getLockScreenIdolId(Context context) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		// Returns 0 when no id has been saved.
		return sharedPreferences.getInt(LOCK_SCREEN_IDOL_ID, 0);
	}

	public void setLockScreenIdolId(Context context, int idol_id) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(LOCK_SCREEN_IDOL_ID, idol_id);
		editor.commit();
	}
	
	public boolean getLockscreenIdolUpdateDataOnMobileStatus(Context context) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		// Defaults to false, so the option reads as off until it is explicitly stored as true.
		return sharedPreferences.getBoolean(LOCK_SCREEN_IDOL_UPDATE_DATA_ON_MOBILE, false);
	}

	public void setLockscreenIdolUpdateDataOnMobileStatus(Context context,
			boolean state) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(LOCK_SCREEN_IDOL_UPDATE_DATA_ON_MOBILE, state);
		editor.commit();
	}
	
	public boolean getShakeSwitchState(Context context) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		// Defaults to true, so shake counts as on for a store that has never saved it.
		return sharedPreferences.getBoolean(SHAKE_SWITCH_STATE, true);
	}

	public void setShakeSwitchState(Context context, boolean state) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(SHAKE_SWITCH_STATE, state);
		editor.commit();
	}

	public boolean getVoiceSwitchState(Context context) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		// Defaults to true when absent, like the shake switch.
		return sharedPreferences.getBoolean(VOICE_SWITCH_STATE, true);
	}
	
	public void setVoiceSwitchState(Context context, boolean state) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(VOICE_SWITCH_STATE, state);
		editor.commit();
	}
	
	public boolean getSpriteSwitchState(Context context) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		// The sprite switch also defaults to true, and it is global, not tied to a user.
		return sharedPreferences.getBoolean(IDOL_SPRITE_STATE, true);
	}

	public void setSpriteSwitchState(Context context, boolean state) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(IDOL_SPRITE_STATE, state);
		editor.commit();
	}
	
	/** 
	 * 获取最近一次点击播放语音的message<br/>
	 * @param context
	 * @return messageId
	 * 
	 */
	public String getVoicePlayOn(Context context) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		// Returns the empty string when no message has been recorded.
		return sharedPreferences.getString(VOICE_PLAY_ON, "");
	}
	
	/** 
	 * 设置最近一次点击播放语音的message<br/>
	 * @param context
	 * @param messageId 
	 * 
	 */
	public void setVoicePlayOn(Context context, String messageId) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// A later call replaces the id, so only the most recent message is kept.
		editor.putString(VOICE_PLAY_ON, messageId);
		editor.commit();
	}
	
	public boolean getCommentSwitchState(Context context) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		// The key is the constant joined directly to the user id; for example, id 15 gives
		// comment_switch_state15. Any user without an entry reads true.
		return sharedPreferences.getBoolean(COMMENT_SWITCH_STATE+UserParamSharedPreference.getInstance().getUserId(context), true);
	}

	public void setCommentSwitchState(Context context, boolean state1) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// The user id is resolved again here, so the write goes to whichever user is current at
		// this moment, not necessarily the one seen by an earlier get.
		editor.putBoolean(COMMENT_SWITCH_STATE+UserParamSharedPreference.getInstance().getUserId(context), state1);
		editor.commit();
	}

	public boolean getPersonalMsgSwitchState(Context context) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		// Per-user switch that defaults to true.
		return sharedPreferences.getBoolean(PERSONAL_MSG_SWITCH_STATE+UserParamSharedPreference.getInstance().getUserId(context), true);
	}

	public void setPersonalMsgSwitchState(Context context, boolean state2) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(PERSONAL_MSG_SWITCH_STATE+UserParamSharedPreference.getInstance().getUserId(context), state2);
		editor.commit();
	}
	
	public boolean getNewFansSwitchState(Context context) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		// Per-user switch that defaults to true; each account keeps its own value.
		return sharedPreferences.getBoolean(NEW_FANS_SWITCH_STATE+UserParamSharedPreference.getInstance().getUserId(context), true);
	}

	public void setNewFansSwitchState(Context context, boolean state2) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(NEW_FANS_SWITCH_STATE+UserParamSharedPreference.getInstance().getUserId(context), state2);
		editor.commit();
	}
	
	
	public boolean getDongtaiSwitchState(Context context) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		// Per-user switch that defaults to true; the result is logged before it is returned.
		boolean state= sharedPreferences.getBoolean(DONGTAI_SWITCH_STATE+UserParamSharedPreference.getInstance().getUserId(context), true);
        Logger.LOG(TAG, "getDongtaiSwitchState  :"+NEW_FANS_SWITCH_STATE+ UserParamSharedPreference.getInstance().getUserId(context)+"state ="+state);
		return state;
	}

	public void setDongtaiSwitchState(Context context, boolean state2) {
        // Logging happens before the write, so the log line appears whatever commit does.
        Logger.LOG(TAG, "setDongtaiSwitchState  :"+NEW_FANS_SWITCH_STATE+ UserParamSharedPreference.getInstance().getUserId(context)+"state ="+state2);
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(DONGTAI_SWITCH_STATE+UserParamSharedPreference.getInstance().getUserId(context), state2);
		editor.commit();
	}
	
	public boolean getSubscribeListFlag(Context context) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		// Per-user flag with default true, so a user without an entry reads true.
		return sharedPreferences.getBoolean(AUTO_SET_SUBLIST_FLAG+UserParamSharedPreference.getInstance().getUserId(context), true);
	}

	public void setSubscribeListFlag(Context context, boolean state) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(AUTO_SET_SUBLIST_FLAG+UserParamSharedPreference.getInstance().getUserId(context), state);
		editor.commit();
	}
	
	//是否使用锁屏奖励
	public boolean getLockScreenAwradState(Context context) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		// Per-user flag with default false, unlike most per-user switches here.
		return sharedPreferences.getBoolean(USE_LOCK_SCREEN_AWARD_STATE+UserParamSharedPreference.getInstance().getUserId(context), false);
	}

	public void setLockScreenAwradState(Context context, boolean state) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(USE_LOCK_SCREEN_AWARD_STATE+UserParamSharedPreference.getInstance().getUserId(context), state);
		editor.commit();
	}
	
	//当前用户是否首次开启锁屏，默认true
	public boolean getOpenLockScreenFirstTime(Context context) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		// Reading never clears this flag; it stays true for the current user until
		// setOpenLockScreenFirstTime stores false.
		return sharedPreferences.getBoolean(OPEN_LOCK_SCREEN_FIRST_TIME+UserParamSharedPreference.getInstance().getUserId(context), true);
	}
	
	public void setOpenLockScreenFirstTime(Context context, boolean state) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(OPEN_LOCK_SCREEN_FIRST_TIME+UserParamSharedPreference.getInstance().getUserId(context), state);
		editor.commit();
	}
	
	
	/**
	 * 判断是否进入直播界面，在非WiFi环境下，是否提示无WiFi连接
	 * @param context
	 * @return
	 */
	public boolean getShowNotWifiRemindForLive(Context context) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		// Each of the four no-WiFi reminders has its own per-user key that defaults to true, so a
		// reminder reads as on until false is stored for that user.
		return sharedPreferences.getBoolean(WATCH_LIVE_NOT_WIFI_REMIND_STATE+UserParamSharedPreference.getInstance().getUserId(context), true);
	}
	
	/**
	 * 设置进入直播界面时，在非WiFi环境下是否提示无WiFi连接
	 * @param context
	 * @param state
	 */
	public void setShowNotWifiRemindForLive(Context context, boolean state) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(WATCH_LIVE_NOT_WIFI_REMIND_STATE+UserParamSharedPreference.getInstance().getUserId(context), state);
		editor.commit();
	}
	
	/**
	 * 判断是否播放节目时，在非WiFi环境下，是否提示无WiFi连接
	 * @param context
	 * @return
	 */
	public boolean getShowNotWifiRemindForProgram(Context context) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		// Separate key from the live reminder, so turning one off leaves the other unchanged.
		return sharedPreferences.getBoolean(WATCH_PROGRAM_NOT_WIFI_REMIND_STATE+UserParamSharedPreference.getInstance().getUserId(context), true);
	}
	
	/**
	 * 设置播放节目时，在非WiFi环境下是否提示无WiFi连接
	 * @param context
	 * @param state
	 */
	public void setShowNotWifiRemindForProgram(Context context, boolean state) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(WATCH_PROGRAM_NOT_WIFI_REMIND_STATE+UserParamSharedPreference.getInstance().getUserId(context), state);
		editor.commit();
	}
	
	
	/**
	 * 判断是否播放韩剧节目时，在非WiFi环境下，是否提示无WiFi连接
	 * @param context
	 * @return
	 */
	public boolean getShowNotWifiRemindForKoreaTv(Context context) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		// Same per-user pattern with its own key, independent of the program and video reminders.
		return sharedPreferences.getBoolean(WATCH_KOREA_TV_NOT_WIFI_REMIND_STATE + UserParamSharedPreference.getInstance().getUserId(context), true);
	}

	/**
	 * 设置播放韩剧节目时，在非WiFi环境下是否提示无WiFi连接
	 * @param context
	 * @param state
	 */
	public void setShowNotWifiRemindForKoreaTv(Context context, boolean state) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(WATCH_KOREA_TV_NOT_WIFI_REMIND_STATE + UserParamSharedPreference.getInstance().getUserId(context), state);
		editor.commit();
	}
	
	
	/**
	 * 判断是否在播放视频页面时，在非WiFi环境下，是否提示无WiFi连接
	 * @param context
	 * @return
	 */
	public boolean getShowNotWifiRemindForVideo(Context context) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		// Per-user key with default true, independent of the other three reminders.
		return sharedPreferences.getBoolean(WATCH_VIDEO_NOT_WIFI_REMIND_STATE+UserParamSharedPreference.getInstance().getUserId(context), true);
	}
	
	/**
	 * 设置在播放视频页面时，在非WiFi环境下是否提示无WiFi连接
	 * @param context
	 * @param state
	 */
	public void setShowNotWifiRemindForVideo(Context context, boolean state) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(WATCH_VIDEO_NOT_WIFI_REMIND_STATE+UserParamSharedPreference.getInstance().getUserId(context), state);
		editor.commit();
	}
	
	/** 
	 * 获取语音文件播放进度，默认-1<br/>
	 */
	public int getAudioSeekBarProgress(Context context) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		// Global, so only one progress value exists at a time, shared by every account and every
		// audio item.
		return sharedPreferences.getInt(AUDIO_SEEKBAR_PROGRESS, -1);
	}
	
	/** 
	 * 保存语音文件播放进度<br/>
	 */
	public void setAudioSeekBarProgress(Context context, int progress) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Overwrites the single stored progress. No message id is saved with it, so matching it to
		// getVoicePlayOn is left to callers.
		editor.putInt(AUDIO_SEEKBAR_PROGRESS, progress);
		editor.commit();
	}

	/**
	 * 设置弹幕开关状态
	 * */
	public void setDanmuSwitchState(Context context, boolean state) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Written under the user id current at call time.
		editor.putBoolean(DANMU_SWITCH_STATE+UserParamSharedPreference.getInstance().getUserId(context),state);
		editor.commit();
	}

	/**
	 * 获取弹幕开关状态
	 * */
	public boolean getDanmuSwitchState(Context context ) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		// Defaults to true for a user who has never set it.
		return sharedPreferences.getBoolean(DANMU_SWITCH_STATE+UserParamSharedPreference.getInstance().getUserId(context), true);
	}

	/**
	 * 设置商品列表缓存状态
	 * */
	public void setGoodListCache(Context context, boolean state) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Global boolean with no user suffix; the getter reads false when it is absent.
		editor.putBoolean(MALL_GOODS_CACHE,state);
		editor.commit();
	}

	/**
	 * 获取商品列表缓存状态
	 * */
	public boolean getGoodListCache(Context context ) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean(MALL_GOODS_CACHE,false);
	}
	
	/**设置非直播视频弹幕开关状态
	 * @param context
	 * @param state
	 */
	public void setVideoDanmuSwitchState(Context context, boolean state) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Unlike the live danmu switch, this key has no user suffix, so all accounts share one
		// value.
		editor.putBoolean(VIDEO_DANMU_SWITCH_STATE, state);
		editor.commit();
	}
	
	
	/**
	 * 获取非直播视频弹幕开关状态
	 * @param context
	 * @return
	 */
	public boolean getVideoDanmuSwitchState(Context context ) {
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		// Defaults to true when absent.
		return sharedPreferences.getBoolean(VIDEO_DANMU_SWITCH_STATE, true);
	}
	
	
	
	public String getUserNotifyIdolName(Context context){
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		// Per-user string that is empty when the current user has never saved one.
		return sharedPreferences.getString(USER_NOTIFY_IDOL_NAME+UserParamSharedPreference.getInstance().getUserId(context), "");
	}

	public void setUserNotifyIdolName(Context context,String idolName){
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(USER_NOTIFY_IDOL_NAME+UserParamSharedPreference.getInstance().getUserId(context), idolName);
		editor.commit();
	}

	public String getUserNotifyIdolId(Context context){
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		// The id comes back as a String and is empty when unset, so callers that parse it as a
		// number must handle the empty case.
		return sharedPreferences.getString(USER_NOTIFY_IDOL_ID+UserParamSharedPreference.getInstance().getUserId(context), "");
	}

	public void setUserNotifyIdolId(Context context,String idolId){
		SharedPreferences sharedPreferences = MultiprocessSharedPreferences.getSharedPreferences(context, IDOL_SWITCH_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Stored under the current user's suffixed key, next to that user's notify idol name.
		editor.putString(USER_NOTIFY_IDOL_ID+UserParamSharedPreference.getInstance().getUserId(context), idolId);
		editor.commit();
	}


}
