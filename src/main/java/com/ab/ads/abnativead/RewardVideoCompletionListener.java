/*
 * Runs when the reward video ends. It rewinds the video, hides the controls and bottom layout, and
 * stops the progress loop owned by the prepared listener. It then pauses the video and shows the
 * end dialog.
 */
package com.ab.ads.abnativead;

import android.media.MediaPlayer;
import android.view.View;

class RewardVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final RewardVideoPreparedListener outer;

    RewardVideoCompletionListener(RewardVideoPreparedListener rewardVideoPreparedListener) {
        this.outer = rewardVideoPreparedListener;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        outer.activity.videoView.seekTo(0);
        // Stops onResume from restarting playback behind the dialog.
        outer.activity.resumePlay = false;
        outer.activity.dislikeButton.setVisibility(View.GONE);
        outer.activity.voiceButton.setVisibility(View.GONE);
        outer.activity.progressText.setVisibility(View.GONE);
        outer.activity.progressView.setVisibility(View.GONE);
        outer.activity.bottomLayout.setVisibility(View.GONE);
        // The handler and runnable exist only if the progress view was enabled and rendering had
        // begun.
        if (outer.handler != null && outer.runnable != null) {
            outer.handler.removeCallbacks(outer.runnable);
        }
        outer.activity.videoView.pausePlayback();
        outer.activity.showDialog();
    }
}
