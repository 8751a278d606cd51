/*
 * Draws a horizontal progress bar as two rounded rectangles. The track spans the padded width, and
 * a fill from the left covers progress percent of it. setProgress clamps the value and triggers a
 * redraw. onMeasure defaults the height to 6 dp and takes the width from the parent. onDraw uses
 * half the height as the corner radius.
 */
package com.ixrivex.android.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The sprite's level bar: a rounded track filled from the left by progress percent (0..100) of
 * the way to the next level.
 */
public class IdolSpriteLevelProgressBar extends View {

    /**
     * The full scale of progress; the fill width is width * progress / MAX.
     */
    private static final int MAX = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int trackColor = Color.parseColor("#33FFFFFF");
    private int progressColor = Color.parseColor("#FFD24B");
    /**
     * Kept within 0..100 by setProgress.
     */
    private int progress;

    public IdolSpriteLevelProgressBar(Context context) {
        this(context, null);
    }

    public IdolSpriteLevelProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdolSpriteLevelProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the progress in percent, kept within 0..100. */
    public void setProgress(int progress) {
        // Clamps out-of-range values, e.g. 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 6 dp but honours an exact or smaller height from the parent; the width fills
        // what the parent offers.
        int height = resolveSize((int) (6 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Skips drawing when padding leaves no area.
        if (width <= 0 || height <= 0) {
            return;
        }
        // Half the height gives fully round ends.
        float radius = height / 2f;
        rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        paint.setColor(trackColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // At 0 only the track is drawn.
        if (progress > 0) {
            // The fill is never narrower than its height, so a small value still shows a round
            // cap, e.g. width 200, height 6 and progress 2 give 4, raised to 6.
            rect.right = rect.left + Math.max(height, width * progress / MAX);
            paint.setColor(progressColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
