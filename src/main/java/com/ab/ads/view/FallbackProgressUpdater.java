/*
 * Runnable that turns the player's position into a whole percentage of the duration, writes it to
 * the owning view's progress bar, and reposts itself every 100 ms on the same handler until an
 * exception ends the loop.
 */
package com.ab.ads.view;

import android.media.MediaPlayer;
import android.os.Handler;

import com.ab.ads.utils.Logger2;

class FallbackProgressUpdater implements Runnable {
    final VideoInfoListener parent;

    final MediaPlayer player;

    final int duration;

    final Handler handler;

    FallbackProgressUpdater(VideoInfoListener parent, MediaPlayer player, int duration, Handler handler) {
        this.parent = parent;
        this.player = player;
        this.duration = duration;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // Integer percentage: for example, position 4500 of duration 9000 gives 50. A zero
            // duration throws, which lands in the catch.
            int progress = this.player.getCurrentPosition() * 100 / this.duration;
            parent.parent.view.progressBar.setProgress(progress);
            handler.postDelayed(this, 100L);
        } catch (Exception e) {
            Logger2.warn("[cwww]video view update pos exception", true);
            handler.removeCallbacks(this);
        }
    }
}
