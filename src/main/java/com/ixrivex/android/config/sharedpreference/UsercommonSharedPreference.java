/*
 * Keeps app-wide flags, counters and small strings in one private SharedPreferences file named by
 * COMMON_INFO_PARAM, reached through a lazily created singleton that has no fields of its own.
 * Values are read and written through getter and setter pairs. Each getter reopens the file
 * through the given Context and returns the stored value or a fixed default. Each setter writes
 * one key and calls commit(), which writes to disk before returning. Four keys have the app
 * version code appended, so their values fall back to defaults after an upgrade. Two keys have the
 * current user id from UserParamSharedPreference appended, so each account keeps its own value.
 * The notify-star list is stored as Gson JSON text and parsed back into StarWithWeiboItem objects.
 */
package com.ixrivex.android.config.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.bean.StarWithWeiboItem;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The constants fall into three groups. Some are plain keys used as they are. Some are prefixes
 * that get a version code or user id appended before lookup. The rest are values rather than keys:
 * the feed page choices and the QQ defaults. All keys share the COMMON_INFO_PARAM file, so a new
 * key must not equal an existing string, nor any prefix once its suffix is added.
 */
public class UsercommonSharedPreference {

	// fake imei
	public static final String FAKE_IMEI = "fake_imei";
	// app_open_param
	public static final String APP_OPEN_PARAM = "app_open_param_";
	// locker_param
	public static final String LOCKER_PARAM = "locker_param_";
	// need_praise_param
	public static final String PRAISE_PARAM = "praise_param_";
	// need_korea_tv_param
	public static final String NEED_KOREA_TV_PARAM = "need_korea_tv_param_";
	// need_force_set_user_umeng_tag_param
	public static final String NEED_FORCE_SET_USER_UMENG_TAG = "need_force_set_user_umeng_tag";
	// need_force_set_notification_unread_tag_param
	public static final String NEED_FORCE_SET_NOTIFICATION_UNREAD_TAG = "need_force_set_notification_unread_tag";

	// app shortcut status, stored per app version
	private static final String APP_SHORTCUT_STATUS = "app_shortcut_status";

	// pre_notice_idol_id
	private static final String PRE_NOTICE_IDOL_ID = "pre_notice_idol_id";
	// user_notify_star_list_
	private static final String USER_NOTIFY_STAR_LIST = "user_notify_star_list";

	// shared preferences file name
	public static final String COMMON_INFO_PARAM = "common_info_param";
	// social share setting (社交分享設置)
	private static final String SOCIAL_SHARE_LIVE = "social_share_live";

	/**
	 * Key for the guide flag. getGuideBindState reads it with a default of true, so the guide
	 * counts as pending until setGuideBindState(false) is committed.
	 */
	private static final String GUIDE_STATE = "guide_state";
	/**
	 * Log tag passed to Logger.LOG by the getters that log their result and by the list methods.
	 */
	private static final String TAG = "UsercommonSharedPreference";

	// key for first into app for the app's version
	private static final String USER_EDIT_CENTER_NOTIFICATION = "user_edit_center_notification";
	/**
	 * Prefix for the per-user default feed page. The accessors append "_" and the user id, and the
	 * prefix already ends in an underscore, so the stored key has two; user id 42 gives
	 * "feed_page_default_param__42".
	 */
	public static final String FEED_PAGE_DEFAULT_PARAM = "feed_page_default_param_";
	/**
	 * Values, not keys. setFeedPageDefaultParam stores any int without checking it against these
	 * two, and MASTER is what getFeedPageDefaultParam returns when the current user has nothing
	 * stored.
	 */
	public static final int FEED_PAGE_DEFAULT_PARAM_FOLLOW = 100747;
	public static final int FEED_PAGE_DEFAULT_PARAM_MASTER = 100748;
	/**
	 * Despite the trailing underscore, nothing is appended to this key, so the sign-status flag is
	 * one global value shared by all users and versions.
	 */
	public static final String NEED_HOME_PAGE_SIGN_STATUS_PARAM = "need_home_page_sign_status_param_";
	/**
	 * Used as is, like the key above, so a login name stored for one account is still read after
	 * another account logs in.
	 */
	public static final String USER_LOGIN_NAME_PARAM = "user_login_name_param_";

	/**
	 * Holds a String, not a number; getMainFragmentRandomNumParam returns "" when nothing is
	 * stored.
	 */
	public static final String MAIN_FRAGMENT_RANDOMNUM_PARAM = "main_fragment_randomnum_param_";

	/**
	 * Stored through putLong. Reading this key with getInt, or writing it with putInt elsewhere,
	 * makes SharedPreferences throw a ClassCastException on the next typed read.
	 */
	public static final String MAIN_FRAGMENT_ON_PAUSE_TIME_PARAM = "main_fragment_on_pause_time_param_";
	/**
	 * Boolean companion to the pause-time key; it reads false when never written.
	 */
	public static final String MAIN_FRAGMENT_ON_PAUSE_PARAM = "main_fragment_on_pause_param_";
	public static final int ON_PAUSE_INTERVAL_TIME_MIN = 0;

