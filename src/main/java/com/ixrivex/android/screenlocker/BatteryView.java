/*
 * Draws a white battery icon inside the padding. A stroked body ends in a filled cap on the right,
 * and an inner bar's width is proportional to power.
 */
package com.ixrivex.android.screenlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Battery icon of the lock screen: an outline with a cap, filled to the power (0-100) last set.
 */
public class BatteryView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * The default is 100, so the icon shows full until setPower is called.
     */
    private int power = 100;

    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPower(int power) {
        // Out-of-range values are clamped, for example 150 becomes 100 and -5 becomes 0.
        // invalidate schedules a redraw with the new fill.
        this.power = Math.max(0, Math.min(100, power));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is 2 dp converted to pixels, so its thickness is the same on every screen
        // density.
        float stroke = 2 * getResources().getDisplayMetrics().density;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn before layout, or when the padding leaves no room.
        if (width <= 0 || height <= 0) {
            return;
        }
        // The cap takes 1/12 of the inner width and sits on the right.
        float capWidth = width / 12;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        paint.setColor(Color.WHITE);
        // outline
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        // The rectangle is inset by half the stroke so the whole outline stays inside the bounds.
        rect.set(left + stroke / 2, top + stroke / 2, left + width - capWidth - stroke / 2, top + height - stroke / 2);
        canvas.drawRect(rect, paint);
        // cap
        paint.setStyle(Paint.Style.FILL);
        // The cap covers the middle half of the height.
        rect.set(left + width - capWidth, top + height / 4, left + width, top + height * 3 / 4);
        canvas.drawRect(rect, paint);
        // level
        float inner = stroke * 2;
        // The bar is inset by two strokes on each side. For example, with density 1, width 120 and
        // cap 10, fullWidth is 120 - 10 - 8 = 102, and power 50 draws a 51 px bar.
        float fullWidth = width - capWidth - inner * 2;
        rect.set(left + inner, top + inner, left + inner + fullWidth * power / 100f, top + height - inner);
        canvas.drawRect(rect, paint);
    }
}
