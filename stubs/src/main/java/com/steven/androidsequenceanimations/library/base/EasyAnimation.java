// Stand-in for AndroidSequenceAnimations (com.steven.androidsequenceanimations), which no registry
// serves: small view animations (fade to an alpha, scale to a size, move by an offset in pixels)
// that can be chained (sequence) or run at once (together), then played on a view. Durations are
// in milliseconds; each step starts from the view's state when the step begins.
package com.steven.androidsequenceanimations.library.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class EasyAnimation {

    /** One step; build makes its Animator for a view. */
    public abstract static class Action {
        abstract Animator build(View view);
    }

    private final Action action;

    private EasyAnimation(Action action) {
        this.action = action;
    }

    public static EasyAnimation with(Action action) {
        return new EasyAnimation(action);
    }

    public void playOn(View view) {
        action.build(view).start();
    }

    public static Action fadeTo(final long duration, final float alpha) {
        return new Action() {
            @Override
            Animator build(View view) {
                return ObjectAnimator.ofFloat(view, View.ALPHA, alpha).setDuration(duration);
            }
        };
    }

    /** From fully transparent to opaque. */
    public static Action fadeIn(final long duration) {
        return new Action() {
            @Override
            Animator build(View view) {
                return ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(duration);
            }
        };
    }

    public static Action scaleTo(final long duration, final float scale) {
        return new Action() {
            @Override
            Animator build(View view) {
                return ObjectAnimator.ofPropertyValuesHolder(view,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, scale),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, scale)).setDuration(duration);
            }
        };
    }

    public static Action moveBy(final long duration, final float dx, final float dy) {
        return new Action() {
            @Override
            Animator build(final View view) {
                final float[] start = new float[2];
                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        start[0] = view.getTranslationX();
                        start[1] = view.getTranslationY();
                    }
                });
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float f = (Float) animation.getAnimatedValue();
                        view.setTranslationX(start[0] + dx * f);
                        view.setTranslationY(start[1] + dy * f);
                    }
                });
                return animator;
            }
        };
    }

    /** The steps one after another. */
    public static Action sequence(final Action... actions) {
        return new Action() {
            @Override
            Animator build(View view) {
                AnimatorSet set = new AnimatorSet();
                set.playSequentially(buildAll(view, actions));
                return set;
            }
        };
    }

    /** The steps at the same time. */
    public static Action together(final Action... actions) {
        return new Action() {
            @Override
            Animator build(View view) {
                AnimatorSet set = new AnimatorSet();
                set.playTogether(buildAll(view, actions));
                return set;
            }
        };
    }

    private static List<Animator> buildAll(View view, Action[] actions) {
        List<Animator> list = new ArrayList<>();
        for (Action a : actions) {
            list.add(a.build(view));
        }
        return list;
    }
}
