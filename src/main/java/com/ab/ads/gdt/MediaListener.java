/*
 * Receives the SDK's playback events for a draw video ad's MediaView once GdtDrawVideoAd binds it.
 * None of the callbacks forwards an event or changes any state.
 */
package com.ab.ads.gdt;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

class MediaListener implements NativeADMediaListener {
    /**
     * The draw video ad whose MediaView this listener was bound with.
     */
    final GdtDrawVideoAd owner;
    MediaListener(GdtDrawVideoAd gdt) {
        owner = gdt;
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

    @Override
    public void onVideoLoaded(int i) {

    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoResume() {

    }

    @Override
    public void onVideoCompleted() {


    }

    @Override
    public void onVideoError(AdError adError) {
    }

    @Override
    public void onVideoStop() {

    }

    @Override
    public void onVideoClicked() {

    }
}
