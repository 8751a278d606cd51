// Stand-in for the Myhayo DSP ads SDK (not served by any registry): splash ad callbacks; only onAdFailed is ever called here.
package com.myhayo.dsp.listener;

public interface SplashAdListener {
    void onAdReady();

    void onAdFailed(String message);

    void onAdShow();

    void onAdExposure();

    void onAdClick();

    void onAdClose();

    void onAdFinish();
}
