/*
 * Waits for the player's render-start event (what == 3) to hide the loading image and stop its
 * animation. If the policy enables the progress view, it then starts ProgressUpdateRunnable on a
 * new Handler and stores both on the prepared listener.
 */
package com.ab.ads.abnativead;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

class RewardVideoInfoListener implements MediaPlayer.OnInfoListener {
    final RewardVideoPreparedListener outer;
    final int duration;

    RewardVideoInfoListener(RewardVideoPreparedListener rewardVideoPreparedListener, int duration) {
        this.outer = rewardVideoPreparedListener;
        this.duration = duration;
    }

    @Override
    public boolean onInfo(final MediaPlayer mediaPlayer, int what, int extra) {
        if (what == 3) {
            //视频开始渲染
            outer.activity.videoBuffer.setVisibility(View.GONE);
            outer.drawable.stop();
            //开始播放了，更新进度条
            if (outer.activity.videoPolicy.progressViewEnable) {
                // The handler and runnable are stored on the outer listener so that
                // RewardVideoCompletionListener can cancel the loop.
                outer.handler = new Handler();
                outer.runnable = new ProgressUpdateRunnable(this, mediaPlayer);
                outer.handler.post(outer.runnable);
            }
        }
        return false;
    }
}
