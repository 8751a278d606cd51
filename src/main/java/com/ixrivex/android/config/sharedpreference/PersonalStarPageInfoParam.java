/*
 * Keeps on/off switches for the star page's content modules in one private SharedPreferences file,
 * one boolean per MODULE_ key. Callers reach it through a lazily created singleton and pass a
 * Context on every call, because no Context or preferences object is kept between calls. Each
 * getter falls back to true for a key that was never written, and each setter commits
 * synchronously. initstarModule turns a ten-slot int array of 0/1 values into setter calls in a
 * fixed slot order, so later getters return whatever the last array set.
 */
package com.ixrivex.android.config.sharedpreference;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.ixrivex.android.util.logger.Logger;

/**
 * 功能：保存个人中心参数,明星模块开关
 * 
 */
public class PersonalStarPageInfoParam {

	/**
	 * Tag passed to Logger when initstarModule finds a slot value other than 0 or 1.
	 */
	private static final String TAG = "PersonalStarPageInfoParam";

	/**
	 * Name of the preference file that every accessor opens. All module flags live in it, so
	 * renaming it makes every getter fall back to true.
	 */
	public static final String PERSONAL_PAGE_STAR_INFO_PARAM = "personal_page_star_info_param";
	
	/**
	 * Key strings inside that file. Each getter/setter pair reads and writes exactly one of them,
	 * and changing a string loses the value stored under it.
	 */
	public static final String MODULE_LUNBOTU = "module_lunbotu";
	public static final String MODULE_PLAN = "module_plan";
	public static final String MODULE_NEWS = "module_news";

	/**
	 * Of the keys below, weibo, chat room and tv are set by initstarModule from slots 3, 6 and 4.
	 * Guangying, photo and video have no slot there and change only through their own setters.
	 */
	public static final String MODULE_WEIBO = "module_weibo";
	public static final String MODULE_CHAT_ROOM = "module_chat_room";
	public static final String MODULE_GUANGYING = "module_guangying";
	public static final String MODULE_PHOTO = "module_photo";
	public static final String MODULE_VIDEO = "module_video";
	public static final String MODULE_TV = "module_tv";
	
	/**
	 * Keys for live, audio live, game and sns, which initstarModule sets from slots 5, 7, 8 and 9.
	 */
	public static final String MODULE_LIVE = "module_live";
	public static final String MODULE_AUDIO_LIVE = "module_audio_live";
	public static final String MODULE_GAME = "module_game";
	public static final String MODULE_SNS = "module_sns";
	
	
	/**
	 * 1、中国大陆 2、港台 3.欧美4.韩国 5.日本
	 */
	public static final int AREA_TYPE_MAINLAND = 1;
	public static final int AREA_TYPE_HONG_KONG_AND_TAIWAN = 2;
	public static final int AREA_TYPE_EUROPE_AND_THE_UNITED_STATES = 3;
	public static final int AREA_TYPE_KOREA = 4;
	public static final int AREA_TYPE_JAPAN = 5;
	

	

	/**
	 * Created on the first getInstance call and kept for the life of the process. It holds no
	 * per-call state, so it only gives access to the methods.
	 */
	private static PersonalStarPageInfoParam instance;

	/**
	 * Synchronized so two threads calling at once cannot both see null and each build an instance.
	 */
	public static synchronized PersonalStarPageInfoParam getInstance() {
		if (instance == null) {
			instance = new PersonalStarPageInfoParam();
		}
		return instance;
	}

	/**
	 * Private so that getInstance is the only way to obtain an object.
	 */
	private PersonalStarPageInfoParam() {

	}

	
	
	/**
	 * Reads the lunbotu flag. The true default of getBoolean means a key never written reads as
	 * on, and the initial true assigned to result is always overwritten.
	 */
	public boolean getLunbotuOn(Context context) {
		boolean result = true;
		SharedPreferences settings = context.getSharedPreferences(
				PERSONAL_PAGE_STAR_INFO_PARAM, Activity.MODE_PRIVATE);
		result = settings.getBoolean(MODULE_LUNBOTU, true);
		return result;
	}
	

