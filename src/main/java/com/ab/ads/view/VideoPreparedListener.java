/*
 * Prepared listener set by startVideo that carries the view and its buffering animation to the
 * listeners it creates. When the player is ready, it hides the overlay and reports the ad
 * impression if both a listener and ad info were set. It then starts playback, seeks to the start
 * offset, applies the mute policy, and installs the completion and info listeners.
 */
package com.ab.ads.view;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;

import com.ab.ads.utils.Logger2;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final AnimationDrawable loadingAnimation;

    final NativeVideoView view;

    VideoPreparedListener(NativeVideoView view, AnimationDrawable loadingAnimation) {
        this.view = view;
        this.loadingAnimation = loadingAnimation;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        this.view.playButton.setVisibility(View.INVISIBLE);
        this.view.circleView.setVisibility(View.GONE);
        this.view.playIcon.setVisibility(View.GONE);
        this.view.userIcon.setVisibility(View.GONE);
        if (this.view.adListener != null && this.view.adInfo != null) {
            Logger2.errorTagged("[cwww][ADVideoView]","onShow曝光",true);
            this.view.adListener.onADShow(this.view.adInfo);
        }
        // Playback starts before the seek, so a nonzero startPosition jumps from 0 to that offset
        // right after starting.
        this.view.videoView.start();
        if (view.startPosition != 0) {
            view.videoView.seekTo(view.startPosition);
        }
        if (view.policy != null) {
            // Both channels get 1.0 unless the policy asks for muted video, which sets both to
            // 0.0.
            float gain = (!this.view.policy.videoMuted) ? 1.0F : 0.0F;
            mediaPlayer.setVolume(gain, gain);
        }
        mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this));
        mediaPlayer.setOnInfoListener(new VideoInfoListener(this));
    }
}
