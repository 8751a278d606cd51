// Stand-in for the Myhayo DSP ads SDK (not served by any registry): a splash ad; loading reports no ad through onAdFailed on the main thread.
package com.myhayo.dsp.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.myhayo.dsp.listener.SplashAdListener;

public class SplashAd {
    private final String adId;
    private final SplashAdListener listener;

    public SplashAd(Activity activity, String adId, SplashAdListener listener) {
        this.adId = adId;
        this.listener = listener;
    }

    public void loadInitial(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailed("no ad: the Myhayo SDK is a stand-in here");
                }
            }
        });
    }
}