	// need fill user info state
	private static final String FILL_USER_INFO_STATE = "fill_user_info_state";

	// welcome page cover id
	private static final String IDOL_WELCOME_PAGE_COVER_ID = "idol_welcome_page_cover_id";

	// idol_screen_locker_on
	private static final String IDOL_SCREEN_LOCKER_ON = "idol_screen_locker_on";

	// idol mainTabQuanzi
	private static final String MAIN_TAB_QUANZI_NEED_REFRESH = "main_tab_quanzi_need_refresh";

	// idol mainTabFeed
	private static final String MAIN_TAB_FEED_NEED_REFRESH = "main_tab_feed_need_refresh";

	// idol user_idol_data
	public static final String USER_IDOL_DATA = "100000001";

	// idol isForeground
	private static final String APP_IS_FOREGROUND = "app_is_foreground";

	// idol main_fragment_feed_back_page_ad_time_millisecond_key
	private static final String BACK_PAGE_AD_TIME = "back_page_ad_time";

	// idol splash_detail_button
	private static final String SPLASH_DETAIL_BUTTON = "splash_detail_button";

	// sdkad 12mobi is open (sdkad_12mobi_open_state)
	private static final String SDKAD_12MOBI_OPEN_STATE = "sdkad_12mobi_open_state";

	// qq team
	private static final String QQ_TEAM = "qq_team";
	/**
	 * Returned by getQQTeam until a value is stored; setQQTeam replaces it for all later reads.
	 */
	public static final String QQ_TEAM_DEFAULT = "100000002";

	// qq shop
	private static final String QQ_SHOP_SERVICE = "qq_shop_service";
	/**
	 * Returned by getQQShopService until setQQShopService stores a value.
	 */
	public static final String QQ_SHOP_SERVICE_DEFAULT = "100000001";

	// home Page
	public static final String IDOL_HOMEPAGE_UNLOGIN_DIALOG = "idol_homepage_unlogin_dialog";

	// idol_homepage_need_change_fragment
	public static final String IDOL_HOMEPAGE_NEED_CHANGE_FRAGMENT = "idol_homepage_need_change_fragment";
	/**
	 * A separate key from IDOL_HOMEPAGE_NEED_CHANGE_FRAGMENT. Both default to true and are read
	 * and written independently, so setting one leaves the other unchanged.
	 */
	public static final String IDOL_HOMEPAGE_NEED_CHANGE_FRAGMENT_BROADCAST = "idol_homepage_need_change_fragment_broadcast";
	/**
	 * Background-ad flag key; getIdolNeedbackgroundAd returns true until a false is committed.
	 */
	public static final String IDOL_NEED_BACKGROUND_AD = "idol_need_background_ad";

	// first launch of the app (第一次启动)
	public static final String IDOL_FIRST_LAUNCH_APP = "idol_first_launch_app";

	/**
	 * Created on the first getInstance call. The object carries no fields, so all state lives in
	 * the preferences file, and any instance would read and write the same values.
	 */
	private static UsercommonSharedPreference instance = null;

	private UsercommonSharedPreference() {
	}

	/**
	 * synchronized makes the null check and the creation one step, so two threads calling at the
	 * same moment still receive the same object.
	 */
	public static synchronized UsercommonSharedPreference getInstance() {
		if (instance == null) {
			instance = new UsercommonSharedPreference();
		}
		return instance;
	}

	/**
	 * 獲取fake imei
	 * 
	 * @param context
	 * @return
	 */
	public String getFakeImei(Context context) {
		// Mode 0 is the value of Context.MODE_PRIVATE. The getter returns "" when nothing is
		// saved, so callers get an empty string, never null, for the absent case.
		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		String fakeImei = user.getString(FAKE_IMEI, "");

		return fakeImei;
	}

	/**
	 * 保存fake imei
	 * 
	 * @param context
	 * @param value
	 */
	public void setFakeImei(Context context, String value) {
		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		// SharedPreferences treats a null value in putString as removing the key, after which
		// getFakeImei reads "" again.
		editor.putString(FAKE_IMEI, value);
		// commit writes synchronously on the calling thread and returns a success flag, which is
		// ignored here. Every setter in this class follows the same pattern, so calling them on
		// the main thread blocks it for the disk write.
		editor.commit();
	}

	/**
	 * 獲取app開啟參數
	 * 
	 * @param context
	 * @return
	 */
	public int getAppopenParamNum(Context context) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		// The key is APP_OPEN_PARAM followed by the version code; a version code of 57 reads
		// "app_open_param_57". After an upgrade the new key is empty, so the default 1 comes back
		// until setAppopenParamNum writes it.
		int appopenParamNum = user.getInt(APP_OPEN_PARAM
				+ IdolUtil.getVersionCode(context), 1);

