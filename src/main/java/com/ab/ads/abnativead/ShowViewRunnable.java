/*
 * Makes the bottom layout of ABGdtFullscreenVideoAdActivity visible, then starts the translate
 * animation supplied by whoever posts it. It follows the same pattern as the reward activity's
 * bottom-layout runnable.
 */
package com.ab.ads.abnativead;

import android.view.View;
import android.view.animation.TranslateAnimation;

class ShowViewRunnable implements Runnable {
    final ABGdtFullscreenVideoAdActivity activity;
    final TranslateAnimation animation;

    ShowViewRunnable(ABGdtFullscreenVideoAdActivity activity, TranslateAnimation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void run() {
        activity.bottomLayout.setVisibility(View.VISIBLE);
        activity.bottomLayout.startAnimation(animation);
    }
}
