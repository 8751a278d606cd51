/*
 * Each heart runs one AnimatorSet: a 300 ms pop-in of alpha and scale from 0.2 to 1, then a 3 s
 * ValueAnimator. Its BezierEvaluator, built with two random control points, yields points from the
 * bottom centre to a random x on the top edge. When the set ends, the heart view is removed. The
 * start point comes from the view size recorded in onSizeChanged and the heart drawable's
 * intrinsic size, which is read once in the constructor.
 */
package com.ixrivex.android.util.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;

import java.util.Random;

/**
 * The floating hearts of a live room: each addImageView puts a heart at the bottom centre, which
 * pops in, then drifts up to the top along a random Bézier curve (BezierEvaluator) while fading
 * out, and is removed. A heart of the viewer's own tap (true) keeps its colour; hearts of other
 * viewers' likes (false) get a random tint.
 */
public class BezierLayout extends RelativeLayout {

    /**
     * Tints applied to other viewers' hearts, one picked at random each time.
     */
    private static final int[] TINTS = {0xFFFF6C9A, 0xFFFFAF2B, 0xFF7ED321, 0xFF4A90E2, 0xFFBD10E0};

    private final Random random = new Random();
    private int mWidth;
    private int mHeight;
    /**
     * Intrinsic size of the heart drawable, used to centre the start point on the bottom edge.
     */
    private int dHeight;
    private int dWidth;

    public BezierLayout(Context context) {
        this(context, null);
    }

    public BezierLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BezierLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable heart = getResources().getDrawable(R.drawable.ic_like_p);
        dHeight = heart.getIntrinsicHeight();
        dWidth = heart.getIntrinsicWidth();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Kept for the path and the control points; both stay 0 until the first size change.
        mWidth = w;
        mHeight = h;
    }

    public void addImageView(boolean self) {
        final ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.ic_like_p);
        if (!self) {
            // SRC_ATOP paints the tint over the heart's opaque pixels only, keeping its shape.
            imageView.setColorFilter(TINTS[random.nextInt(TINTS.length)], PorterDuff.Mode.SRC_ATOP);
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_HORIZONTAL, TRUE);
        params.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        // The layout rules place the heart at the bottom centre for the pop-in; once the path
        // starts, setX and setY move it.
        addView(imageView, params);
        startAnimator(imageView);
    }

    private void startAnimator(final View target) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, View.ALPHA, 0.2f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, 0.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.2f, 1f);
        AnimatorSet enter = new AnimatorSet();
        enter.setDuration(300);
        enter.setInterpolator(new LinearInterpolator());
        enter.playTogether(alpha, scaleX, scaleY);

        ValueAnimator path = bezierAnimator(target);
        AnimatorSet all = new AnimatorSet();
        // The drift starts only after the pop-in ends.
        all.playSequentially(enter, path);
        all.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing each heart when it ends keeps finished hearts from piling up in the
                // layout.
                removeView(target);
            }
        });
        all.start();
    }

    private ValueAnimator bezierAnimator(final View target) {
        BezierEvaluator evaluator = new BezierEvaluator(randomPoint(2), randomPoint(1));
        // For example, in a 720 x 1000 view with a 60 x 60 heart, the path starts at (330, 940).
        PointF start = new PointF((mWidth - dWidth) / 2f, mHeight - dHeight);
        // A random x from 0 to width - 1 on the top edge; the bound is at least 1 so nextInt stays
        // valid when the width is 0.
        PointF end = new PointF(random.nextInt(Math.max(1, mWidth)), 0);
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();
                target.setX(point.x);
                target.setY(point.y);
                // Fades from opaque to transparent over the drift, following the animator's
                // current fraction.
                target.setAlpha(1 - animation.getAnimatedFraction());
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(3000);
        return animator;
    }

    /** A control point: part 2 in the lower half of the view, part 1 in the upper half. */
    private PointF randomPoint(int part) {
        PointF point = new PointF();
        // x stays at least 100 pixels left of the right edge; the bound is at least 1 for nextInt.
        point.x = random.nextInt(Math.max(1, mWidth - 100));
        // For example, with a height of 1000, part 2 gives y from 500 to 999 and part 1 from 0 to
        // 499.
        point.y = random.nextInt(Math.max(1, mHeight / 2)) + (part == 2 ? mHeight / 2f : 0f);
        return point;
    }
}
