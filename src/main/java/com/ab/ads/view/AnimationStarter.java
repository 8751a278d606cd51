/*
 * Runnable that DrawExpressAdView posts with a delay to reveal its bottom overlay. It makes the
 * content layout visible and then starts the slide-in animation on it.
 */
package com.ab.ads.view;

import android.view.View;
import android.view.animation.TranslateAnimation;

class AnimationStarter implements Runnable {
    final DrawExpressAdView adView;
    final TranslateAnimation animation;

    AnimationStarter(DrawExpressAdView drawExpressAdView, TranslateAnimation translateAnimation) {
        this.adView = drawExpressAdView;
        this.animation = translateAnimation;
    }

    @Override
    public void run() {
        // Visibility is set before the animation starts, so the layout is on screen while it
        // slides in.
        adView.contentLayout.setVisibility(View.VISIBLE);
        adView.contentLayout.startAnimation(animation);
    }

}
