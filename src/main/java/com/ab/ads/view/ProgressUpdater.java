/*
 * Runnable used when progress is enabled. It scales the current position to 0–100 of the duration,
 * updates the view's progress bar, and reposts itself on its handler every 100 ms.
 */
package com.ab.ads.view;

import android.media.MediaPlayer;
import android.os.Handler;

import com.ab.ads.utils.Logger2;

class ProgressUpdater implements Runnable {
    final VideoInfoListener parent;

    final MediaPlayer player;

    final int duration;

    final Handler handler;

    ProgressUpdater(VideoInfoListener parent, MediaPlayer player, int duration, Handler handler) {
        this.parent = parent;
        this.player = player;
        this.duration = duration;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // For example, 30000 of 120000 gives 25. A zero duration throws and falls into the
            // catch below.
            int progress = this.player.getCurrentPosition() * 100 / this.duration;
            parent.parent.view.progressBar.setProgress(progress);
            handler.postDelayed(this, 100L);
        } catch (Exception e) {
            Logger2.warn("[cwww]video view update pos exception", true);
            // Removing this runnable's pending posts ends the 100 ms loop after any failure.
            handler.removeCallbacks(this);
        }
    }
}
