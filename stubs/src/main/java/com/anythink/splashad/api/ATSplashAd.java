// Stand-in for the TopOn/AnyThink ads SDK (not served by any registry): a splash ad; loadAd reports no fill through onNoAdError, it is never ready and shows nothing.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATSplashAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATMediationRequestInfo fallbackRequest, ATSplashAdListener listener, int fetchTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** No default splash configuration is kept here. */
    public static void checkSplashDefaultConfigList(Context context, String placementId, Map<String, Object> extra) {
    }

    public boolean isAdReady() {
        return false;
    }

    public void loadAd() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAdError(AdError.noFill());
                }
            }
        });
    }

    /** Never ready, so nothing is shown. */
    public void show(Activity activity, ViewGroup container) {
    }

    public void onDestory() {
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
