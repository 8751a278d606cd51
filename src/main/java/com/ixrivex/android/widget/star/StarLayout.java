/*
 * Each addHeart call adds a new ImageView of the given drawable at the bottom centre and runs one
 * two-second AnimatorSet on it: it grows from 0.2 to full size, rises, shifts sideways by a random
 * amount and fades out, all at once. The view removes itself when that set ends.
 */
package com.ixrivex.android.widget.star;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * Lets a small picture (a star or a heart) float up from the bottom middle of the layout on a
 * slightly random path, growing in and fading out; each vote adds one.
 */
public class StarLayout extends FrameLayout {
    private static final long DURATION = 2000;
    private final Random mRandom = new Random();

    public StarLayout(Context context) {
        super(context);
    }

    public StarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart(int resId) {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(resId);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        addView(heart, params);

        // Before layout the size is zero, so fixed distances are used: a 600 px rise and a drift
        // within ±100 px. Laid out at 400 × 1000, a heart rises 800 px and drifts between -100 and
        // +100 px.
        float rise = getHeight() > 0 ? getHeight() * 0.8f : 600f;
        float drift = (mRandom.nextFloat() - 0.5f) * (getWidth() > 0 ? getWidth() / 2f : 200f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(heart, "scaleX", 0.2f, 1f),
                ObjectAnimator.ofFloat(heart, "scaleY", 0.2f, 1f),
                ObjectAnimator.ofFloat(heart, "translationY", 0f, -rise),
                ObjectAnimator.ofFloat(heart, "translationX", 0f, drift),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f));
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Without this removal every vote would leave a faded, invisible view in the
                // layout.
                removeView(heart);
            }
        });
        set.start();
    }
}
