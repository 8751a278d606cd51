/*
 * Makes the fullscreen video activity's bottom layout visible, then starts the given translate
 * animation on it. The order matters, so the slide plays on a view that is already shown.
 */
package com.ab.ads.abnativead;

import android.view.View;
import android.view.animation.TranslateAnimation;

class ShowControlsRunnable implements Runnable {

    final TranslateAnimation animation;

    final ABFullscreenVideoAdActivity activity;

    ShowControlsRunnable(ABFullscreenVideoAdActivity activity,
                         TranslateAnimation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void run() {
        activity.bottomLayout.setVisibility(View.VISIBLE);
        activity.bottomLayout.startAnimation(animation);
    }
}
