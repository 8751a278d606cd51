/*
 * A ViewPager that keeps its parent from intercepting touches, and hands the gesture back when the
 * drag is more vertical than horizontal or began within 100 pixels of its left edge. Its fields
 * carry one gesture from ACTION_DOWN through each ACTION_MOVE.
 */
package com.ixrivex.android.activity.main.feedad;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class StrokeViewPager extends ViewPager {

    private float xDistance, yDistance, xLast, yLast;
    private float xDown, mLeft;

    public StrokeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public StrokeViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Claimed on every event, so the parent cannot take the gesture before a move decides.
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                xDown = ev.getX();
                mLeft = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();

                // Absolute steps are summed, so a zigzag counts in full: x moves of +10 then -10
                // give xDistance 20.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                // mLeft is the x of ACTION_DOWN in view pixels.
                if (mLeft < 100 || xDistance < yDistance) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }


        return super.dispatchTouchEvent(ev);
    }
}
