/*
 * Wraps the SDK's UnifiedInterstitialAD: loadAd asks for an ad at once, the inner listener relays
 * receive, no-ad, click and close events to the optional GdtInsertADListener, and show displays
 * the interstitial. destroy frees the SDK object and drops the listener, so events arriving
 * afterwards are ignored.
 */
package com.ixrivex.android.ads.gdt.insert;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/**
 * 广点通插屏广告
 */
public class GdtInsertAD {
    private final UnifiedInterstitialAD interstitialAD;
    private GdtInsertADListener gdtInsertADListener;


    public GdtInsertAD(Activity activity, String appId, String posId, GdtInsertADListener gdtInsertADListener) {
        this.gdtInsertADListener = gdtInsertADListener;
        // Created once and final, so every loadAd and show goes to the same SDK object, and after
        // destroy that object is not replaced.
        this.interstitialAD = new UnifiedInterstitialAD(activity, posId, new MyUnifiedInterstitialADListener());
    }


    public GdtInsertAD loadAd() {
        this.interstitialAD.loadAD();
        return this;
    }

    public void show() {
        this.interstitialAD.show();
    }

    public void destroy() {
        this.interstitialAD.destroy();
        this.gdtInsertADListener = null;
    }


    /**
     * Opened, exposure, leave-app and video-cached events are not relayed; each relayed event
     * checks the listener for null because destroy clears it.
     */
    class MyUnifiedInterstitialADListener implements UnifiedInterstitialADListener {

        MyUnifiedInterstitialADListener() {
        }

        public void onADReceive() {
            if (gdtInsertADListener != null) {
                gdtInsertADListener.onInsertLoaded();
            }

        }

        public void onNoAD(AdError adError) {
            if (gdtInsertADListener != null) {
                gdtInsertADListener.onInsertNoAd(adError);
            }

        }

        public void onADOpened() {
        }

        public void onADExposure() {
        }

        public void onADClicked() {
            if (gdtInsertADListener != null) {
                gdtInsertADListener.onInsertClick();
            }
        }

        public void onADLeftApplication() {
        }

        public void onADClosed() {
            if (gdtInsertADListener != null) {
                gdtInsertADListener.onInsertClose();
            }

        }

        public void onVideoCached() {
        }
    }
}
