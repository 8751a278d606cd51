/*
 * Runs when TextureVideoView's MediaPlayer finishes preparing: it marks the view prepared, enables
 * pause and seeking, and forwards the event to the user's prepared listener. It then records the
 * video size, applies a pending seek and decides whether playback starts now or waits for the
 * surface to match the video size.
 */
package com.ab.ads.view;

import android.media.MediaPlayer;

import com.ab.ads.utils.Logger2;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final TextureVideoView videoView;

    PreparedListener(TextureVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        videoView.currentState = 2;
        videoView.canPause = videoView.canSeekBack = videoView.canSeekForward = true;
        if (videoView.mPreparedListener != null) {
            videoView.mPreparedListener.onPrepared(videoView.mediaPlayer);
        }

        if (videoView.mediaController != null) {
            videoView.mediaController.setEnabled(true);
        }

        videoView.videoWidth = mp.getVideoWidth();
        videoView.videoHeight = mp.getVideoHeight();
        // A nonzero seekWhenPrepared is a position saved before preparation finished, and it is
        // applied here.
        int seekToPosition = videoView.seekWhenPrepared;
        if (seekToPosition != 0) {
            videoView.seekTo(seekToPosition);
        }

        if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
            Logger2.info("@@@@", "video size: " + videoView.videoWidth + "/" + videoView.videoHeight, true);
            videoView.updateVideoSize(videoView.videoWidth, videoView.videoHeight);
            // Playback starts here only when the surface already has the video's size; otherwise
            // SurfaceTextureListener.onSurfaceTextureSizeChanged starts it once the sizes match.
            if (videoView.surfaceWidth == videoView.videoWidth && videoView.surfaceHeight == videoView.videoHeight) {
                if (videoView.targetState == 3) {
                    videoView.start();
                    if (videoView.mediaController != null) {
                        videoView.mediaController.show();
                    }
                } else if (!videoView.isPlaying() && (seekToPosition != 0 || videoView.getCurrentPosition() > 0) && videoView.mediaController != null) {
                    videoView.mediaController.show(0);
                }
            }
        } else if (videoView.targetState == 3) {
            // With no known video size there is nothing to wait for, so a target state of 3 starts
            // playback at once.
            videoView.start();
        }

    }
}
