/*
 * Builds the JSON strings an ad request is made of: separate app, device, network, location and
 * user sections, plus screen-size and Wi-Fi helpers. Values come from PrefsUtils, DeviceUtils2,
 * DeviceIds, LocationHelper and the ABAdSDKManager singleton. Each JSON builder returns "" when a
 * JSONException is thrown while filling its object, and getUserInfoJson also returns "" when
 * nothing was added.
 */
package com.ab.ads.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.ab.ads.abadinterface.ABAdSDKManager;
import com.ab.ads.abadinterface.enums.ABAdGender;
import com.ab.ads.entity.DeviceIds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestParamUtils {

    public static String getAppInfoJson() {
        JSONObject ja = new JSONObject();
        try {
            ja.put("app_id", PrefsUtils.getString2("APP_ID_S"));
            ja.put("app_bundle_id", AppContext.getAppContext().getPackageName());
            // Falls back to "1.0.0" when no version is stored.
            ja.put("app_version", PrefsUtils.getStringWithDefault("APP_VERSION", "1.0.0"));
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        String app = ja.toString();
        return app;
    }

    /**
     * Failures, such as no app able to handle the URL, are printed and swallowed.
     */
    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No active network counts as not on Wi-Fi.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null)
            return false;
        int type = info.getType();
        return type == ConnectivityManager.TYPE_WIFI;
    }

    public static String getDeviceInfoJson() {
        JSONObject ja = new JSONObject();
        try {
            ja.put("os", "android");
            ja.put("width", getScreenWidth());
            ja.put("height", getScreenHeight());
            ja.put("os_version", DeviceUtils2.getOsVersion());
            ja.put("model", DeviceUtils2.getModel());
            // Sent as a string: "2" for tablets, "1" otherwise.
            ja.put("device_type", (DeviceUtils2.isTablet() ? 2 : 1) + "");
            // The stored UUID with its hyphens removed, so "ab-cd" becomes "abcd".
            ja.put("device_id_md5", PrefsUtils.getString2("UUID_S").replace("-", ""));
            // IMEI source order: the cached DeviceIds value, then a fresh read when
            // READ_PHONE_STATE is granted, else the number 0 rather than the string "0".
            if (!StringUtils.isEmpty(DeviceIds.getInstance().getImei())) {
                ja.put("imei", DeviceIds.getInstance().getImei());
                Logger2.errorTagged("print", "imei:" + DeviceIds.getInstance().getImei(), true);
            }else if(PermissionUtils.hasPermission(ABAdSDKManager.getInstance().getContext(),Manifest.permission.READ_PHONE_STATE)){
                ja.put("imei", DeviceUtils2.getImei());
            }else {
                ja.put("imei",0);
            }

            // OAID source order: a value passed in through ABAdSDKManager, then the DeviceIds
            // value, else the string "0".
            if (!StringUtils.isEmpty(ABAdSDKManager.getInstance().getOAID())) {
                ja.put("oaid", ABAdSDKManager.getInstance().getOAID());
                Logger2.errorTagged("print", "oaid外部传入：" + ABAdSDKManager.getInstance().getOAID(), true);
            } else if (!StringUtils.isEmpty(DeviceIds.getInstance().getOaid())) {
                ja.put("oaid", DeviceIds.getInstance().getOaid());
                Logger2.errorTagged("print", "oaid:" + DeviceIds.getInstance().getOaid(), true);
            } else {
                ja.put("oaid", "0");
                Logger2.errorTagged("print", "oaid为空", true);
            }

            ja.put("android_id", DeviceUtils2.getAndroidId());
            ja.put("user_agent", PrefsUtils.getString2("USER_AGENT"));
            ja.put("simulator", RootUtils.isRooted());
            ja.put("jailbreak", RootUtils.isRooted());

            // test_id is sent only when one is set.
            if(!StringUtils.isEmpty(ABAdSDKManager.getInstance().getTestID())){
                ja.put("test_id", ABAdSDKManager.getInstance().getTestID());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        String json = ja.toString();
        return json;
    }

    public static String getNetworkInfoJson() {
        JSONObject ja = new JSONObject();
        try {
            ja.put("connect_type", NetworkUtils.getConnectType() + "");
            ja.put("carrier", PrefsUtils.getStringWithDefault("IMSI", "0"));
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        String network = ja.toString();
        return network;
    }

    public static String getLocationJson() {
        JSONObject ja = new JSONObject();
        try {
            // Degrees are scaled to millionths and the cast truncates toward zero, so 31.5 becomes
            // "31500000" and -0.25 becomes "-250000".
            ja.put("latitude", (long) (LocationHelper.getInstance().latitude * 1000000) + "");// 单位为：10的负6次方 度
            ja.put("longitude", (long) (LocationHelper.getInstance().longitude * 1000000) + "");// 单位为：10的负6次方 度
            ja.put("accuracy", LocationHelper.getInstance().accuracy + "");
            // Milliseconds since the epoch, sent as a number rather than a string.
            ja.put("timestamp", System.currentTimeMillis());
            ja.put("country", LocationHelper.getInstance().countryName);
            ja.put("state", LocationHelper.getInstance().adminArea);
            ja.put("city", LocationHelper.getInstance().locality);
            ja.put("sub_locality", LocationHelper.getInstance().subAdminArea);
            ja.put("street", LocationHelper.getInstance().thoroughfare);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        String str = ja.toString();
        return str;
    }

    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) AppContext.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        Display d = wm.getDefaultDisplay();

        // From API 17 getRealMetrics gives the full display size including system bars; older
        // releases fall back to getSize, which leaves out system decoration.
        if (Build.VERSION.SDK_INT >= 17) {
            DisplayMetrics realMetrics = new DisplayMetrics();
            d.getRealMetrics(realMetrics);
            return realMetrics.widthPixels;
        }
        Point size = new Point();
        d.getSize(size);
        return size.x;
    }

    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) AppContext.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        Display d = wm.getDefaultDisplay();

        if (Build.VERSION.SDK_INT >= 17) {
            DisplayMetrics realMetrics = new DisplayMetrics();
            d.getRealMetrics(realMetrics);
            return realMetrics.heightPixels;
        }
        Point size = new Point();
        d.getSize(size);
        return size.y;
    }

    public static String getUserInfoJson() {
        JSONObject ja = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // Year of birth is sent only when positive; gender maps to "M" or "F", and any other
            // positive code adds nothing.
            if (ABAdSDKManager.getInstance().getYob() > 0)
                ja.put("yob", ABAdSDKManager.getInstance().getYob());
            if (ABAdSDKManager.getInstance().getGender() > 0) {
                if (ABAdGender.ABAdGenderMale.getGender() == ABAdSDKManager.getInstance().getGender())
                    ja.put("gender", "M");
                else if (ABAdSDKManager.getInstance().getGender() == ABAdGender.ABAdGenderFemale.getGender())
                    ja.put("gender", "F");
            }

            // Keywords are copied into the JSON array in list order.
            if (ABAdSDKManager.getInstance().getKeywords().size() > 0) {
                for (int i = 0; i < ABAdSDKManager.getInstance().getKeywords().size(); i++) {
                    jsonArray.put(ABAdSDKManager.getInstance().getKeywords().get(i));
                }
                ja.put("keywords", jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        String str = ja.toString();
        // An empty object means no user data was set, and it is reported as "" like the error
        // case.
        if(str.equals("{}")){
            return "";
        }
        return str;
    }
}
