/*
 * Builds view animations (fade, scale, slide and rotate) with a set duration in milliseconds,
 * through one shared instance from getInstance(). Overloads without a listener argument attach a
 * listener that only logs start, repeat and end under TAG. Overloads that take a listener attach
 * the caller's listener instead. Every call returns a new Animation, so one result should not be
 * shared between views that must animate on their own.
 */
package com.ixrivex.android.util.animation;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.ixrivex.android.util.logger.Logger;

@SuppressWarnings("deprecation")
public class AnimationUtil {
	private static final String TAG = "AnimationUtil";
	/**
	 * Created lazily by getInstance(); the class holds no other state.
	 */
	private static AnimationUtil util = null;

	private AnimationUtil() {

	}

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static AnimationUtil getInstance() {
		if (null == util) {
			util = new AnimationUtil();
		}
		return util;
	}

	/**
	 * Fades from fromAlpha to toAlpha, where 0 is transparent and 1 is opaque; for example (300,
	 * 1f, 0f) fades out over 300 ms. An Animation keeps one listener, so calling
	 * setAnimationListener on the result replaces this logging listener.
	 */
	public Animation newAlphaAnimation(int duration, float fromAlpha,
			float toAlpha) {

		Animation animationAlpha = new AlphaAnimation(fromAlpha, toAlpha);
		animationAlpha.setDuration(duration);
		animationAlpha.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				Logger.LOG(TAG, ">>>>>animationAlpha onAnimationStart>>>>>");
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				Logger.LOG(TAG, ">>>>>animationAlpha onAnimationRepeat>>>>>");
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Logger.LOG(TAG, ">>>>>animationAlpha onAnimationEnd>>>>>");
			}
		});

		return animationAlpha;
	}
	

    /**
     * Same fade as above, but the caller's listener gets the start, repeat and end callbacks
     * instead of the log.
     */
    public Animation newAlphaAnimation( AnimationListener listener, int duration,float fromAlpha,float toAlpha) {
        Animation animationAlpha = new AlphaAnimation(fromAlpha, toAlpha);
        animationAlpha.setDuration(duration);
        animationAlpha.setAnimationListener(listener);
        return animationAlpha;
    }
	
    /**
     * No pivot is given, so the view scales about its top-left corner; for example fromX 1 and toX
     * 2 doubles the width, growing to the right.
     */
    public Animation newScaleAnimation(AnimationListener listener,int duration,float fromX, float toX, float fromY, float toY) {
        Animation animationAlpha = new ScaleAnimation(fromX, toX, fromY, toY);
        animationAlpha.setDuration(duration);
        animationAlpha.setAnimationListener(listener);
        return animationAlpha;
    }
	
	public Animation newScaleAnimation(int duration, float fromX, float toX,
			float fromY, float toY) {

		Animation animationScale = new ScaleAnimation(fromX, toX, fromY, toY);
		animationScale.setDuration(duration);
		animationScale.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				Logger.LOG(TAG, ">>>>>animationScale onAnimationStart>>>>>");
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				Logger.LOG(TAG, ">>>>>animationScale onAnimationRepeat>>>>>");
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Logger.LOG(TAG, ">>>>>animationScale onAnimationEnd>>>>>");
			}
		});

		return animationScale;
	}

	/**
	 * The pivot types are Animation constants such as ABSOLUTE or RELATIVE_TO_SELF; for example
	 * RELATIVE_TO_SELF with both pivot values at 0.5f scales about the view's centre.
	 */
	public Animation newScaleAnimation(int duration, float fromX, float toX,
			float fromY, float toY, int pivotXType, float pivotXValue,
			int pivotYType, float pivotYValue) {

		Animation animationScale = new ScaleAnimation(fromX, toX, fromY, toY,
				pivotXType, pivotXValue, pivotYType, pivotYValue);
		animationScale.setDuration(duration);
		animationScale.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				Logger.LOG(TAG, ">>>>>animationScale onAnimationStart>>>>>");
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				Logger.LOG(TAG, ">>>>>animationScale onAnimationRepeat>>>>>");
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Logger.LOG(TAG, ">>>>>animationScale onAnimationEnd>>>>>");
			}
		});

		return animationScale;
	}

	/**
	 * Each type says how its value is read: ABSOLUTE values are pixels, and the RELATIVE_TO_SELF
	 * and RELATIVE_TO_PARENT values are fractions of a size. For example, RELATIVE_TO_SELF from 0
	 * to 1 on X slides the view right by its own width.
	 */
	public Animation newTranslateAnimation(int duration, int fromXType,
			float fromXValue, int toXType, float toXValue, int fromYType,
			float fromYValue, int toYType, float toYValue) {

		Animation animationTranslate = new TranslateAnimation(fromXType,
				fromXValue, toXType, toXValue, fromYType, fromYValue, toYType,
				toYValue);
		animationTranslate.setDuration(duration);
		animationTranslate.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				Logger.LOG(TAG, ">>>>>animationTranslate onAnimationStart>>>>>");
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				Logger.LOG(TAG, ">>>>>animationTranslate onAnimationRepeat>>>>>");
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Logger.LOG(TAG, ">>>>>animationTranslate onAnimationEnd>>>>>");
			}
		});

		return animationTranslate;
	}
	

    /**
     * The deltas are pixel offsets from the view's layout position, and the caller's listener gets
     * the callbacks.
     */
    public Animation newTranslateAnimation(AnimationListener listener, int duration,float fromXDelta, float toXDelta,  float fromYDelta,   float toYDelta) {
        Animation animationTranslate = new TranslateAnimation(fromXDelta,     toXDelta,   fromYDelta,  toYDelta);
        animationTranslate.setDuration(duration);
        // Only this overload keeps the end offset after the animation finishes. Without it, the
        // view would be drawn back at its start position; its layout bounds do not move either
        // way.
        animationTranslate.setFillAfter(true);
        animationTranslate.setAnimationListener(listener);
        return animationTranslate;
    }
	


	/**
	 * Same pixel-delta slide without fill-after, so the view is drawn back where it started once
	 * the animation ends.
	 */
	public Animation newTranslateAnimation(int duration, float fromXDelta,
			float toXDelta, float fromYDelta, float toYDelta) {
		Animation animationTranslate = new TranslateAnimation(fromXDelta,
				toXDelta, fromYDelta, toYDelta);
		animationTranslate.setDuration(duration);
		animationTranslate.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				Logger.LOG(TAG, ">>>>>animationTranslate onAnimationStart>>>>>");
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				Logger.LOG(TAG, ">>>>>animationTranslate onAnimationRepeat>>>>>");
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Logger.LOG(TAG, ">>>>>animationTranslate onAnimationEnd>>>>>");
			}
		});
		return animationTranslate;
	}

	/**
	 * Rising degrees turn clockwise about the pivot; for example 0 to 360 with RELATIVE_TO_SELF
	 * pivots of 0.5f spins the view once about its centre.
	 */
	public Animation newRotateAnimation(int duration, float fromDegrees,
			float toDegrees, int pivotXType, float pivotXValue, int pivotYType,
			float pivotYValue) {
		Animation animationRotate = new RotateAnimation(fromDegrees,
				toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue);
		animationRotate.setDuration(duration);
		animationRotate.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				Logger.LOG(TAG, ">>>>>animationRotate onAnimationStart>>>>>");
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				Logger.LOG(TAG, ">>>>>animationRotate onAnimationRepeat>>>>>");
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Logger.LOG(TAG, ">>>>>animationRotate onAnimationEnd>>>>>");
			}
		});
		return animationRotate;
	}

}
