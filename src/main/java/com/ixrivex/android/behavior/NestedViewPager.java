/*
 * ViewPager that tells its parent, on each move of a touch gesture, whether the parent may
 * intercept. Mostly horizontal motion beyond the touch slop keeps the gesture in the pager, and
 * mostly vertical motion hands it back. Every event is then passed on to the normal ViewPager
 * dispatch.
 */
package com.ixrivex.android.behavior;

import android.content.Context;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 嵌套的ViewPager
 * <p>
 * 横向滑动时禁止父容器拦截事件，纵向滑动时允许父容器拦截
 */

public class NestedViewPager extends ViewPager implements NestedScrollingChild {
    /**
     * Raw screen coordinates of the previous MOVE. They start at -1 and are reset on DOWN, so
     * a gesture's first MOVE measures from its own down point.
     */
    int lastX = -1, lastY = -1;

    public NestedViewPager(Context context) {
        super(context);
    }

    public NestedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        int dealtX = 0;
        int dealtY = 0;

        // 距离阈值
        int touchSlop = ViewConfiguration.getTouchSlop();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // The deltas are locals reset on each event, so each decision rests only on the
                // motion since the previous MOVE, not on the whole gesture.
                dealtX += Math.abs(x - lastX);
                dealtY += Math.abs(y - lastY);
                // With a slop of 8: a move of 12 across and 3 down disallows interception, while 4
                // across and 10 down allows it again. Moves within the slop change nothing, and
                // equal deltas favour the pager.
                if (dealtX > touchSlop && dealtX >= dealtY) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dealtY > touchSlop && dealtY > dealtX) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                lastX = x;
                lastY = y;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
