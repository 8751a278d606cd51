/*
 * Copies the MediaPlayer's latest buffering percentage into the video view's bufferPercentage
 * field, where other code can read it later.
 */
package com.ab.ads.view;

import android.media.MediaPlayer;

class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {
    final TextureVideoView videoView;

    BufferingUpdateListener(TextureVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        videoView.bufferPercentage = percent;
    }
}
