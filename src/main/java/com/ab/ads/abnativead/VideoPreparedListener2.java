/*
 * Starts playback once the media is prepared and shows the overlay controls. On the first
 * preparation only, it reports the ad as shown and posts its impression. It also holds the state
 * the later listeners share: the progress handler and runnable, the loading animation, and the
 * autoPlayed flag.
 */
package com.ab.ads.abnativead;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

class VideoPreparedListener2 implements MediaPlayer.OnPreparedListener {

    final ABFullscreenVideoAdActivity activity;

    Runnable progressRunnable;

    Handler handler;

    final AnimationDrawable animation;

    /**
     * Starts true; the progress runnable clears it after sliding the bottom layout in at the
     * 5-second mark, so the slide happens once.
     */
    boolean autoPlayed;

    VideoPreparedListener2(ABFullscreenVideoAdActivity activity, AnimationDrawable animation) {
        this.activity = activity;
        this.animation = animation;
        autoPlayed = true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.videoView.start();
        activity.dislikeButton.setVisibility(View.VISIBLE);
        activity.progressView.setVisibility(View.VISIBLE);
        activity.progressText.setVisibility(View.VISIBLE);
        activity.voiceView.setVisibility(View.VISIBLE);
        // adShown keeps a replay from reporting a second show. The static adLoader and adNative
        // must be set and the placement id non-null for the impression to go out.
        if (!activity.adShown && ABFullscreenVideoAdActivity.adLoader != null && ABFullscreenVideoAdActivity.adNative.getPlacementId() != null) {
            ABFullscreenVideoAdActivity.interactionListener.onAdShow();
            ABFullscreenVideoAdActivity.adLoader.onExpose(null, ABFullscreenVideoAdActivity.adNative.getPlacementId());
            activity.adShown = true;
        }

        final int duration = mp.getDuration();
        // The completion and info listeners are attached after preparation, so they share this
        // instance and the duration read from the prepared player.
        mp.setOnCompletionListener(new VideoCompletionListener2(this));
        mp.setOnInfoListener(new VideoInfoListener(this, duration));
    }
}
