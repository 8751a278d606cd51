/*
 * Reads and writes on/off app settings as booleans in the private SharedPreferences file
 * "setting_configs" through a single shared instance. Each getter opens the file through the
 * stored Context and returns the saved value or a fixed default: true for print sound, sound and
 * vibrate, false for auto-clear memory, auto-load image and the cute font. Each setter writes one
 * key and calls commit. Nothing is cached in the object, so every call reads the current file
 * contents.
 */
package com.ixrivex.android.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingManager {

	/**
	 * This is public so other code can open the same preferences file by name.
	 */
	public static final String SETTING_CONFIGS = "setting_configs";
	private static final String PRINT_SOUND = "print_sound";
	private static final String SOUND = "sound";
	private static final String VIBRATE = "vibrate";
	private static final String AUTO_CLEAR_MEM = "auto_clear_mem";
	private static final String AUTO_LOAD_IMAGE = "auto_load_image";
	private static final String CUTE_FONT_ON = "cute_font_on";
	private static SettingManager instance;
	private Context context;

	private SettingManager(Context context) {
		this.context = context;
	}

	/**
	 * Only the first caller's Context is stored, and the Context passed on any later call is
	 * ignored.
	 */
	public static SettingManager getInstance(Context context) {
		if (instance == null) {
			synchronized (SettingManager.class) {
				if (instance == null) {
					instance = new SettingManager(context);
				}
			}
		}
		return instance;
	}

	public boolean isPrintSoundOn() {
		// Returns true when the key has never been written, so print sound counts as on by
		// default.
		return context.getSharedPreferences(SETTING_CONFIGS, Context.MODE_PRIVATE).getBoolean(PRINT_SOUND, true);
	}

	public boolean isSoundOn() {
		return context.getSharedPreferences(SETTING_CONFIGS, Context.MODE_PRIVATE).getBoolean(SOUND, true);
	}

	public boolean isVibrateOn() {
		return context.getSharedPreferences(SETTING_CONFIGS, Context.MODE_PRIVATE).getBoolean(VIBRATE, true);
	}

	public boolean isAutoClearMemOn() {
		// Defaults to false, so auto-clear memory is off until a setter stores true.
		return context.getSharedPreferences(SETTING_CONFIGS, Context.MODE_PRIVATE).getBoolean(AUTO_CLEAR_MEM, false);
	}

	public boolean isAutoLoadImageOn() {
		return context.getSharedPreferences(SETTING_CONFIGS, Context.MODE_PRIVATE).getBoolean(AUTO_LOAD_IMAGE, false);
	}

	public void setPrintSoundOn(boolean on) {
		SharedPreferences.Editor editor = context.getSharedPreferences(SETTING_CONFIGS, Context.MODE_PRIVATE).edit();
		editor.putBoolean(PRINT_SOUND, on);
		// commit persists the change synchronously before returning, and its boolean result is not
		// used.
		editor.commit();
	}

	public void setSoundOn(boolean on) {
		SharedPreferences.Editor editor = context.getSharedPreferences(SETTING_CONFIGS, Context.MODE_PRIVATE).edit();
		editor.putBoolean(SOUND, on);
		editor.commit();
	}

	public void setVibrateOn(boolean on) {
		SharedPreferences.Editor editor = context.getSharedPreferences(SETTING_CONFIGS, Context.MODE_PRIVATE).edit();
		editor.putBoolean(VIBRATE, on);
		editor.commit();
	}

	public void setAutoClearMemOn(boolean on) {
		SharedPreferences.Editor editor = context.getSharedPreferences(SETTING_CONFIGS, Context.MODE_PRIVATE).edit();
		editor.putBoolean(AUTO_CLEAR_MEM, on);
		editor.commit();
	}
	
	public void setAutoLoadImageOn(boolean on) {
		SharedPreferences.Editor editor = context.getSharedPreferences(SETTING_CONFIGS, Context.MODE_PRIVATE).edit();
		editor.putBoolean(AUTO_LOAD_IMAGE, on);
		editor.commit();
	}

	/**
	 * The value is stored under the key "cute_font_on", which iscuteTypefaceOn reads back.
	 */
	public void setcuteTypefaceOn(boolean on) {
		SharedPreferences.Editor editor = context.getSharedPreferences(SETTING_CONFIGS, Context.MODE_PRIVATE).edit();
		editor.putBoolean(CUTE_FONT_ON, on);
		editor.commit();
	}
	
	public boolean iscuteTypefaceOn() {
		// Defaults to false when setcuteTypefaceOn has never been called.
		return context.getSharedPreferences(SETTING_CONFIGS, Context.MODE_PRIVATE).getBoolean(CUTE_FONT_ON, false);
	}

}
