/*
 * Media listener that GDTNativeAd.registerViewForInteraction binds to the MediaView of video ads.
 * Every callback has an empty body, so playback events from GDT are accepted but change nothing,
 * and the stored adapter is never read.
 */
package com.ab.ads.gdt;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

class GDTVideoListener implements NativeADMediaListener {

    final GDTNativeAd nativeAd;

    GDTVideoListener(GDTNativeAd adapter) {
        this.nativeAd = adapter;
    }

    @Override
    public void onVideoInit() {

    }

    @Override
    public void onVideoLoading() {
    }

    @Override
    public void onVideoReady() {
    }

    /**
     * The loaded value passed in by GDT is ignored.
     */
    @Override
    public void onVideoLoaded(int i) {
    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoResume() {

    }

    @Override
    public void onVideoCompleted() {

    }

    @Override
    public void onVideoClicked() {

    }


    @Override
    public void onVideoError(AdError error) {
    }

    @Override
    public void onVideoStop() {

    }

    @Override
    public void onVideoPause() {

    }
}
