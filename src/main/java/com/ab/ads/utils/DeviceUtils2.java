/*
 * Static readers of device facts for ad requests (model, OS version, tablet check and device
 * identifiers), mostly through the context from AppContext; identifier reads that the system
 * refuses return a default instead of throwing.
 */
package com.ab.ads.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class DeviceUtils2 {
    public static final String TAG = "a";

    /**
     * Throwing blocks instantiation even through reflection.
     */
    private DeviceUtils2() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 手机型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 获取Android系统版本号
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 判断是否是平板设备
     */
    public static boolean isTablet() {
        Context context = AppContext.getAppContext();
        // Masks out the screen-size bits of screenLayout, so both large and xlarge screens count
        // as tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 获取手机IMEI 需要 android.permission.READ_PHONE_STATE 权限
     *
     * @return 唯一标识
     */
    public static String getImei() {
        // Returns "0" when there is no telephony service, the ID is empty, or the read is refused.
        TelephonyManager tm = (TelephonyManager) AppContext.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);

        if (tm == null) {
            return "0";
        }
        String deviceId = "0";
        try {
            // getDeviceId is read a second time only after the first read returned text.
            if (!TextUtils.isEmpty(tm.getDeviceId())) {
                deviceId = tm.getDeviceId();
            }
        } catch (SecurityException e) {
            // 系统不允许读取设备标识，返回默认值
        }
        return deviceId;
    }

    /**
     * android id
     */
    public static String getAndroidId() {
        ContentResolver cr = AppContext.getAppContext().getContentResolver();
        return Settings.System.getString(cr, Settings.Secure.ANDROID_ID);
    }

    public static String getImsi() {
        TelephonyManager tm = (TelephonyManager) AppContext.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return tm.getSubscriberId();
        } catch (SecurityException e) {
            // 系统不允许读取IMSI，与取不到时一样返回null
            return null;
        }
    }
}
