/*
 * Draws a centred row of short horizontal bars, one per page, plus a brighter bar at the current
 * page. The pager's scroll and selection callbacks move currentIndex and offset, and onDraw places
 * the bright bar between two slots by that fraction. Sizes are fixed in dp at construction,
 * onMeasure asks for the row's width plus padding, and taps are mapped back to a bar index with
 * the same geometry used for drawing.
 */
package com.ixrivex.android.activity.main.rankdetail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.ixrivex.android.util.ViewUtil;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * 轮播图指示器：每页一条短线，当前页的线用 circleColor，其余为半透明。
 *
 * A navigator for MagicIndicator. With followTouch the highlight slides with the pager's scroll;
 * without it, it moves when a page is selected. Tapping a line reports its index to the
 * OnCircleClickListener.
 */
public class LineNavigator extends View implements IPagerNavigator {

    private int circleCount;
    private int circleColor = Color.WHITE;
    private boolean followTouch = true;
    private OnCircleClickListener circleClickListener;

    private int currentIndex;
    private float offset;
    /**
     * Bars are 12dp by 2dp with 4dp between them; one step from a bar to the next is width plus
     * spacing.
     */
    private final int lineWidth;
    private final int lineHeight;
    private final int lineSpacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineNavigator(Context context) {
        super(context);
        lineWidth = ViewUtil.dipToPx(context, 12);
        lineHeight = ViewUtil.dipToPx(context, 2);
        lineSpacing = ViewUtil.dipToPx(context, 4);
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        this.circleClickListener = circleClickListener;
    }

    private float startX() {
        // For 3 bars of 12px with 4px gaps the row is 36 + 8 = 44px; in a 100px view without
        // padding it starts at (100 - 44) / 2 = 28.
        int total = circleCount * lineWidth + Math.max(circleCount - 1, 0) * lineSpacing;
        return (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f + getPaddingLeft();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width depends on circleCount, which is why notifyDataSetChanged asks for a new
        // layout.
        int width = circleCount * lineWidth + Math.max(circleCount - 1, 0) * lineSpacing + getPaddingLeft() + getPaddingRight();
        int height = lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circleCount <= 0) {
            return;
        }
        float left = startX();
        float top = (getHeight() - lineHeight) / 2f;
        paint.setColor(circleColor);
        // Set after setColor, so the alpha of circleColor itself is replaced: 0x66 draws the idle
        // bars at about 40% opacity.
        paint.setAlpha(0x66);
        for (int i = 0; i < circleCount; i++) {
            float x = left + i * (lineWidth + lineSpacing);
            canvas.drawRect(x, top, x + lineWidth, top + lineHeight, paint);
        }
        paint.setAlpha(0xFF);
        // offset moves the bar between slots: index 1 with offset 0.5 draws it 1.5 steps right of
        // the first bar.
        float x = left + (currentIndex + offset) * (lineWidth + lineSpacing);
        canvas.drawRect(x, top, x + lineWidth, top + lineHeight, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (circleClickListener == null || circleCount <= 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Half the spacing is added so each gap is split between its two bars: with a 16px
            // step, a tap 13px right of the start gives 15 / 16 → 0 and one 14px right gives 16 /
            // 16 → 1. The cast truncates toward zero, so a tap a little left of the row still maps
            // to 0.
            int index = (int) ((event.getX() - startX() + lineSpacing / 2f) / (lineWidth + lineSpacing));
            if (index >= 0 && index < circleCount) {
                circleClickListener.onClick(index);
            }
        }
        // The whole gesture is consumed once a listener is set, which is what lets ACTION_UP reach
        // this view.
        return true;
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // Keeps the index within the new count; offset is cleared so no half-step from an earlier
        // scroll remains.
        if (currentIndex >= circleCount) {
            currentIndex = 0;
        }
        offset = 0;
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The modulo lets the pager have more pages than bars. On the last bar the scroll is not
        // followed, since the bright bar would slide past the end of the row; onPageSelected sets
        // the index once the page settles.
        if (followTouch && circleCount > 0 && position % circleCount < circleCount - 1) {
            currentIndex = position % circleCount;
            offset = positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (circleCount <= 0) {
            return;
        }
        currentIndex = position % circleCount;
        offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