		return appopenParamNum;
	}

	/**
	 * 保存app開啟參數
	 * 
	 * @param context
	 * @param value
	 */
	public void setAppopenParamNum(Context context, int value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		// Builds the key exactly as getAppopenParamNum does. If the two ever differ, reads fall
		// back to 1 no matter what was saved.
		editor.putInt(APP_OPEN_PARAM + IdolUtil.getVersionCode(context), value);
		editor.commit();
	}

	/**
	 * 獲取LockParam
	 * 
	 * @param context
	 * @return
	 */
	public int getLockerParamNum(Context context) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		// Not version-suffixed, unlike the app-open count, so this value survives upgrades; the
		// default is 1.
		int locker_param_num = user.getInt(LOCKER_PARAM, 1);

		return locker_param_num;
	}

	/**
	 * 保存LockParam
	 * 
	 * @param context
	 * @param value
	 */
	public void setLockerParamNum(Context context, int value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		editor.putInt(LOCKER_PARAM, value);
		editor.commit();
	}

	/**
	 * 獲取PraiseParam
	 * 
	 * @param context
	 * @return
	 */
	public boolean getNeedPraiseParam(Context context) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		// Defaults to true, so the praise flag reads as set on a fresh install until
		// setNeedPraiseParam(false) is committed.
		boolean praise_param = user.getBoolean(PRAISE_PARAM, true);

		return praise_param;
	}

	/**
	 * 保存PraiseParam
	 * 
	 * @param context
	 * @param value
	 */
	public void setNeedPraiseParam(Context context, boolean value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		editor.putBoolean(PRAISE_PARAM, value);
		editor.commit();
	}

	/**
	 * 獲取NeedForcesetUserUmengTag
	 * 
	 * @param context
	 * @return
	 */
	public boolean getNeedForcesetUserUmengTag(Context context) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		// Defaults to true, so a fresh install or cleared data reports that the tag still needs
		// setting.
		boolean need_force_set_user_umeng_tag = user.getBoolean(
				NEED_FORCE_SET_USER_UMENG_TAG, true);
		return need_force_set_user_umeng_tag;
	}

	/**
	 * 保存NeedForcesetUserUmengTag
	 * 
	 * @param context
	 * @param value
	 */
	public void setNeedForcesetUserUmengTag(Context context, boolean value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		editor.putBoolean(NEED_FORCE_SET_USER_UMENG_TAG, value);
		editor.commit();
	}

	/**
	 * 獲取 NeedForcesetNotificationUnreadTag
	 * 
	 * @param context
	 * @return
	 */
	public boolean getNeedForcesetNotificationUnreadTag(Context context) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		// Same default of true as the tag flag above; the two are stored under different keys and
		// change independently.
		boolean need_force_set_notification_unread_tag = user.getBoolean(
				NEED_FORCE_SET_NOTIFICATION_UNREAD_TAG, true);
		return need_force_set_notification_unread_tag;
	}

	/**
	 * 保存NeedForcesetNotificationUnreadTag
	 * 
	 * @param context
	 * @param value
	 */
	public void setNeedForcesetNotificationUnreadTag(Context context,
			boolean value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		editor.putBoolean(NEED_FORCE_SET_NOTIFICATION_UNREAD_TAG, value);
		editor.commit();
	}

	/**
	 * 獲取 getPreNoticIdolId 默認為0
	 * @param context
	 * @return
	 */
	public int getPreNoticIdolId(Context context) {
		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		// 0 is returned when no id has been stored.
		int idolId = user.getInt(PRE_NOTICE_IDOL_ID, 0);

		return idolId;
	}

	/**
	 * 保存 SetPreNoticeIdolId
	 * @param context
	 * @param idolId
	 */
	public void setPreNoticeIdolId(Context context, int idolId) {

		// Context.MODE_PRIVATE equals the 0 passed elsewhere, so this opens the same file in the
		// same mode as the other accessors.
		SharedPreferences user = context.getSharedPreferences(COMMON_INFO_PARAM, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = user.edit();
		editor.putInt(PRE_NOTICE_IDOL_ID, idolId);
		editor.commit();
	}

	/**
	 * 獲取userNotifyStarArrayList
	 * 
	 * @param context
	 * @return
	 */
	public ArrayList<StarWithWeiboItem> getUserNotifyStarItemArrayList(
			Context context) {

		// The list is per user. The key is USER_NOTIFY_STAR_LIST, an underscore and the user id
		// read at call time; user 42 reads "user_notify_star_list_42". A list saved under one
		// account is therefore not seen after switching to another.
		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		String userNotifyStarListJsonstr = user.getString(
				USER_NOTIFY_STAR_LIST + "_"
						+ UserParamSharedPreference.getInstance().getUserId(context),
				"");
		Logger.LOG(TAG, ">>>>>userNotifyStarListJsonstr ==" + userNotifyStarListJsonstr);
		// Both "" (nothing stored) and the text "null", in any letter case, skip parsing and
		// return a new empty list.
		if (userNotifyStarListJsonstr != null
				&& !userNotifyStarListJsonstr.equalsIgnoreCase("")
				&& !userNotifyStarListJsonstr.equalsIgnoreCase("null")) {
			// Set before parsing so that a JsonSyntaxException leaves this empty list to return
			// instead of null.
			ArrayList<StarWithWeiboItem> userNotifyStarArrayList = new ArrayList<StarWithWeiboItem>();
			try {
				Gson gson = new Gson();
				// The anonymous TypeToken carries the element type, so Gson builds
				// StarWithWeiboItem objects. For a List type Gson creates an ArrayList, which is
				// why the result can be assigned to an ArrayList variable.
				userNotifyStarArrayList = gson.fromJson(
						userNotifyStarListJsonstr,
						new TypeToken<List<StarWithWeiboItem>>() {
						}.getType());
			} catch (JsonSyntaxException e) {
				// Malformed JSON is only printed and the stored string stays in place, so each
				// later read fails the same way and returns empty until the setter overwrites it.
				e.printStackTrace();
			}
			Logger.LOG(TAG, ">>>>>=======userNotifyStarArrayList =="
					+ userNotifyStarArrayList);
			return userNotifyStarArrayList;
		} else {
			return new ArrayList<StarWithWeiboItem>();
		}
	}

	/***
	 * 保存userNotifyStarListJsonstr
	 * 
	 * @param context
	 * @param userNotifyStarList
	 */
	public void setUserNotifyStarItemArrayList(Context context,
			List<StarWithWeiboItem> userNotifyStarList) {

		// A null list writes nothing and keeps whatever list was stored before. An empty list is
		// written as "[]" and reads back as an empty list.
		if (userNotifyStarList != null) {
			SharedPreferences user = context.getSharedPreferences(
					COMMON_INFO_PARAM, 0);
			SharedPreferences.Editor editor = user.edit();

			Gson gson = new Gson();
			// 轉換成json數據，再保存
			String userNotifyStarListJsonstr = gson.toJson(userNotifyStarList);
			if (userNotifyStarListJsonstr != null) {
				Logger.LOG(TAG,
						">>>>>=====userNotifyStarListJsonstr =="
								+ userNotifyStarListJsonstr.toString());
				// The key must match the getter's: same prefix, underscore and user id, all read
				// at call time.
				editor.putString(USER_NOTIFY_STAR_LIST + "_"
						+ UserParamSharedPreference.getInstance().getUserId(context),
						userNotifyStarListJsonstr);
				editor.commit();
			} else {
				Logger.LOG(TAG, ">>>>>=====userNotifyStarListJsonstr == null>>>>>>");
			}
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====userNotifyStarArrayList == null>>>>>>");
		}
	}

	/**
	 * 獲取social_share_live
	 * 
	 * @param context
	 * @return
	 */
	public boolean getSocialShareLiveState(Context context) {
		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		// Defaults to true until setSocialShareLiveState stores false.
		boolean socialShareLiveState = user.getBoolean(SOCIAL_SHARE_LIVE, true);

		return socialShareLiveState;
	}

	/**
	 * 保存social_share_live
	 * 
	 * @param context
	 * @param value
	 */
	public void setSocialShareLiveState(Context context, boolean value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		editor.putBoolean(SOCIAL_SHARE_LIVE, value);
		editor.commit();
	}

	/**
	 * 獲取guideBindState 指引的頁面
	 * 
	 * @param context
	 * @return
	 */
	public boolean getGuideBindState(Context context) {
		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		boolean guideBindState = user.getBoolean(GUIDE_STATE, true);
		return guideBindState;
	}

	/**
	 * 保存guideBindState 指引的頁面步驟
	 * 
	 * @param context
	 * @param value
	 */
	public void setGuideBindState(Context context, boolean value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		editor.putBoolean(GUIDE_STATE, value);
		editor.commit();
	}

	/**
	 * 獲取appShortcutStatus，按版本保存
	 * 
	 * @param context
	 * @return
	 */
	public boolean getAppShortcutStatus(Context context) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);

		// Version-suffixed with a default of false, so the shortcut status reads as not done again
		// after each upgrade.
		boolean appShortcutStatus = user.getBoolean(APP_SHORTCUT_STATUS
				+ IdolUtil.getVersionCode(context), false);

		return appShortcutStatus;
	}

	/**
	 * 保存appShortcutStatus，按版本保存
	 * 
	 * @param context
	 * @param value
	 */
	public void setAppShortcutStatus(Context context, boolean value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		// appShortcutStatus
		editor.putBoolean(
				APP_SHORTCUT_STATUS + IdolUtil.getVersionCode(context), value);
		editor.commit();
	}

	/**
	 * 獲取userEditcenterNotification status，按版本保存
	 * 
	 * @param context
	 * @return
	 */
	public boolean getUserEditcenterNotification(Context context) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);

		// Same version-suffixed pattern as the shortcut status; each new version code starts at
		// false.
		boolean user_edit_center_notification = user.getBoolean(
				USER_EDIT_CENTER_NOTIFICATION
						+ IdolUtil.getVersionCode(context), false);

		return user_edit_center_notification;
	}

	/**
	 * 保存userEditcenterNotification status，按版本保存
	 * 
	 * @param context
	 * @param value
	 */
	public void setUserEditcenterNotification(Context context, boolean value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		editor.putBoolean(
				USER_EDIT_CENTER_NOTIFICATION + IdolUtil.getVersionCode(context), value);
		editor.commit();
	}

	/**
	 * 获取欢迎界面封面id，默认-1
	 * 
	 * @param context
	 * @return
	 */
	public int getIdolWelcomePagecoverId(Context context) {
		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		// -1 means no cover is stored for this version. The key changes with the version code, so
		// a cover id saved by an older version is never returned.
		int idolwelcomecoverid = user.getInt(IDOL_WELCOME_PAGE_COVER_ID
				+ IdolUtil.getVersionCode(context), -1);

		return idolwelcomecoverid;
	}

	/***
	 * 设置欢迎界面封面id
	 * 
	 * @param context
	 * @param coverid
	 */
	public void setIdolWelcomePagecoverId(Context context, int coverid) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		// Key built exactly as in getIdolWelcomePagecoverId, so a read in the same version finds
		// this value.
		editor.putInt(IDOL_WELCOME_PAGE_COVER_ID
				+ IdolUtil.getVersionCode(context), coverid);
		editor.commit();
	}

	/**
	 * 获取是否需要user 需要完善資料
	 * 
	 * @param context
	 * @return
	 */
	public boolean getFillUserInfoState(Context context) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);

		// Defaults to true, so filling in user info counts as needed until a false is committed.
		boolean fill_user_info_param = user.getBoolean(FILL_USER_INFO_STATE,
				true);

		return fill_user_info_param;
	}

	/**
	 * 设置是否需要需要user 需要完善資料
	 * 
	 * @param context
	 * @param value
	 */
	public void setFillUserInfoState(Context context, boolean value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		editor.putBoolean(FILL_USER_INFO_STATE, value);
		editor.commit();
	}

	/**
	 * 是否打开锁屏页面
	 * 
	 * @param context
	 * @return
	 */
	public boolean getIdolscreenLockerOn(Context context) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);

		// Defaults to false, so the lock screen counts as off until setIdolscreenLockerOn(true) is
		// committed.
		boolean fidolscreenlockeron = user.getBoolean(IDOL_SCREEN_LOCKER_ON,
				false);

		return fidolscreenlockeron;
	}

	/**
	 * 是否打开锁屏页面
	 * 
	 * @param context
	 * @param value
	 */
	public void setIdolscreenLockerOn(Context context, boolean value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		editor.putBoolean(IDOL_SCREEN_LOCKER_ON, value);
		editor.commit();
	}

	/**
	 * get Main Tab quanzi need refresh(主界面切换是否刷新圈子数据)
	 * 
	 * @param context
	 * @return
	 */
	public boolean getMainTabQuanziNeedRefresh(Context context) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		// Defaults to false. Once a setter stores true, the flag stays true across restarts until
		// something writes false.
		boolean mainTabQuanziNeedRefresh = user.getBoolean(
				MAIN_TAB_QUANZI_NEED_REFRESH, false);

		return mainTabQuanziNeedRefresh;
	}

	/**
	 * set Main Tab quanzi need refresh(主界面切换是否刷新圈子数据)
	 * 
	 * @param context
	 * @param value
	 */
	public void setMainTabQuanziNeedRefresh(Context context,
                                            boolean value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		editor.putBoolean(MAIN_TAB_QUANZI_NEED_REFRESH, value);
		editor.commit();
	}

	/**
	 * 获取主页的数据是否需要刷新
	 * 
	 * @param context
	 * @return
	 */
	public boolean getMainTabFeedNeedRefresh(Context context) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		// Same lifecycle as the quanzi refresh flag, but under its own key, so refreshing one tab
		// does not clear the other.
		boolean mainTabFeedNeedRefresh = user.getBoolean(
				MAIN_TAB_FEED_NEED_REFRESH, false);

		return mainTabFeedNeedRefresh;
	}

	/**
	 * 设置主页的数据是否需要刷新
	 * 
	 * @param context
	 * @param value
	 */
	public void setMainTabFeedNeedRefresh(Context context, boolean value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		editor.putBoolean(MAIN_TAB_FEED_NEED_REFRESH, value);
		editor.commit();
	}

	/**
	 * 获取是否需要修改签到状态
	 * 
	 * @param context
	 * @return
	 */
	public boolean getNeedsignStatus(Context context) {
		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		// Defaults to true; the value is logged before it is returned.
		boolean needsignStatus = user.getBoolean(
				NEED_HOME_PAGE_SIGN_STATUS_PARAM, true);
		Logger.LOG(TAG, ">>>>>++++++needsignStatus ==" + needsignStatus);
		return needsignStatus;
	}

	/**
	 * 設置是否需要修改簽到狀態
	 * 
	 * @param context
	 * @param value
	 */
	public void setNeedsignStatus(Context context, boolean value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		editor.putBoolean(NEED_HOME_PAGE_SIGN_STATUS_PARAM, value);
		editor.commit();
	}

	/**
	 * 获取defalut feed page
	 * 
	 * @param context
	 * @return
	 */
	public int getFeedPageDefaultParam(Context context) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		// Reads the per-user key described at FEED_PAGE_DEFAULT_PARAM. With no stored value for
		// the current user id, the result is FEED_PAGE_DEFAULT_PARAM_MASTER (100748).
		int defaultPageParam = user.getInt(FEED_PAGE_DEFAULT_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context),
				FEED_PAGE_DEFAULT_PARAM_MASTER);
		Logger.LOG(TAG, ">>>>>++++++defaultPageParam ==" + defaultPageParam);
		return defaultPageParam;
	}

	/**
	 * 设置defalut feed page
	 * 
	 * @param context
	 * @param value
	 */
	public void setFeedPageDefaultParam(Context context, int value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		// The user id is read at call time, so the choice is tied to whichever account is current
		// when this runs.
		editor.putInt(FEED_PAGE_DEFAULT_PARAM + "_" + UserParamSharedPreference.getInstance().getUserId(context), value);
		editor.commit();
	}

	/**
	 * 增加userLoginName 第三方登录时user_login_name 和before不同 获取user
	 * login name
	 * 
	 * @param context
	 * @return
	 */
	public String getUserLoginNameParam(Context context) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		// Global, not per user, so any account reads the last login name that was stored; "" means
		// none.
		String userLoginNameParam = user.getString(USER_LOGIN_NAME_PARAM, "");
		Logger.LOG(TAG, ">>>>>++++++userLoginNameParam ==" + userLoginNameParam);
		return userLoginNameParam;
	}

	/**
	 * 增加userLoginName 第三方登录时user_login_name 和before不同 设置user
	 * login name
	 * 
	 * @param context
	 * @param value
	 */
	public void setUserLoginNameParam(Context context, String value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		// set user login name
		editor.putString(USER_LOGIN_NAME_PARAM, value);
		editor.commit();
	}
	/**
	 * 获取 MainFragmentRandomNumParam
	 * 
	 * @param context
	 * @return
	 */
	public String getMainFragmentRandomNumParam(Context context) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		// Returns "" when nothing has been stored.
		String mainFragmentRandomNumParam = user.getString(MAIN_FRAGMENT_RANDOMNUM_PARAM, "");
		Logger.LOG(TAG, ">>>>>++++++mainFragmentRandomNumParam ==" + mainFragmentRandomNumParam);
		return mainFragmentRandomNumParam;
	}

	/**
	 * SetMainFragmentRandomNumParam
	 * 
	 * @param context
	 * @param value
	 */
	public void setMainFragmentRandomNumParam(Context context, String value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		editor.putString(MAIN_FRAGMENT_RANDOMNUM_PARAM, value);
		editor.commit();
	}

	/**
	 * getMainFragmentOnPauseTimeParam
	 * 
	 * @param context
	 * @return
	 */
	public long getMainFragmentOnPauseTimeParam(Context context) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		 // A default of 0 means no pause time was recorded. The stored number has whatever unit
		 // the caller passed to setMainFragmentOnPauseTimeParam.
		 long mainFragmentOnPauseTimeParamLong = user.getLong(MAIN_FRAGMENT_ON_PAUSE_TIME_PARAM, 0);
		Logger.LOG(TAG, ">>>>>++++++mainFragmentOnPauseTimeParam ==" + mainFragmentOnPauseTimeParamLong);
		return mainFragmentOnPauseTimeParamLong;
	}

	/**
	 * 设置 setMainFragmentOnPauseTimeParam
	 * 
	 * @param context
	 * @param value
	 */
	public void setMainFragmentOnPauseTimeParam(Context context, long value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		editor.putLong(MAIN_FRAGMENT_ON_PAUSE_TIME_PARAM, value);
		editor.commit();
	}
	
	/**
	 * 获取 getMainFragmentOnPauseParam
	 * 
	 * @param context
	 * @return
	 */
	public boolean getMainFragmentOnPauseParam(Context context) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		// Defaults to false.
		boolean mainFragmentOnPauseParam = user.getBoolean(MAIN_FRAGMENT_ON_PAUSE_PARAM, false);
		Logger.LOG(TAG, ">>>>>++++++mainFragmentOnPauseParam ==" + mainFragmentOnPauseParam);
		return mainFragmentOnPauseParam;
	}

	/**
	 * SetMainFragmentOnPauseParam
	 * 
	 * @param context
	 * @param value
	 */
	public void setMainFragmentOnPauseParam(Context context, boolean value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		editor.putBoolean(MAIN_FRAGMENT_ON_PAUSE_PARAM, value);
		editor.commit();
	}

	/**
	 * 获取app是否在前台
	 * 
	 * @param context
	 * @return
	 */
	public boolean getIsForeground(Context context) {
		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		// Defaults to true, so the app reports itself as in the foreground before any
		// setIsForeground call. The value is persisted, so a false written before the process
		// ended is still read after a restart.
		boolean isForeground = user.getBoolean(APP_IS_FOREGROUND, true);
		Logger.LOG(TAG, ">>>>>++++++isForeground ==" + isForeground);
		return isForeground;
	}

	/**
	 * 设置App是否在前台
	 *
	 * @param context
	 * @param value
	 */
	public void setIsForeground(Context context, boolean value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		editor.putBoolean(APP_IS_FOREGROUND, value);
		editor.commit();
	}

	/**
	 * 获取ADTime
	 *
	 * @param context
	 * @return
	 */
	public int getBackPageADTime(Context context) {
		// Per the key constant's comment the value is in milliseconds, so the fallback is 30000
		// ms.
		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		// 默认30秒
		int ADTime = user.getInt(BACK_PAGE_AD_TIME, 30000);
		Logger.LOG(TAG, ">>>>>++++++BACK_PAGE_AD_TIME ==" + ADTime);
		return ADTime;
	}

	/**
	 * 设置ADTime
	 *
	 * @param context
	 * @param value
	 */
	public void setBackPageADTime(Context context, int value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		// No range check; any int, including 0 or a negative number, is stored and returned as is.
		editor.putInt(BACK_PAGE_AD_TIME, value);
		editor.commit();
	}

	/**
	 * 获取splash_detail_button
	 *
	 * @param context
	 * @return
	 */
	public int getSplashDetailButton(Context context) {
		// An int flag rather than a boolean; 1 is returned when nothing is stored.
		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		// 开启详情按钮
		int splashDetailButton = user.getInt(SPLASH_DETAIL_BUTTON, 1);
		Logger.LOG(TAG, ">>>>>++++++SPLASH_DETAIL_BUTTON ==" + splashDetailButton);
		return splashDetailButton;
	}

	/**
	 * 设置splashDetailButton
	 *
	 * @param context
	 * @param value
	 */
	public void setSplashDetailButton(Context context, int value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		editor.putInt(SPLASH_DETAIL_BUTTON, value);
		editor.commit();
	}

	/**
	 * 获取12MobiOpenState
	 *
	 * @param context
	 * @return
	 */
	public boolean get12mobiOpenState(Context context) {
		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);

		// 默认false，12Mobi不开启
		boolean mobiOpenState = user.getBoolean(SDKAD_12MOBI_OPEN_STATE, false);
		Logger.LOG(TAG, ">>>>>++++++SDKAD_12MOBI_OPEN_STATE ==" + mobiOpenState);
		return mobiOpenState;
	}

	/**
	 * 设置12MobiOpenState
	 *
	 * @param context
	 * @param value
	 */
	public void set12mobiOpenState(Context context, boolean value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		// Stored globally; the ad setting is the same for every user and version.
		editor.putBoolean(SDKAD_12MOBI_OPEN_STATE, value);
		editor.commit();
	}

	/**
	 * 获取qq group
	 *
	 * @param context
	 * @return
	 */
	public String getQQTeam(Context context) {
		// Returns QQ_TEAM_DEFAULT until a value is stored. Passing null to setQQTeam removes the
		// key, and the default comes back.
		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);

		// qq team
		String qqTeam = user.getString(QQ_TEAM, QQ_TEAM_DEFAULT);
		Logger.LOG(TAG, ">>>>>++++++QQ_TEAM ==" + qqTeam);
		return qqTeam;
	}

	/**
	 * 设置qq team
	 *
	 * @param context
	 * @param value
	 */
	public void setQQTeam(Context context, String value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		editor.putString(QQ_TEAM, value);
		editor.commit();
	}

	/**
	 * 获取qqShopService
	 *
	 * @param context
	 * @return
	 */
	public String getQQShopService(Context context) {
		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		// Falls back to QQ_SHOP_SERVICE_DEFAULT in the same way as getQQTeam.
		String qqShopService = user.getString(QQ_SHOP_SERVICE, QQ_SHOP_SERVICE_DEFAULT);
		Logger.LOG(TAG, ">>>>>++++++QQ_SHOP_SERVICE ==" + qqShopService);
		return qqShopService;
	}

	/**
	 * 设置qqshop service
	 *
	 * @param context
	 * @param value
	 */
	public void setQQShopService(Context context, String value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		editor.putString(QQ_SHOP_SERVICE, value);
		editor.commit();
	}

	/**
	 * 获取是否需要弹窗提示登录
	 *
	 * @param context
	 * @return
	 */
	public boolean getIdolHomepageUnloginDialog(Context context) {
		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		// 默认false，没提示登录
		boolean homePageUnlogin = user.getBoolean(IDOL_HOMEPAGE_UNLOGIN_DIALOG, false);
		Logger.LOG(TAG, ">>>>>++++++homePageUnlogin ==" + homePageUnlogin);
		return homePageUnlogin;
	}

	/**
	 * 是否需要弹窗提示登录
	 *
	 * @param context
	 * @param value
	 */
	public void setIdolHomepageUnloginDialog(Context context, boolean value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		// Defaults to false, so no login prompt is recorded until true is committed.
		editor.putBoolean(IDOL_HOMEPAGE_UNLOGIN_DIALOG, value);
		editor.commit();
	}

	/**
	 * 获取退出登录后是否需要切换fragment
	 *
	 * @param context
	 * @return
	 */
	public boolean getIdolHomepageNeedchangeFragment(Context context) {
		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		// 默认true，需要切换fragment
		boolean homePageNeedchangeFragment = user.getBoolean(IDOL_HOMEPAGE_NEED_CHANGE_FRAGMENT, true);
		Logger.LOG(TAG, ">>>>>++++++homePageNeedchangeFragment ==" + homePageNeedchangeFragment);
		return homePageNeedchangeFragment;
	}

	/**
	 * 设置退出登录后是否需要切换fragment
	 *
	 * @param context
	 * @param value
	 */
	public void setIdolHomepageNeedchangeFragment(Context context, boolean value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		// Writes only the plain key, leaving the broadcast variant of this flag unchanged.
		editor.putBoolean(IDOL_HOMEPAGE_NEED_CHANGE_FRAGMENT, value);
		editor.commit();
	}

	/**
	 * 获取退出登录后是否需要切换fragment
	 *
	 * @param context
	 * @return
	 */
	public boolean getIdolHomepageNeedchangeFragmentBroadcast(Context context) {
		// Reads the broadcast key, not IDOL_HOMEPAGE_NEED_CHANGE_FRAGMENT. The two flags have the
		// same description but are stored apart, each defaulting to true.
		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		// 默认true，需要切换fragment
		boolean homePageNeedchangeFragmentBroadcast = user.getBoolean(IDOL_HOMEPAGE_NEED_CHANGE_FRAGMENT_BROADCAST, true);
		Logger.LOG(TAG, ">>>>>++++++homePageNeedchangeFragmentBroadcast ==" + homePageNeedchangeFragmentBroadcast);
		return homePageNeedchangeFragmentBroadcast;
	}

	/**
	 * 设置退出登录后是否需要切换fragment
	 *
	 * @param context
	 * @param value
	 */
	public void setIdolHomepageNeedchangeFragmentBroadcast(Context context, boolean value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		// Writes only the broadcast key, leaving the plain need-change-fragment flag unchanged.
		editor.putBoolean(IDOL_HOMEPAGE_NEED_CHANGE_FRAGMENT_BROADCAST, value);
		editor.commit();
	}

	/**
	 * 获取后台是否需要开启明星后台广告
	 *
	 * @param context
	 * @return
	 */
	public boolean getIdolNeedbackgroundAd(Context context) {
		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		// 默认true，需要开启后台广告
		boolean idolNeedbackgroundAd = user.getBoolean(IDOL_NEED_BACKGROUND_AD, true);
		Logger.LOG(TAG, ">>>>>++++++idolNeedbackgroundAd ==" + idolNeedbackgroundAd);
		return idolNeedbackgroundAd;
	}

	/**
	 * 设置后台是否需要开启明星后台广告
	 *
	 * @param context
	 * @param value
	 */
	public void setIdolNeedbackgroundAd(Context context, boolean value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		// Nothing resets this flag except another call to this setter; the value persists across
		// restarts.
		editor.putBoolean(IDOL_NEED_BACKGROUND_AD, value);
		editor.commit();
	}

	/**
	 * 获取是否第一次启动app
	 *
	 * @param context
	 * @return
	 */
	public boolean getIdolFirstLaunch(Context context) {
		// Reads true on every launch until setIdolFirstLaunch(false) is committed. Clearing app
		// data deletes the file, so the flag reads true again.
		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		// 默认true，第一次启动app
		boolean idolFirstLaunch = user.getBoolean(IDOL_FIRST_LAUNCH_APP, true);
		Logger.LOG(TAG, ">>>>>++++++idolFirstLaunch ==" + idolFirstLaunch);
		return idolFirstLaunch;
	}

	/**
	 * 设置是否第一次启动app
	 *
	 * @param context
	 * @param value
	 */
	public void setIdolFirstLaunch(Context context, boolean value) {

		SharedPreferences user = context.getSharedPreferences(
				COMMON_INFO_PARAM, 0);
		SharedPreferences.Editor editor = user.edit();
		editor.putBoolean(IDOL_FIRST_LAUNCH_APP, value);
		// commit finishes the disk write before returning, so the first launch stays marked as
		// done even if the process ends right after.
		editor.commit();
	}

}
