/*
 * Waits for the first rendered video frame, then hides the buffering view and stops the loading
 * animation. When the video policy enables the progress view, it also starts the progress loop on
 * a new Handler.
 */
package com.ab.ads.abnativead;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

class VideoInfoListener implements MediaPlayer.OnInfoListener {

    final VideoPreparedListener2 listener;

    /**
     * Duration in ms read in onPrepared; it is the divisor for the progress percent and the base
     * of the remaining-time text.
     */
    final int duration;

    VideoInfoListener(VideoPreparedListener2 listener, int duration) {
        this.listener = listener;
        this.duration = duration;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            listener.activity.bufferView.setVisibility(View.GONE);
            listener.animation.stop();
            if (listener.activity.videoPolicy.progressViewEnable) {
                // The handler and runnable are stored on the prepared listener so the completion
                // listener and the runnable itself can cancel the loop.
                listener.handler = new Handler();
                listener.progressRunnable = new VideoProgressRunnable(this, mp);
                listener.handler.post(listener.progressRunnable);
            }
        }
        return false;
    }
}
