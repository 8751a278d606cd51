/*
 * Builds Android tween animations (alpha, scale, translate and rotate) with a set duration,
 * through one lazily created shared instance that holds no state of its own. Each call returns a
 * new Animation object. All factory methods but one attach a new listener that only logs the
 * start, repeat and end events under TAG. The one exception is the translate overload that takes a
 * listener: it uses the caller's listener instead and keeps the view drawn at its end position.
 */
package com.ixrivex.android.util;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.ixrivex.android.util.logger.Logger;

/**
 * Factory for alpha, scale, translate and rotate tween animations.
 **/

public class AnimationUtil {

	/**
	 * Log tag shared by every listener this class creates, so all animation events show up under
	 * one name.
	 */
	private static final String TAG = "AnimationUtil";
	/**
	 * Created on the first getInstance call and then reused; since the class has no fields besides
	 * this, sharing it between callers carries no state.
	 */
	private static AnimationUtil util = null;

	/**
	 * Private so that getInstance is the only way to obtain an instance.
	 */
	private AnimationUtil() {

	}

	/**
	 * Returns the shared instance, creating it the first time it is asked for.
	 */
	public static AnimationUtil getInstance() {
		if (util == null) {
			util = new AnimationUtil();
		}
		return util;
	}

	/**
	 * alphaAnimation
	 * @param startAlpha 
	 * @param endAlpha
	 * @return
	 */
	public Animation newAlphaAnimation(int duration,float startAlpha,float endAlpha){
		// Alpha runs from 0 (fully transparent) to 1 (opaque); for example, 0f to 1f fades a view
		// in over the duration.
		Animation animationAlpha = new AlphaAnimation(startAlpha, endAlpha);
		// Duration is in milliseconds, as Animation.setDuration expects.
		animationAlpha.setDuration(duration);
		// An Animation holds a single listener, so a caller that later calls setAnimationListener
		// replaces this logging one.
		animationAlpha.setAnimationListener(new Animation.AnimationListener() {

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
	 * newScaleAnimation
	 */
	public Animation newScaleAnimation(int duration,float fromX,float toX,float fromY,float toY) {
		// This ScaleAnimation constructor pivots at the view's top-left corner (0,0), so the view
		// grows or shrinks toward that corner; 1.0 means unchanged size.
		Animation animationScale = new ScaleAnimation(fromX, toX, fromY, toY);
		animationScale.setDuration(duration);
		animationScale.setAnimationListener(new Animation.AnimationListener() {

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
	 * newScaleAnimation
	 */

	public Animation newScaleAnimation(final int duration,final float fromX,final float toX,final float fromY,final float toY,final int pivotXType,final float pivotXValue,final int pivotYType,final float pivotYValue) {
		// The pivot types are Animation.ABSOLUTE, RELATIVE_TO_SELF or RELATIVE_TO_PARENT; for
		// example, RELATIVE_TO_SELF with 0.5f on both axes scales around the view's centre.
		Animation animationScale = new ScaleAnimation(fromX, toX, fromY, toY,pivotXType,pivotXValue,pivotYType,pivotYValue);
		animationScale.setDuration(duration);
		animationScale.setAnimationListener(new Animation.AnimationListener() {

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
	 * newTranslateAnimation
	 */
	public Animation newTranslateAnimation(final int duration,final int fromXType,final float fromXValue,final int toXType,final float toXValue,final int fromYType,final float fromYValue,final int toYType,final float toYValue){
		// Each type says how its paired value is read: ABSOLUTE as pixels, RELATIVE_TO_SELF or
		// RELATIVE_TO_PARENT as a multiple of that size. For example, RELATIVE_TO_SELF with
		// toXValue 1.0f moves the view one full width to the right.
		Animation animationTranslate = new TranslateAnimation(fromXType,fromXValue,toXType,toXValue,fromYType,fromYValue,toYType,toYValue);
		animationTranslate.setDuration(duration);
		animationTranslate.setAnimationListener(new Animation.AnimationListener() {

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
	 * Deltas are pixels offset from the view's current position.
	 */
	public Animation newTranslateAnimation(final Animation.AnimationListener listener,final int duration,final float fromXDelta,final float toXDelta,final float fromYDelta,final float toYDelta){
		Animation animationTranslate = new TranslateAnimation(fromXDelta,toXDelta,fromYDelta,toYDelta);
		animationTranslate.setDuration(duration);
		// Fill-after keeps the view drawn at the end offset; without it the view snaps back when
		// the animation ends. The view's layout position itself does not change.
		animationTranslate.setFillAfter(true);
		// Callbacks go only to the caller's listener; this overload does no logging.
		animationTranslate.setAnimationListener(listener);
        return animationTranslate;
	}

	/**
	 * newTranslateAnimation
	 */
	public Animation newTranslateAnimation(final int duration,final float fromXDelta,final float toXDelta,final float fromYDelta,final float toYDelta){
		// Same pixel-delta translation as the listener overload, but with logging callbacks and no
		// fill-after, so the view returns to its start when the animation ends.
		Animation animationTranslate = new TranslateAnimation(fromXDelta,toXDelta,fromYDelta,toYDelta);
		animationTranslate.setDuration(duration);
		animationTranslate.setAnimationListener(new Animation.AnimationListener() {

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
	
	public Animation newRotateAnimation(final int duration,final float fromDegrees,final float toDegrees,final int pivotXType,final float pivotXValue,final int pivotYType,final float pivotYValue){
        // Degrees, with positive values turning clockwise; the pivot type and value pairs are read
        // the same way as for the scale overload.
        Animation animationRotate = new RotateAnimation(fromDegrees,toDegrees,pivotXType,pivotXValue,pivotYType,pivotYValue);
        animationRotate.setDuration(duration);
        animationRotate.setAnimationListener(new Animation.AnimationListener() {
			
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
