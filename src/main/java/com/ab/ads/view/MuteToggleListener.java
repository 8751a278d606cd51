/*
 * Toggles pause for the ad's video by flipping the static NativeVideoView.isUserPaused flag,
 * shared by every video view, and applying the new value to this view.
 */
package com.ab.ads.view;

import android.view.View;

class MuteToggleListener implements View.OnClickListener {
    final DrawExpressAdView adView;

    MuteToggleListener(DrawExpressAdView drawExpressAdView) {
        this.adView = drawExpressAdView;
    }

    @Override
    public void onClick(View v) {
        NativeVideoView.isUserPaused = !NativeVideoView.isUserPaused;
        adView.videoView.setPaused(NativeVideoView.isUserPaused);
    }
}
