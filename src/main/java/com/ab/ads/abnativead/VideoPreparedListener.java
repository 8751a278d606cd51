/*
 * When the video is prepared, hides the activity's progress bar to end the loading indicator; this
 * listener does not start playback.
 */
package com.ab.ads.abnativead;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    final AdVideoActivity activity;

    VideoPreparedListener(AdVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // 在视屏准备好时被回调
        Log.e(AdVideoActivity.TAG, "视频加载完成");
        activity.progressBar.setVisibility(View.GONE);
    }
}
