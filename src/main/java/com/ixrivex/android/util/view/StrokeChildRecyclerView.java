/*
 * RecyclerView that decides, for each gesture, whether its parent may take over the touch. It
 * keeps horizontal drags and hands vertical ones, or ones starting near the left edge, back to the
 * parent.
 */
package com.ixrivex.android.util.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class StrokeChildRecyclerView extends RecyclerView {
	private float xLast;
	private float yLast;
	private float xDown;
	private float xDistance;
	private float yDistance;
	private float mLeft;

	public StrokeChildRecyclerView(Context context) {
		super(context);
	}

	public StrokeChildRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// Blocking the parent first on every event keeps it from taking the gesture before a move
		// has been judged.
		getParent().requestDisallowInterceptTouchEvent(true);

		switch (ev.getAction()) {

		case MotionEvent.ACTION_DOWN:

			yDistance = xDistance = 0.0f;

			xLast = ev.getX();
			yLast = ev.getY();

			xDown = ev.getX();

			mLeft = ev.getX();
			break;

		case MotionEvent.ACTION_MOVE:

			final float curX = ev.getX();
			final float curY = ev.getY();

			xDistance += Math.abs(curX - xLast);
			yDistance += Math.abs(curY - yLast);
			xLast = curX;
			yLast = curY;

			// For example, a touch that goes down at x 50 always lets the parent intercept, while
			// one that goes down at x 300 and has moved 40 across and 10 down keeps the touch.
			if (mLeft < 100 || xDistance < yDistance) {
				getParent().requestDisallowInterceptTouchEvent(false);
			} else {
				getParent().requestDisallowInterceptTouchEvent(true);

			}
		}

		return super.dispatchTouchEvent(ev);
	}
}
