/*
 * Updates the video progress bar and remaining-seconds text, reposting itself every second through
 * the shared handler. At the 5-second mark it slides the bottom layout in once. Between 1000 and
 * 1999 ms it grabs a frame from the video URL as the background bitmap.
 */
package com.ab.ads.abnativead;

import android.media.MediaPlayer;

import com.ab.ads.utils.ImageBlurUtils;
import com.ab.ads.utils.Logger2;

class VideoProgressRunnable implements Runnable {

    final VideoInfoListener listener;

    final MediaPlayer player;

    VideoProgressRunnable(VideoInfoListener listener, MediaPlayer player) {
        this.listener = listener;
        this.player = player;
    }

    @Override
    public void run() {
        try {
            int currentPosition = player.getCurrentPosition();
            // Integer math: at 12500 ms of 50000 ms, 100 * 12500 / 50000 = 25. A duration of 0
            // throws ArithmeticException, and the outer catch then stops the loop without
            // reposting.
            int percents = 100 * currentPosition / listener.duration;

            listener.listener.activity.progressView.setProgress(percents);

            try {
                // Remaining seconds truncate: 50000 - 12500 = 37500 ms shows 37.
                listener.listener.activity.progressText.setText("" + (listener.duration - currentPosition) / 1000);
                if (currentPosition / 1000 == 5) {
                    if (listener.listener.autoPlayed) {
                        listener.listener.activity.slideBottomLayout();
                        listener.listener.autoPlayed = false;
                    }
                }
                // The check holds for any tick between 1000 and 1999 ms, because the division
                // drops the remainder.
                if (currentPosition / 1000 == 1) {
                    listener.listener.activity.backgroundBitmap = ImageBlurUtils.getVideoFrame(listener.listener.activity.videoUrl);
                }
            } catch (Exception e) {
                // An error here only cancels pending posts; the postDelayed below still schedules
                // the next tick.
                listener.listener.handler.removeCallbacks(this);
            }
            listener.listener.handler.postDelayed(this, 1000);
        } catch (Exception e) {
            Logger2.logMessage("[cwww]video view update pos exception", false);
            listener.listener.handler.removeCallbacks(this);
        }
    }
}
