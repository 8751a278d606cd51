/*
 * A static facade over the ABAdSDKManager singleton. Each initSdk overload first starts the device
 * id lookup and then runs init, passing null for any platform id the overload does not take. Every
 * setter just forwards its value to the singleton.
 */
package com.ab.ads.abadinterface;

import android.content.Context;

import com.ab.ads.abadinterface.listener.ABInitListener;
import com.ab.ads.utils.Logger2;

import java.util.List;

public class ABAdSdk {
    public static ABAdManager getManager() {
        return ABAdSDKManager.getInstance().getManager();
    }

    /**
     * Returns the OAID from the id fetcher, not the value passed to setOAID, which the manager
     * keeps in a separate field.
     */
    public static String getOAID() {
        return ABAdSDKManager.getInstance().getDeviceOAID();
    }

    /**
     * All platform ids are null here, so init removes TT and does not set up GDT.
     */
    public static void initSdk(Context context, String appID, String domain, ABInitListener initListener) {
        ABAdSDKManager.getInstance().initDeviceId(context);
        ABAdSDKManager.getInstance().init(context, appID, domain, null, null, null, initListener);
    }

    public static void initSdk(Context mContext, String appID, String domain, String ttAppid, String ttAppName,
                               ABInitListener abmobInitListener) {
        ABAdSDKManager.getInstance().initDeviceId(mContext);
        ABAdSDKManager.getInstance().init(mContext, appID, domain, ttAppid, ttAppName, null, abmobInitListener);
    }

    public static void initSdk(Context mContext, String appID, String domain, String ttAppid, String ttAppName, String gdtAppid,
                               ABInitListener abmobInitListener) {
        ABAdSDKManager.getInstance().initDeviceId(mContext);
        ABAdSDKManager.getInstance().init(mContext, appID, domain, ttAppid, ttAppName, gdtAppid, abmobInitListener);
    }

    public static void setTestId(int testId) {
        ABAdSDKManager.getInstance().setTestID(testId);
    }

    public static void setLogDebug(boolean isDebug) {
        Logger2.setLoggable(isDebug);
    }

    public static void setYearOfBirth(int yob) {
        ABAdSDKManager.getInstance().setYearOfBirth(yob);
    }

    public static void setGender(Integer gender) {
        ABAdSDKManager.getInstance().setGender(gender);
    }

    public static void setKeywords(List<String> keywords) {
        ABAdSDKManager.getInstance().setKeywords(keywords);
    }

    public static void setOAID(String OAID) {
        ABAdSDKManager.getInstance().setOAID(OAID);
    }


}
