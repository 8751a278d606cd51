/*
 * A FrameLayout whose last child, the foreground, is dragged horizontally with ViewDragHelper
 * between left 0 (closed) and minus the first child's width (open), the first child being pinned
 * to the right edge in onLayout. The open flag is set as soon as a move is decided, but onOpened
 * and onClosed reach the state listener only once the foreground rests at its target: right away
 * for a non-smooth open or close, otherwise from computeScroll after settling. beforeOpen is sent
 * when a drag captures a closed row or open() is called on one, and taps on the foreground are
 * reported as onForegroundViewClick.
 */
package com.ixrivex.android.util.slide;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * List row that slides open: its first child is the background (e.g. a delete button, at the right),
 * its last child the foreground. Dragging the foreground to the left uncovers the background; a
 * fling or a drag past half of it opens the row, anything else closes it.
 */
public class SlideTouchView extends FrameLayout implements ISlide {

    private final ViewDragHelper dragHelper;
    private SlideStateListener<ISlide> stateListener;
    private boolean open;
    private int position;

    public SlideTouchView(Context context) {
        this(context, null);
    }

    public SlideTouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    @Override
    public View getForegroundView() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    @Override
    public View getBackgroundView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    /**
     * Horizontal travel of the foreground, which is the background's width; it is 0 when there are
     * fewer than two children, and 0 also blocks capture in tryCaptureView.
     */
    private int range() {
        View background = getBackgroundView();
        return background == null ? 0 : background.getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View background = getBackgroundView();
        if (background != null) {
            int w = background.getMeasuredWidth();
            int h = background.getMeasuredHeight();
            // Pins the background to the right edge at its measured size, whatever gravity
            // FrameLayout gave it; in a 400-wide row a 120-wide background spans 280 to 400.
            background.layout(right - left - w, 0, right - left, h);
        }
        View foreground = getForegroundView();
        if (foreground != null && open) {
            // FrameLayout has just laid the foreground back at its normal place, so an open row is
            // shifted again; offsetting by the difference from the current left lands it exactly
            // on -range().
            foreground.offsetLeftAndRight(-range() - foreground.getLeft());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setOnSlideStateListener(SlideStateListener onSlideStateListener) {
        this.stateListener = onSlideStateListener;
    }

    @Override
    public void open(boolean... smoothOpen) {
        View foreground = getForegroundView();
        if (foreground == null) {
            return;
        }
        // beforeOpen is sent only on a change from closed, so opening a row that is already open
        // does not close the others again.
        if (stateListener != null && !open) {
            stateListener.beforeOpen(this);
        }
        // No argument, or a first argument of true, means animate; open(false) jumps straight
        // there.
        boolean smooth = smoothOpen == null || smoothOpen.length == 0 || smoothOpen[0];
        moveTo(foreground, -range(), smooth);
        open = true;
        // A smooth open reports onOpened from computeScroll once the slide finishes.
        if (!smooth && stateListener != null) {
            stateListener.onOpened(this);
        }
    }

    @Override
    public void close(boolean... smoothClose) {
        View foreground = getForegroundView();
        // open is cleared before the null check, so the flag is reset even for a row without a
        // foreground.
        boolean wasOpen = open;
        open = false;
        if (foreground == null) {
            return;
        }
        boolean smooth = smoothClose == null || smoothClose.length == 0 || smoothClose[0];
        moveTo(foreground, 0, smooth);
        // onClosed is sent only when the row really was open, so closing a closed row reports
        // nothing.
        if (!smooth && wasOpen && stateListener != null) {
            stateListener.onClosed(this);
        }
    }

    private void moveTo(View foreground, int left, boolean smooth) {
        // smoothSlideViewTo returns false when the view is already at the target, so that case
        // falls through to a direct offset of zero after any settle in progress is aborted.
        if (smooth && dragHelper.smoothSlideViewTo(foreground, left, foreground.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            foreground.offsetLeftAndRight(left - foreground.getLeft());
        }
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public int getPostion() {
        return position;
    }

    @Override
    public void setPostion(int position) {
        this.position = position;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getForegroundView() == null) {
            return super.onInterceptTouchEvent(ev);
        }
        // Intercepting hands the rest of the gesture to onTouchEvent, where the drag helper moves
        // the foreground.
        boolean intercept = dragHelper.shouldInterceptTouchEvent(ev);
        // A foreground that takes taps itself (the rows' root has a click listener) keeps them from
        // onTouchEvent: a tap that ends on it without a drag is reported here.
        View foreground = getForegroundView();
        if (!intercept && ev.getActionMasked() == MotionEvent.ACTION_UP && stateListener != null
                && ev.getX() >= foreground.getLeft() && ev.getX() < foreground.getRight()) {
            stateListener.onForegroundViewClick(this, foreground);
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getForegroundView() == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Once the foreground has moved off 0 during a move, the parent (such as the list) is told
        // not to take the gesture over for scrolling.
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null
                && getForegroundView().getLeft() != 0) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Returning true keeps this view receiving the rest of the gesture, so the drag helper
        // sees every event.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling advances the slide one frame; while it returns true another frame is
        // requested.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (stateListener != null && dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            View foreground = getForegroundView();
            if (foreground != null) {
                // When idle, the listener hears onOpened or onClosed only if the foreground sits
                // exactly where the open flag says it should. This runs on every redraw, so the
                // listener can hear the same state again; the adapter's set absorbs repeats.
                if (open && foreground.getLeft() == -range()) {
                    stateListener.onOpened(this);
                } else if (!open && foreground.getLeft() == 0) {
                    stateListener.onClosed(this);
                }
            }
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the foreground can be dragged, and only when there is a background to uncover.
            return child == getForegroundView() && range() > 0;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Reports clamping whenever the drag asks to go past either end, before the position
            // is bounded.
            if (stateListener != null && (left < -range() || left > 0)) {
                stateListener.clamping(SlideTouchView.this);
            }
            // Keeps left within -range() to 0; with a range of 120, a request for -150 gives -120
            // and one for 30 gives 0.
            return Math.max(-range(), Math.min(0, left));
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range lets ViewDragHelper treat horizontal motion as a drag it may
            // capture.
            return range();
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            if (!open && stateListener != null) {
                stateListener.beforeOpen(SlideTouchView.this);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int left = releasedChild.getLeft();
            // A leftward fling (negative velocity) opens the row and a rightward one closes it.
            // With no velocity the row opens past half its range: with a range of 120 the
            // threshold is -60, so a release at -70 opens and one at -50 closes.
            boolean toOpen = xvel < 0 || (xvel == 0 && left < -range() / 2);
            if (left == 0 && xvel == 0) {
                // A tap rather than a drag.
                if (stateListener != null) {
                    stateListener.onForegroundViewClick(SlideTouchView.this, releasedChild);
                }
                // Left 0 is the closed position, so the flag is brought in line with it.
                open = false;
                return;
            }
            open = toOpen;
            // Settling is finished frame by frame in computeScroll, which then reports onOpened or
            // onClosed.
            dragHelper.settleCapturedViewAt(toOpen ? -range() : 0, releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SlideTouchView.this);
        }
    }
}
