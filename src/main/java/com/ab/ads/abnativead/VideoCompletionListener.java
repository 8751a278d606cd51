/*
 * When playback completes, starts the activity's video view again and makes it focusable, so the
 * ad video repeats until the activity ends.
 */
package com.ab.ads.abnativead;

import android.media.MediaPlayer;
import android.util.Log;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    final AdVideoActivity activity;

    VideoCompletionListener(AdVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // 在播放完毕被回调
        Log.e(AdVideoActivity.TAG, "...........视屏播放完成...........");
        activity.videoView.start();
        activity.videoView.setFocusable(true);
    }
}
