/*
 * Handles MediaPlayer errors for TextureVideoView: it logs both codes, sets the current and target
 * state to -1, hides the controller and forwards the error to the user's error listener.
 */
package com.ab.ads.view;

import android.media.MediaPlayer;

import com.ab.ads.utils.Logger2;

class ErrorListener implements MediaPlayer.OnErrorListener {
    final TextureVideoView videoView;

    ErrorListener(TextureVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
        Logger2.debug("[cwww][TextureVideoView]", "Error: " + framework_err + "," + impl_err, false);
        videoView.currentState = -1;
        videoView.targetState = -1;
        if (videoView.mediaController != null) {
            videoView.mediaController.hide();
        }

        if (videoView.mErrorListener != null && videoView.mErrorListener.onError(videoView.mediaPlayer, framework_err, impl_err)) {

        }

        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener; the forwarded listener's result does not change this.
        return true;
    }
}
