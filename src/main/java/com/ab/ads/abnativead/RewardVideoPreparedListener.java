/*
 * Starts the reward video once it is prepared and shows the voice button and progress widgets. It
 * reports the show and exposure events at most once per activity, then attaches the completion and
 * info listeners to the player with the duration read here. It also holds state the helper classes
 * share: firstPlay for the bottom-layout milestone, and the handler and runnable of the progress
 * loop.
 */
package com.ab.ads.abnativead;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

class RewardVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final ABRewardAdVideoActivity activity;
    final AnimationDrawable drawable;
    boolean firstPlay;
    Handler handler;
    Runnable runnable;

    RewardVideoPreparedListener(ABRewardAdVideoActivity activity, AnimationDrawable drawable) {
        this.activity = activity;
        this.drawable = drawable;
        firstPlay = true;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        activity.videoView.start();
        activity.voiceButton.setVisibility(View.VISIBLE);
        activity.progressView.setVisibility(View.VISIBLE);
        activity.progressText.setVisibility(View.VISIBLE);
        // Skipped when there is no clickHandler or placement id, and after rewardSent has been
        // set.
        if (!activity.rewardSent && ABRewardAdVideoActivity.clickHandler != null && activity.adNative.getPlacementId() != null) {
            ABRewardAdVideoActivity.rewardListener.onAdShow();
            ABRewardAdVideoActivity.clickHandler.onExpose(null, activity.adNative.getPlacementId());
            activity.rewardSent = true;
        }
        // Read after prepare, when the player knows the length; ProgressUpdateRunnable divides by
        // this value.
        int duration = mediaPlayer.getDuration();
        mediaPlayer.setOnCompletionListener(new RewardVideoCompletionListener(this));
        mediaPlayer.setOnInfoListener(new RewardVideoInfoListener(this, duration));
    }
}
