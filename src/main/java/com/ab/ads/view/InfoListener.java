/*
 * Forwards MediaPlayer info events to the video view's own info listener, if one is set, and
 * always reports them as handled by returning true.
 */
package com.ab.ads.view;

import android.media.MediaPlayer;

class InfoListener implements MediaPlayer.OnInfoListener {
    final TextureVideoView videoView;

    InfoListener(TextureVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (videoView.infoListener != null) {
            videoView.infoListener.onInfo(mp, what, extra);
        }
        return true;
    }
}
