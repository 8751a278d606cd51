/*
 * Shows a drawable under a matrix composed of two parts. baseMatrix fits and centers the image in
 * the view. suppMatrix holds the user's zoom and pan. applyMatrix multiplies them into drawMatrix
 * after every gesture, size change or new drawable. Zoom is kept between 1 (fitted) and 3 times
 * fitted. Double tap toggles between fitted and 2 times fitted, and dragging works only while
 * zoomed.
 */
package com.ixrivex.android.support.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片：图片居中适配显示，双指缩放、拖动，双击在原大与放大之间切换
 */
public class PhotoView extends ImageView {

	private static final float MAX_SCALE = 3.0f;
	private static final float DOUBLE_TAP_SCALE = 2.0f;

	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PhotoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// setImageMatrix has a visible effect only with ScaleType.MATRIX.
		super.setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float scale = getScale();
				float factor = detector.getScaleFactor();
				// Zooming in is allowed only below the maximum and zooming out only above 1. At
				// scale 3 a factor of 1.1 is ignored, while 0.9 gives 2.7.
				if ((scale < MAX_SCALE || factor < 1f) && (scale > 1f || factor > 1f)) {
					// The target is clamped and the ratio is applied around the fingers. At scale
					// 2.8 with factor 1.2 the target is 3, so the matrix is scaled by 3/2.8.
					float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
					suppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
					applyMatrix();
				}
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// Returning false when the image is not zoomed leaves the drag unhandled here.
				if (getScale() > 1f) {
					suppMatrix.postTranslate(-distanceX, -distanceY);
					applyMatrix();
					return true;
				}
				return false;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				float scale = getScale();
				// Any zoom or pan is dropped first. At fitted size the image then zooms to 2
				// around the tap; otherwise it returns to fitted.
				suppMatrix.reset();
				if (scale <= 1f) {
					suppMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
				}
				applyMatrix();
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				// Single taps are confirmed only after the double-tap timeout, so a double tap
				// does not also click.
				return performClick();
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getDrawable() == null) {
			return super.onTouchEvent(event);
		}
		boolean handled = scaleDetector.onTouchEvent(event);
		// The gesture detector runs before the || short-circuit, so it sees every event even when
		// the scale detector handled it.
		handled = gestureDetector.onTouchEvent(event) || handled;
		// while zoomed in, keep the pager from taking the drag
		if (getParent() != null) {
			// This is re-evaluated on every event, so the parent may intercept again once the
			// image is back to fitted size.
			getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
		}
		return handled || super.onTouchEvent(event);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// ImageView's constructor can call this before this class's fields are initialized, and
		// suppMatrix is still null then.
		if (suppMatrix == null) {
			return;
		}
		suppMatrix.reset();
		updateBaseMatrix();
	}

	@Override
	protected boolean setFrame(int l, int t, int r, int b) {
		boolean changed = super.setFrame(l, t, r, b);
		if (changed) {
			// The fit depends on the view size, so it is recomputed whenever the frame changes.
			updateBaseMatrix();
		}
		return changed;
	}

	/**
	 * The zoom is read from suppMatrix alone, so 1 means fitted. Only uniform scales and
	 * translations are applied, so the X scale stands for both axes.
	 */
	private float getScale() {
		float[] values = new float[9];
		suppMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	private void updateBaseMatrix() {
		Drawable drawable = getDrawable();
		int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
		baseMatrix.reset();
		if (drawable != null && viewWidth > 0 && viewHeight > 0
				&& drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
			// For example, a 1080x1920 view and a 2160x1440 image give min(0.5, 1.333) = 0.5. That
			// draws 1080x720 and shifts it down by 600 to center it.
			float scale = Math.min((float) viewWidth / drawable.getIntrinsicWidth(),
					(float) viewHeight / drawable.getIntrinsicHeight());
			baseMatrix.postScale(scale, scale);
			baseMatrix.postTranslate((viewWidth - drawable.getIntrinsicWidth() * scale) / 2f,
					(viewHeight - drawable.getIntrinsicHeight() * scale) / 2f);
		}
		applyMatrix();
	}

	private void applyMatrix() {
		// Applying base first means suppMatrix scales and pans in view coordinates, where the
		// touch focus points are measured.
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		setImageMatrix(drawMatrix);
	}
}
