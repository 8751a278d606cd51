/*
 * Runs about once a second on the prepared listener's handler while the reward video plays. It
 * updates the circular progress and the remaining-seconds text, and fires one-off milestones. At
 * second 5 of the first play it reveals the bottom layout; while playback is between 1000 and 1999
 * ms it grabs a video frame for the dialog. When three whole seconds remain, it shows the close
 * button and reports the reward once.
 */
package com.ab.ads.abnativead;

import android.media.MediaPlayer;
import android.view.View;

import com.ab.ads.utils.ImageBlurUtils;
import com.ab.ads.utils.Logger2;

class ProgressUpdateRunnable implements Runnable {
    final RewardVideoInfoListener outer;
    final MediaPlayer player;
    private boolean rewardVerified;

    ProgressUpdateRunnable(RewardVideoInfoListener rewardVideoInfoListener, MediaPlayer mediaPlayer) {
        this.outer = rewardVideoInfoListener;
        this.player = mediaPlayer;
    }

    @Override
    public void run() {
        try {
            int currentPosition = player.getCurrentPosition();
            // Percent of the duration captured at prepare time; for example, 4500 of 15000 ms
            // gives 30. A zero duration throws here, and the outer catch ends the loop without
            // reposting.
            int progress = currentPosition * 100 / outer.duration;
            outer.outer.activity.progressView.setProgress(progress);
            try {
                outer.outer.activity.progressText.setText("" + ((outer.duration - currentPosition) / 1000));

                // firstPlay lives on the prepared listener, so the bottom layout is shown only
                // once.
                if (currentPosition / 1000 == 5 && outer.outer.firstPlay) {
                    //到了5秒后，显示底部布局
                    outer.outer.activity.showBottomLayout();
                    outer.outer.firstPlay = false;
                }
                // Integer seconds, so this holds for positions 1000 to 1999 ms, which a 1 s tick
                // usually hits once.
                if (currentPosition / 1000 == 1) {
                    outer.outer.activity.bitmap = ImageBlurUtils.getVideoFrame(outer.outer.activity.videoUrl);
                }

                // Uses the player's live duration. For example, 15000 total and 11800 current
                // leaves 3200 ms, which divides to 3. rewardVerified limits this to one report.
                if ((player.getDuration() - currentPosition) / 1000 == 3 && !rewardVerified) {
                    rewardVerified = true;
                    //结束前三秒，显示关闭按钮并发放奖励
                    outer.outer.activity.dislikeButton.setVisibility(View.VISIBLE);
                    ABRewardAdVideoActivity.rewardListener.onRewardVerify(true,
                            ABRewardAdVideoActivity.rewardInfo.getRewardAmount(),
                            ABRewardAdVideoActivity.rewardInfo.getRewardName());
                }
            } catch (Exception e) {
                // After a failure in this inner block, pending ticks are removed, but the repost
                // below still schedules the next one.
                outer.outer.handler.removeCallbacks(this);
            }
            outer.outer.handler.postDelayed(this, 1000);
        } catch (Exception e) {
            Logger2.warn("[dev]video view update pos exception", false);
            outer.outer.handler.removeCallbacks(this);
        }
    }
}
