/*
 * When playback ends, rewinds the video, clears the playing flag, hides the overlay views and
 * stops the progress updates. It then resets both the player view and the activity's video state.
 */
package com.ab.ads.abnativead;

import android.media.MediaPlayer;
import android.view.View;

class VideoCompletionListener2 implements MediaPlayer.OnCompletionListener {

    final VideoPreparedListener2 listener;

    VideoCompletionListener2(VideoPreparedListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        listener.activity.videoView.seekTo(0);
        listener.activity.playing = false;
        listener.activity.dislikeButton.setVisibility(View.GONE);
        listener.activity.progressText.setVisibility(View.GONE);
        listener.activity.progressView.setVisibility(View.GONE);
        listener.activity.bottomLayout.setVisibility(View.GONE);

        // handler and progressRunnable are set only after rendering starts with the progress view
        // enabled, so either may be null here. Removing the callback stops the once-a-second
        // progress loop.
        if (listener.handler != null) {
            if (listener.progressRunnable != null) {
                listener.handler.removeCallbacks(listener.progressRunnable);
            }
        }
        listener.activity.videoView.reset();
        listener.activity.resetVideo();
    }
}
