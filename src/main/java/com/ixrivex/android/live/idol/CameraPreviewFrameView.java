/*
 * A GL surface view that turns touches into two callbacks: a single tap passed on as it came, and
 * a pinch turned into a zoom value that is clamped to 0..1 and builds up across pinches in
 * mZoomFactor. Without a listener, both gestures are reported as not handled.
 */
package com.ixrivex.android.live.idol;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * The camera preview of the streamer's live room. A single tap (to focus) and a pinch (to zoom)
 * are passed to the listener; the zoom is given as a factor from 0 (no zoom) to 1 (full zoom),
 * kept between pinches.
 */
public class CameraPreviewFrameView extends GLSurfaceView {

    public interface Listener {
        boolean onSingleTapUp(MotionEvent e);

        boolean onZoomValueChanged(float factor);
    }

    private Listener mListener;
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;
    private float mZoomFactor = 0f;

    public CameraPreviewFrameView(Context context) {
        super(context);
        initialize(context);
    }

    public CameraPreviewFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    private void initialize(Context context) {
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return mListener != null && mListener.onSingleTapUp(e);
            }
        });
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each scale event adds how far its factor is from 1. At 0.3, an event with factor
                // 1.1 gives 0.4, and one with factor 0.5 gives -0.2, which the next line clamps to
                // 0.
                mZoomFactor += detector.getScaleFactor() - 1f;
                mZoomFactor = Math.max(0f, Math.min(1f, mZoomFactor));
                return mListener != null && mListener.onZoomValueChanged(mZoomFactor);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees an event only when the gesture detector did not handle it, as
        // when the listener consumed a tap.
        if (!mGestureDetector.onTouchEvent(event)) {
            return mScaleDetector.onTouchEvent(event);
        }
        return true;
    }
}
