/*
 * Builds a fresh AnimationSet on each call for the firework screen: a pop-in and fade-out pair for
 * fireworks, a diagonal sweep for shooting stars, and a show and hide pair for text. Each set is
 * constructed with true, so its child animations share the set's interpolator, and callers can
 * attach their own listener without affecting any other view.
 */
package com.ixrivex.android.activity.main.firework.fireview;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.ixrivex.android.util.AnimationUtil;

public class FireViewAnimation {
	/**
	 * Grows from nothing to 0.9 of full size about the view's centre while fading from transparent
	 * to opaque over 330 ms. FireView starts initAnimationhide when this ends.
	 */
	public static AnimationSet initAnimationshow() {
		AnimationSet set = new AnimationSet(true);
		Animation scaleAnimation = AnimationUtil.getInstance().newScaleAnimation(330, 0.0f, 0.9f, 0.0f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		Animation alphaAnimation = AnimationUtil.getInstance().newAlphaAnimation(330, 0.0f, 1.0f);
		set.addAnimation(scaleAnimation);
		set.addAnimation(alphaAnimation);
		return set;
	}
	
	/**
	 * Picks up at 0.9, where initAnimationshow stopped, and grows to full size while fading out
	 * over 670 ms.
	 */
	public static AnimationSet initAnimationhide() {
		AnimationSet set = new AnimationSet(true);
		Animation scaleAnimation = AnimationUtil.getInstance().newScaleAnimation(670, 0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		Animation alphaAnimation = AnimationUtil.getInstance().newAlphaAnimation(670, 1.0f, 0.0f);
		set.addAnimation(scaleAnimation);
		set.addAnimation(alphaAnimation);
		return set;
	}
	
	public static AnimationSet initshootingStarAnimation(){
		 AnimationSet setting_shootingstar = new AnimationSet(true);

		 // Moves left by one parent width and down by 0.4 parent heights in 480 ms. In a 1080 by
		 // 1920 parent, the image ends 1080 px left of and 768 px below its start.
		 Animation translateAnimation1 = AnimationUtil.getInstance().newTranslateAnimation(480, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.4f);

		 setting_shootingstar.addAnimation(translateAnimation1);

		 return setting_shootingstar;
	}

	/**
	 * Scales from 0 to full size about the centre and fades in, both over 1000 ms.
	 */
	public static AnimationSet initTextAnimationshow() {
		AnimationSet set = new AnimationSet(true);
		Animation scaleAnimation = AnimationUtil.getInstance().newScaleAnimation(1000, 0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		Animation alphaAnimation = AnimationUtil.getInstance().newAlphaAnimation(1000, 0.0f, 1.0f);
		set.addAnimation(scaleAnimation);
		set.addAnimation(alphaAnimation);
		return set;
	}

	/**
	 * Over 480 ms, shrinks to nothing, rises by half the view's own height and fades out. A 100 px
	 * tall view ends 50 px higher.
	 */
	public static AnimationSet initTextAnimationhide() {
		AnimationSet set = new AnimationSet(true);
		Animation scaleAnimation = AnimationUtil.getInstance().newScaleAnimation(480, 1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		Animation translateAnimation1 = AnimationUtil.getInstance().newTranslateAnimation(480, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.5f);
		Animation alphaAnimation = AnimationUtil.getInstance().newAlphaAnimation(480, 1.0f, 0.0f);
		set.addAnimation(scaleAnimation);
		set.addAnimation(translateAnimation1);
		set.addAnimation(alphaAnimation);
		return set;
	}
}
