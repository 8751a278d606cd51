/*
 * A key-value store over one private SharedPreferences file named share_data. put picks the typed
 * editor call from the value's runtime class, and get picks the typed read from the class of the
 * default value, so a key must be read with a default of the type it was written as. Writes from
 * put, remove and clear all go through the nested compat helper, which uses Editor.apply when
 * reflection finds it and Editor.commit otherwise. Every method reopens the file by name, so the
 * only state kept between calls is that cached reflective lookup.
 */
package com.ixrivex.android.config.sharedpreference.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class SPUtils {

	/**
	 * Key names used as plain SharedPreferences key strings in share_data; the stored type of each
	 * is whatever the caller passes to put.
	 */
	public static final String JOIN_GUIDES = "join_guides";
	public static final String PRE_SHOWED_GIFT = "pre_showed_gift";
	public static final String STAR_SWITCH_TIPS = "star_switch_tips";
	public static final String RANK_LIST_TIP = "rank_list_tip";
	public static final String LIVE_TIP = "live_tip";
	public static final String KOREA_TV_TIP = "korea_tv_tip";
	public static final String KOREA_TV_CHATROOM_TIPS = "korea_tv_chatroom_tips";
	public static final String PLAYER_TOUCH_TIP = "player_touch_tip";
	public static final String MEMBER_REMIND_TIP = "member_remind_tip";
	public static final String LAST_STAR_ID = "last_star_id";
	public static final String LAST_LIVE_ID = "last_live_id";

	public static final String GIFT_COMBO_LIST = "gift_combo_list";
	public static final String LAST_TV_TIME = "last_tv_time";
	public static final String LAST_TV_NAME = "last_tv_name";
	public static final String PLAYER_DEFINITION = "player_definition";
	public static final String SOFA_TEXT = "sofa_text";
	public static final String VIDEO_CACHE_PATH = "video_cache_path";
	public static final String RANK_MEDIA_DIALOG = "rank_media_dialog";
	public static final String RANK_MEDIA_TIPS = "rank_media_tips";
	public static final String APP_NOTICE_ID = "app_notice_id";
	public static final String GLOW_STICK_FIRST_SHARE = "glow_stick_first_share";
	public static final String VIP_AC_SHOWED = "vip_ac_showed";
	public static final String COIN_BUY_URL = "coin_buy_url";
	public static final String VIP_BUY_URL = "vip_buy_url";
	public static final String LIGHTEN_TIME_VIP = "lighten_time_vip";
	public static final String LIGHTEN_TIME_STAR = "lighten_time_star";
	public static final String DRAW_TIME_POINT = "draw_time_point";
	public static final String VIP_DRAW_TIME = "VIP_DRAW_TIME";
	public static final String NOTIFY_TIPS_ON = "notify_tips_on";
	public static final String NOTIFY_NOTICE_ON = "notify_notice_on";
	public static final String NOTIFY_PRIVACY_ON = "notify_privacy_onv2";
	public static final String GTUI_CID = "gtui_cid";
	public static final String USER_LOGIN_PHONE_NUM = "user_login_phone_num";
	public static final String SIGN_TIME = "sign_time";
	public static final String TO_PAY ="to_pay";
	public static final String OPEN_VIDEO_AD ="open_video_ad";
	public static final String FIRST_ENTER_PENDANT_TIP="first_enter_pendant_tip";
	public static final String USER_LOGIN_NAME = "user_login_name";
	public static final String  FIRST_CHANGE_AVATAR_TIP="first_change_avatar_tip";
	public static final String CPA_DOWN ="cpa_down";
	public static final String J_GROUP = "j_group";
	public static final String ONE_P_ZERO = "one_p_zero";
	public static final String JUHE_BEFORE_GDT = "juhe_before_gdt";

	public static final String FILE_NAME = "share_data";
	public static final String VIP_REMAIN_REMIND = "vip_remain_remind";
	public static final String WX_BIND="wx_bind";
	public static final String SINA_UID="sina_uid";
	/**
	 * 保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
	 *
	 * @param context
	 * @param key
	 * @param object
	 */
	public static void put(Context context, String key, Object object) {

		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();

		// Only one branch runs, checked in this order: an Integer 5 goes to putInt, while a Double
		// or Short matches none and falls through to the string branch.
		if (object instanceof String) {
			editor.putString(key, (String) object);
		} else if (object instanceof Integer) {
			editor.putInt(key, (Integer) object);
		} else if (object instanceof Boolean) {
			editor.putBoolean(key, (Boolean) object);
		} else if (object instanceof Float) {
			editor.putFloat(key, (Float) object);
		} else if (object instanceof Long) {
			editor.putLong(key, (Long) object);
		} else {
			// Any other type is stored as its toString text, so a Double 1.5 becomes the string
			// "1.5" and must be read back with a String default; a null object also reaches this
			// branch, and its toString call throws NullPointerException.
			editor.putString(key, object.toString());
		}

		SharedPreferencesCompat.apply(editor);
	}

	/**
	 * 得到保存数据的方法，我们根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
	 *
	 * @param context
	 * @param key
	 * @param defaultObject
	 * @return
	 */
	public static Object get(Context context, String key, Object defaultObject) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);

		// The default's class selects the getter, and Android throws ClassCastException when the
		// stored value has another type, for example a value written as Long 5L and read with the
		// Integer default 0.
		if (defaultObject instanceof String) {
			return sp.getString(key, (String) defaultObject);
		} else if (defaultObject instanceof Integer) {
			return sp.getInt(key, (Integer) defaultObject);
		} else if (defaultObject instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultObject);
		} else if (defaultObject instanceof Float) {
			return sp.getFloat(key, (Float) defaultObject);
		} else if (defaultObject instanceof Long) {
			return sp.getLong(key, (Long) defaultObject);
		}

		// A null default, or a default of any other type such as Double, returns null without
		// reading the file, even when the key exists.
		return null;
	}

	/**
	 * 移除某个key值已经对应的值
	 *
	 * @param context
	 * @param key
	 */
	public static void remove(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove(key);
		SharedPreferencesCompat.apply(editor);
	}

	/**
	 * 清除所有数据
	 *
	 * @param context
	 */
	public static void clear(Context context) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Empties the whole share_data file in one edit, after which every key above reads back as
		// its caller's default; files opened by the other preference classes are not touched.
		editor.clear();
		SharedPreferencesCompat.apply(editor);
	}

	/**
	 * 查询某个key是否存在
	 *
	 * @param context
	 * @param key
	 * @return
	 */
	public static boolean contains(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		return sp.contains(key);
	}

	/**
	 * 返回所有的键值对
	 *
	 * @param context
	 * @return
	 */
	public static Map<String, ?> getAll(Context context) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		// Values come back as the boxed types they were written as, so entries from the toString
		// fallback in put appear as String.
		return sp.getAll();
	}

	private static class SharedPreferencesCompat {
		/**
		 * Resolved once, when this nested class is first loaded by the first write, and shared by
		 * every later call.
		 */
		private static final Method sApplyMethod = findApplyMethod();

		/**
		 * 反射查找apply的方法
		 *
		 * @return
		 */
		@SuppressWarnings({ "unchecked", "rawtypes" })
		private static Method findApplyMethod() {
			try {
				Class clz = SharedPreferences.Editor.class;
				// getMethod finds only public methods; a NoSuchMethodException is swallowed and
				// null is returned below, which routes every write to commit.
				return clz.getMethod("apply");
			} catch (NoSuchMethodException e) {
			}

			return null;
		}

		/**
		 *
		 * 如果找到则使用apply执行，否则使用commit
		 *
		 * @param editor
		 */
		public static void apply(SharedPreferences.Editor editor) {
			try {
				if (sApplyMethod != null) {
					// apply queues the disk write without blocking the caller; the return skips
					// the commit below so the edit is not written a second time.
					sApplyMethod.invoke(editor);
					return ;
				}
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
			// Reached when apply was not found or its reflective call threw; commit writes
			// synchronously on the calling thread.
			editor.commit();
		}
	}

}
