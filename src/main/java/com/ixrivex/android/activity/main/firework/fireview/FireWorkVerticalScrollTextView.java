/*
 * Shows one line of white text at a time and slides each new line in as the old one slides out,
 * using a TextSwitcher whose two TextViews come from makeView. init registers this view as the
 * factory and installs two Rotate3dAnimation instances, one entering and one leaving, each 1300 ms
 * on an accelerating curve. Despite its name, Rotate3dAnimation only moves the view vertically
 * through a Camera, by one full switcher height. next reinstalls those two animations if other
 * code swapped them out; the text itself changes only through TextSwitcher's own text calls.
 */
package com.ixrivex.android.activity.main.firework.fireview;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public class FireWorkVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private Rotate3dAnimation mInUp;
    private Rotate3dAnimation mOutUp;
    private Context mContext;
    
    public FireWorkVerticalScrollTextView(Context context) {
        this(context, null);
    }
	
    public FireWorkVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }
    
    private void init() {
    	// setFactory has to come first, because TextSwitcher calls makeView to create its child
    	// views when the factory is set.
    	this.setFactory(this);
        mInUp  = createAnim(true, true);
        mOutUp = createAnim(false, true);
        setInAnimation(mInUp);
        setOutAnimation(mOutUp);
    }
    
    /**
     * Both instances are built with turnUp true, so the direction is +1 for entering and leaving
     * alike. setFillAfter(false) returns each child to its untransformed position after the
     * animation.
     */
    private Rotate3dAnimation createAnim(boolean turnIn, boolean turnUp) {
        final Rotate3dAnimation rotation = new Rotate3dAnimation(turnIn, turnUp);
        rotation.setDuration(1300);
        rotation.setFillAfter(false);
        rotation.setInterpolator(new AccelerateInterpolator());
        return rotation;
    }
    
    class Rotate3dAnimation extends Animation {
        private final boolean mTurnIn;
        private final boolean mTurnUp;
        private Camera mCamera;
        private float mCenterX;
        private float mCenterY;
        
        public Rotate3dAnimation(boolean turnIn, boolean turnUp) {
            mTurnIn = turnIn;
            mTurnUp = turnUp;
        }
        
        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            mCamera = new Camera();
            // Animation has no getWidth or getHeight, so these calls resolve to the enclosing
            // switcher's size at the moment initialize runs. mCenterY is the full height, not half
            // of it.
            mCenterY = getHeight();
            mCenterX = getWidth();
        }
        
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            final float centerX = mCenterX;
            final float centerY = mCenterY;
            final Camera camera = mCamera;
            final int derection = mTurnUp ? 1 : -1;
            
            final Matrix matrix = t.getMatrix();
            camera.save();
            // With a 40 px tall switcher, the entering view's offset runs from -40 at time 0 to 0
            // at time 1. The leaving view's offset runs from 0 to 40, so both views move the same
            // way and are always one height apart.
            if (mTurnIn) {
                camera.translate(0.0f, derection * mCenterY * (interpolatedTime - 1.0f), 0.0f);
            } else {
                camera.translate(0.0f, derection * mCenterY * (interpolatedTime), 0.0f);
            }
            camera.getMatrix(matrix);
            camera.restore();
            // Shifts the camera transform so it is applied about the point (mCenterX, mCenterY)
            // rather than the view's origin.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }

	@Override
	public View makeView() {
		TextView textView = new TextView(mContext);
		textView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		textView.setTextSize(13f);
        // This call replaces the gravity set by the first setGravity, so the left flag is dropped
        // and the text is only centred vertically. setTextSize(13f) is in sp, and setLineSpacing
        // adds 2.5 px per line.
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setEllipsize(TextUtils.TruncateAt.END);
		textView.setTextColor(Color.WHITE);
		textView.setLineSpacing(2.5f, 1f);
		return textView;
	}
	
	/**
	 * Only restores the up-moving animations; it changes no text. The text switch happens when
	 * setText or setCurrentText is called.
	 */
	public void next() {
        if (getInAnimation() != mInUp) {
            setInAnimation(mInUp);
        }
        if (getOutAnimation() != mOutUp) {
            setOutAnimation(mOutUp);
        }
	}
}
