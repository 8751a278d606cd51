/*
 * Draws a circular progress ring: onDraw strokes a full circle in the ring colour, then an arc in
 * the progress colour that starts at 12 o'clock and sweeps clockwise by 360·progress/max degrees.
 * Every setter stores its value and calls postInvalidate, which schedules a redraw on the UI
 * thread, so the next onDraw reads the new fields. setMax and setProgress are synchronized on the
 * view.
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
 * A round progress indicator: a ring in the circle colour with an arc in the progress colour
 * over it, from the top clockwise, covering progress/max of the ring. setProgress may be called
 * from any thread.
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int roundColor = Color.parseColor("#80000000");
    private int roundProgressColor = Color.WHITE;
    private float roundWidth;
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The default stroke is 3 dp in pixels, e.g. 6 px at density 2.
        roundWidth = 3 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
    }

    public synchronized void setMax(int max) {
        this.max = max;
        postInvalidate();
    }

    /** Sets the progress, kept within 0..max. */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        postInvalidate();
    }

    public void setCricleColor(int cricleColor) {
        this.roundColor = cricleColor;
        postInvalidate();
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.roundProgressColor = cricleProgressColor;
        postInvalidate();
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = Math.min(getWidth(), getHeight()) / 2f;
        // Pulling the radius in by half the stroke keeps the whole stroke inside the view: a
        // 100x60 view with a 6 px stroke gives centre 30 and radius 27.
        float radius = centre - roundWidth / 2f;
        // A stroke at least as wide as the smaller side leaves no ring to draw.
        if (radius <= 0) {
            return;
        }
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        oval.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        paint.setColor(roundProgressColor);
        if (max > 0) {
            // -90 degrees is 12 o'clock, so progress 25 of max 100 sweeps 90 degrees to 3 o'clock.
            // The max > 0 check keeps a zero max from dividing by zero.
            canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        }
    }
}
