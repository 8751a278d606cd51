/*
 * Writes each stage of a TT SDK app download, started from an express interstitial, to the debug
 * log under the TTInterstitialAd tag. Because every call passes true, nothing is printed until
 * debug logging is enabled. The SDK drives every callback, and none of them changes state or calls
 * back into the adapter.
 */
package com.ab.ads.tt;

import com.ab.ads.utils.Logger2;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Download progress of a TT express interstitial that offers an app; logged only, the
 * interaction listener is told nothing.
 */
class InterstitialDownloadListener implements TTAppDownloadListener {
    final TTInterstitialAdAdapter adapter;

    InterstitialDownloadListener(TTInterstitialAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Shows bytes received over the total size, for example "download active: <app> 512/2048".
        Logger2.debug("TTInterstitialAd", "download active: " + appName + " " + currBytes + "/" + totalBytes, true);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Logger2.debug("TTInterstitialAd", "download paused: " + appName, true);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Logger2.debug("TTInterstitialAd", "download failed: " + appName, true);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Logger2.debug("TTInterstitialAd", "download finished: " + appName, true);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Logger2.debug("TTInterstitialAd", "installed: " + appName, true);
    }
}
