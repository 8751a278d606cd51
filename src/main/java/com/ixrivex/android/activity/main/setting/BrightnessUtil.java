/*
 * Handles a night mode by dimming this activity's window and by reading and writing system
 * brightness settings. openNightMode sets the window to the lowest nonzero level; when automatic
 * brightness is off, it first saves the system brightness to user preferences. offNightMode later
 * restores from that saved value or gives control back to the system, so it relies on
 * openNightMode having run first. Failed reads fall back to false or 0, and failed writes are
 * printed and ignored.
 */
package com.ixrivex.android.activity.main.setting;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.view.WindowManager;

import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

public class BrightnessUtil {

    private static final String TAG = "BrightnessUtil";

    /**
     * 判断是否是自动调节亮度
     */
    public static boolean isAutoBrightness(ContentResolver resolver){
        // Returns false when the mode setting cannot be found, so callers then treat brightness as
        // manual.
        boolean automicBrightness = false;
        try {
            int mode = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE);
            if (mode==Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC){
                automicBrightness = true;
            }else {
                automicBrightness = false;
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return automicBrightness;
    }


    public static int getScreenBrightness(Activity activity){
        // Returns 0 if the system value cannot be read; the system value is normally on the 0-255
        // scale that setBrightness expects.
        int nowBrightnessValue = 0;
        ContentResolver resolver = activity.getContentResolver();
        try {
            nowBrightnessValue = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nowBrightnessValue;
    }


    /**
     * 设置亮度
     */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // -1 removes this window's override so the system brightness applies again. Other values
        // are scaled from 0-255 to 0.0-1.0: 1 gives about 0.0039 and 255 gives 1.0. Only the
        // window changes.
        if (brightness == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            lp.screenBrightness = Float.valueOf(brightness) * (1f / 255f);
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 将系统亮度设为0
     */
    public static void stopAutoBrightness(Activity activity) {
        try {
            // This writes the brightness value, not the brightness mode. Writing system settings
            // needs the write-settings permission, and a refusal is printed and ignored.
            Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 开启亮度自动调节
     */
    public static void startAutoBrightness(Activity activity) {
        try {
            Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 保存亮度设置状态
     */
    public static void saveBrightness(ContentResolver resolver, int brightness) {
        try {
            Uri uri = Settings.System.getUriFor("screen_brightness");
            Settings.System.putInt(resolver, "screen_brightness", brightness);
            // notifyChange tells observers of the brightness URI that the value has changed.
            resolver.notifyChange(uri, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭夜间模式
     */

    public static void offNightMode(Context context, Activity activity){
        // In automatic mode, automatic brightness is turned back on and the window override is
        // removed. Otherwise the window takes the value openNightMode saved, or the live system
        // brightness when the saved value is 1. Example: with manual brightness at 120, opening
        // saves 120 and dims the window to 1/255; closing reads 120 and sets the window to
        // 120/255.
        if (isAutoBrightness(context.getContentResolver())){
            //开启自动调节模式
            startAutoBrightness(activity);
            setBrightness(activity,-1);
            Logger.LOG(TAG,"关闭夜间模式,当前为自动调节亮度");
        }else {
            //当前不是自动模式，有保存亮度
            if (UserParamSharedPreference.getInstance().getBrightness(context) == 1){
                //如果第一次保存的值是1，说明是开启了夜间模式，保存的1
                setBrightness(activity,getScreenBrightness(activity));
                Logger.LOG(TAG,"关闭夜间模式,当前不是自动模式，且当前系统亮度为："+getScreenBrightness(activity));
            }else {
                //说明是用户手动之前手动设置的亮度
                setBrightness(activity,UserParamSharedPreference.getInstance().getBrightness(context));
                Logger.LOG(TAG,"关闭夜间模式,当前不是自动模式，且保存的亮度值为："+UserParamSharedPreference.getInstance().getBrightness(context));
            }
        }
    }

    /**
     * 开启夜间模式
     */

    public static void openNightMode(Context context, Activity activity){
        if (isAutoBrightness(context.getContentResolver())){
            //当前为自动调节模式
            stopAutoBrightness(activity);
            setBrightness(activity,1);
        }else {
            //当前不是自动模式，记录亮度，更改为1
            UserParamSharedPreference.getInstance().setBrightness(context,getScreenBrightness(activity));
            // Saving the system value before dimming is what lets offNightMode restore it; the
            // automatic branch above saves nothing.
            setBrightness(activity,1);
        }
    }
}