	/**
	 * commit writes to disk before returning and reports success as a boolean, which is discarded
	 * here. Slot 0 of initstarModule arrives here.
	 */
	public void setLunbotuOn(Context context, boolean on) {
		SharedPreferences settings = context.getSharedPreferences(
				PERSONAL_PAGE_STAR_INFO_PARAM, Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putBoolean(MODULE_LUNBOTU, on);
		editor.commit();
	}
	
	
	/**
	 * Plan flag, with the same read path and true default as getLunbotuOn.
	 */
	public boolean getPlanOn(Context context) {
		boolean result = true;
		SharedPreferences settings = context.getSharedPreferences(
				PERSONAL_PAGE_STAR_INFO_PARAM, Activity.MODE_PRIVATE);
		result = settings.getBoolean(MODULE_PLAN, true);
		return result;
	}
	

	/**
	 * Same commit-based write as setLunbotuOn, under MODULE_PLAN. Slot 1 of initstarModule arrives
	 * here.
	 */
	public void setPlanOn(Context context, boolean on) {
		SharedPreferences settings = context.getSharedPreferences(
				PERSONAL_PAGE_STAR_INFO_PARAM, Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putBoolean(MODULE_PLAN, on);
		editor.commit();
	}
	
	
	
	/**
	 * Live flag, written from slot 5 of initstarModule. It reads true until written.
	 */
	public boolean getLiveOn(Context context) {
		boolean result = true;
		SharedPreferences settings = context.getSharedPreferences(
				PERSONAL_PAGE_STAR_INFO_PARAM, Activity.MODE_PRIVATE);
		result = settings.getBoolean(MODULE_LIVE, true);
		return result;
	}
	

	public void setLiveOn(Context context, boolean on) {
		SharedPreferences settings = context.getSharedPreferences(
				PERSONAL_PAGE_STAR_INFO_PARAM, Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putBoolean(MODULE_LIVE, on);
		editor.commit();
	}
	
	
	
	
	/**
	 * Audio live flag, written from slot 7 of initstarModule. It reads true until written.
	 */
	public boolean getAudioLiveOn(Context context) {
		boolean result = true;
		SharedPreferences settings = context.getSharedPreferences(
				PERSONAL_PAGE_STAR_INFO_PARAM, Activity.MODE_PRIVATE);
		result = settings.getBoolean(MODULE_AUDIO_LIVE, true);
		return result;
	}
	

	public void setAudioLiveOn(Context context, boolean on) {
		SharedPreferences settings = context.getSharedPreferences(
				PERSONAL_PAGE_STAR_INFO_PARAM, Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putBoolean(MODULE_AUDIO_LIVE, on);
		editor.commit();
	}
	
	
	
	
	/**
	 * News flag, written from slot 2 of initstarModule.
	 */
	public boolean getNewsOn(Context context) {
		boolean result = true;
		SharedPreferences settings = context.getSharedPreferences(
				PERSONAL_PAGE_STAR_INFO_PARAM, Activity.MODE_PRIVATE);
		result = settings.getBoolean(MODULE_NEWS, true);
		return result;
	}
	

	public void setNewsOn(Context context, boolean on) {
		SharedPreferences settings = context.getSharedPreferences(
				PERSONAL_PAGE_STAR_INFO_PARAM, Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putBoolean(MODULE_NEWS, on);
		editor.commit();
	}
	
	/**
	 * Weibo flag, written from slot 3 of initstarModule.
	 */
	public boolean getWeiboOn(Context context) {
		boolean result = true;
		SharedPreferences settings = context.getSharedPreferences(
				PERSONAL_PAGE_STAR_INFO_PARAM, Activity.MODE_PRIVATE);
		result = settings.getBoolean(MODULE_WEIBO, true);
		return result;
	}
	

	public void setWeiboOn(Context context, boolean on) {
		SharedPreferences settings = context.getSharedPreferences(
				PERSONAL_PAGE_STAR_INFO_PARAM, Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putBoolean(MODULE_WEIBO, on);
		editor.commit();
	}
	
	
	/**
	 * Chat room flag, written from slot 6 of initstarModule.
	 */
	public boolean getChatroomOn(Context context) {
		boolean result = true;
		SharedPreferences settings = context.getSharedPreferences(
				PERSONAL_PAGE_STAR_INFO_PARAM, Activity.MODE_PRIVATE);
		result = settings.getBoolean(MODULE_CHAT_ROOM, true);
		return result;
	}
	

	public void setChatroomOn(Context context, boolean on) {
		SharedPreferences settings = context.getSharedPreferences(
				PERSONAL_PAGE_STAR_INFO_PARAM, Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putBoolean(MODULE_CHAT_ROOM, on);
		editor.commit();
	}
	
	
	/**
	 * Guangying flag. initstarModule has no slot for it, so it stays true unless setGuangyingOn is
	 * called.
	 */
	public boolean getGuangyingOn(Context context) {
		boolean result = true;
		SharedPreferences settings = context.getSharedPreferences(
				PERSONAL_PAGE_STAR_INFO_PARAM, Activity.MODE_PRIVATE);
		result = settings.getBoolean(MODULE_GUANGYING, true);
		return result;
	}
	

	public void setGuangyingOn(Context context, boolean on) {
		SharedPreferences settings = context.getSharedPreferences(
				PERSONAL_PAGE_STAR_INFO_PARAM, Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putBoolean(MODULE_GUANGYING, on);
		editor.commit();
	}
	
	
	
	
	/**
	 * Photo flag. It is not among initstarModule's slots, so only setPhotoOn changes it from the
	 * true default.
	 */
	public boolean getPhotoOn(Context context) {
		boolean result = true;
		SharedPreferences settings = context.getSharedPreferences(
				PERSONAL_PAGE_STAR_INFO_PARAM, Activity.MODE_PRIVATE);
		result = settings.getBoolean(MODULE_PHOTO, true);
		return result;
	}
	

	public void setPhotoOn(Context context, boolean on) {
		SharedPreferences settings = context.getSharedPreferences(
				PERSONAL_PAGE_STAR_INFO_PARAM, Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putBoolean(MODULE_PHOTO, on);
		editor.commit();
	}
	
	
	
	/**
	 * Video flag. Like the photo flag, it is outside initstarModule and reads true until
	 * setVideoOn writes it.
	 */
	public boolean getVideoOn(Context context) {
		boolean result = true;
		SharedPreferences settings = context.getSharedPreferences(
				PERSONAL_PAGE_STAR_INFO_PARAM, Activity.MODE_PRIVATE);
		result = settings.getBoolean(MODULE_VIDEO, true);
		return result;
	}
	

	public void setVideoOn(Context context, boolean on) {
		SharedPreferences settings = context.getSharedPreferences(
				PERSONAL_PAGE_STAR_INFO_PARAM, Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putBoolean(MODULE_VIDEO, on);
		editor.commit();
	}
	
	
	
	
	/**
	 * TV flag, written from slot 4 of initstarModule.
	 */
	public boolean getTvOn(Context context) {
		boolean result = true;
		SharedPreferences settings = context.getSharedPreferences(
				PERSONAL_PAGE_STAR_INFO_PARAM, Activity.MODE_PRIVATE);
		result = settings.getBoolean(MODULE_TV, true);
		return result;
	}
	

	public void setTvOn(Context context, boolean on) {
		SharedPreferences settings = context.getSharedPreferences(
				PERSONAL_PAGE_STAR_INFO_PARAM, Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putBoolean(MODULE_TV, on);
		editor.commit();
	}
	
	
	
	/**
	 * Game flag, written from slot 8 of initstarModule.
	 */
	public boolean getGameOn(Context context) {
		boolean result = true;
		SharedPreferences settings = context.getSharedPreferences(
				PERSONAL_PAGE_STAR_INFO_PARAM, Activity.MODE_PRIVATE);
		result = settings.getBoolean(MODULE_GAME, true);
		return result;
	}
	

	public void setGameOn(Context context, boolean on) {
		SharedPreferences settings = context.getSharedPreferences(
				PERSONAL_PAGE_STAR_INFO_PARAM, Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putBoolean(MODULE_GAME, on);
		editor.commit();
	}
	
	
	
	/**
	 * Sns flag, written from slot 9 of initstarModule, which is the last slot read.
	 */
	public boolean getSnsOn(Context context) {
		boolean result = true;
		SharedPreferences settings = context.getSharedPreferences(
				PERSONAL_PAGE_STAR_INFO_PARAM, Activity.MODE_PRIVATE);
		result = settings.getBoolean(MODULE_SNS, true);
		return result;
	}
	

	public void setSnsOn(Context context, boolean on) {
		SharedPreferences settings = context.getSharedPreferences(
				PERSONAL_PAGE_STAR_INFO_PARAM, Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putBoolean(MODULE_SNS, on);
		editor.commit();
	}
	
	
	
	/**
	 * Applies switches by position: slot 0 lunbotu, 1 plan, 2 news, 3 weibo, 4 tv, 5 live, 6 chat
	 * room, 7 audio live, 8 game, 9 sns. A slot holding 0 turns its module off and 1 turns it on.
	 * For example, {1,0,1,1,1,0,1,1,0,1} turns off plan, live and game and turns the other seven
	 * on. Slots past index 9 are ignored.
	 */
	public void initstarModule(Context context, int[] moduleCountry)
	{

		// Each slot commits on its own. If an exception occurs partway, the earlier writes stay.
		// For example, an eight-slot array keeps slots 0–7 written, then throws
		// ArrayIndexOutOfBoundsException at slot 8 and skips slots 8 and 9. A null array throws
		// before any write.
		try {
			
			if(moduleCountry[0] == 0)
			{
				setLunbotuOn(context, false);
			}
			else if(moduleCountry[0] == 1)
			{
				setLunbotuOn(context, true);
			}
			else
			{
				// Any value outside 0 and 1, such as 2 or -1, writes nothing, so the previous flag
				// or the true default remains. The same holds for every slot below.
				Logger.LOG(TAG, ">>>>lunbotu module error>>>>");
			}
			
			
			
			if(moduleCountry[1] == 0)
			{
				setPlanOn(context, false);
			}
			else if(moduleCountry[1] == 1)
			{
				setPlanOn(context, true);
			}
			else
			{
				Logger.LOG(TAG, ">>>>plan module error>>>>");
			}
			
			
			
			if(moduleCountry[2] == 0)
			{
				setNewsOn(context, false);
			}
			else if(moduleCountry[2] == 1)
			{
				setNewsOn(context, true);
			}
			else
			{
				Logger.LOG(TAG, ">>>>news module error>>>>");
			}
			
			
			
			
			if(moduleCountry[3] == 0)
			{
				setWeiboOn(context, false);
			}
			else if(moduleCountry[3] == 1)
			{
				setWeiboOn(context, true);
			}
			else
			{
				Logger.LOG(TAG, ">>>>weibo module error>>>>");
			}
			
			
			
			
			if(moduleCountry[4] == 0)
			{
				setTvOn(context, false);
			}
			else if(moduleCountry[4] == 1)
			{
				setTvOn(context, true);
			}
			else
			{
				Logger.LOG(TAG, ">>>>tv module error>>>>");
			}
			
			
			
			
			if(moduleCountry[5] == 0)
			{
				setLiveOn(context, false);
			}
			else if(moduleCountry[5] == 1)
			{
				setLiveOn(context, true);
			}
			else
			{
				Logger.LOG(TAG, ">>>>plan module error>>>>");
			}
			
			
			
			if(moduleCountry[6] == 0)
			{
				setChatroomOn(context, false);
			}
			else if(moduleCountry[6] == 1)
			{
				setChatroomOn(context, true);
			}
			else
			{
				Logger.LOG(TAG, ">>>>plan module error>>>>");
			}
			
			
			
			
			if(moduleCountry[7] == 0)
			{
				setAudioLiveOn(context, false);
			}
			else if(moduleCountry[7] == 1)
			{
				setAudioLiveOn(context, true);
			}
			else
			{
				Logger.LOG(TAG, ">>>>news module error>>>>");
			}
			
			
			
			if(moduleCountry[8] == 0)
			{
				setGameOn(context, false);
			}
			else if(moduleCountry[8] == 1)
			{
				setGameOn(context, true);
			}
			else
			{
				Logger.LOG(TAG, ">>>>news module error>>>>");
			}
			
			
			
			if(moduleCountry[9] == 0)
			{
				setSnsOn(context, false);
			}
			else if(moduleCountry[9] == 1)
			{
				setSnsOn(context, true);
			}
			else
			{
				Logger.LOG(TAG, ">>>>sns module error>>>>");
			}
			
			

		} catch (Exception e) {
			// The exception is printed and swallowed. The caller gets no signal, and the flags
			// committed before the failure stay as written.
			e.printStackTrace();
		}
		
		
		
	}
	

}
