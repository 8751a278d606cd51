/*
 * Draws a circular progress indicator: a faint full ring, a red arc from the top over a given
 * number of degrees, and centred text. update stores the values and requests a redraw, and onDraw
 * recomputes the square drawing area from the current size each time. The angle is not clamped
 * here, so callers keep it within 0..360.
 */
package com.ixrivex.android.activity.main.sprite.widget.protect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixrivex.android.R;

/**
 * 守护进度圆环：弧度 0..360，中间显示百分比文字。
 */
public class IdolSpriteViewProtectProgress extends View {

    private int angle;
    private String text = "";
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public IdolSpriteViewProtectProgress(Context context) {
        this(context, null);
    }

    public IdolSpriteViewProtectProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke widths and text size are in dp scaled by density; for example, 4dp at density 2.0
        // gives an 8px stroke.
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        // Black at alpha 0x33, about 20% opacity, forms the unfilled track beneath the arc.
        ringPaint.setColor(0x33000000);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(4 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(getResources().getColor(R.color.idol_normal_color_red));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    /**
     * @param angle the filled part of the ring in degrees, 0..360
     * @param text  shown in the middle, e.g. "75%"
     */
    public void update(int angle, String text) {
        this.angle = angle;
        // Null text becomes empty, so onDraw never passes null to drawText.
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = ringPaint.getStrokeWidth();
        // Subtracting the stroke keeps half the stroke inside the view on each side. For a 100x80
        // view with an 8px stroke, size is 72, left 14 and top 4, so the stroke spans 0..80
        // vertically.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // -90 degrees is twelve o'clock, and the arc sweeps clockwise; an angle of 270 fills three
        // quarters.
        canvas.drawArc(oval, -90, angle, false, arcPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline down until the glyphs sit centred on the middle line.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
