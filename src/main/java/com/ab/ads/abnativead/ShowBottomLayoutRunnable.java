/*
 * Posted with a delay by showBottomLayout. It makes the activity's bottom download layout visible
 * and plays the slide-in animation built there, making the view visible first so the animation can
 * be seen.
 */
package com.ab.ads.abnativead;

import android.view.View;
import android.view.animation.TranslateAnimation;

class ShowBottomLayoutRunnable implements Runnable {
    final ABRewardAdVideoActivity activity;
    final TranslateAnimation animation;

    ShowBottomLayoutRunnable(ABRewardAdVideoActivity activity, TranslateAnimation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void run() {
        activity.bottomLayout.setVisibility(View.VISIBLE);
        activity.bottomLayout.startAnimation(animation);
    }
}
