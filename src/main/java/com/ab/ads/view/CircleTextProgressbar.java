package com.ab.ads.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A round text label (e.g. "skip") with a progress ring that CountdownTask moves by one step every
 * duration / 100 ms, up in COUNT mode and down in COUNT_BACK mode, reporting each step to the
 * progress listener under the bar's tag.
 */
public class CircleTextProgressbar extends TextView {
    public enum ProgressType {
        COUNT,
        COUNT_BACK
    }

    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }

    ProgressType mode = ProgressType.COUNT_BACK;
    int progress = 100;
    long duration = 3000;
    int tag;
    OnCountdownProgressListener progressListener;
    final Runnable updateTask = new CountdownTask(this);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        ringPaint.setColor(Color.WHITE);
    }

    /** Clamps a value that left 0..100 back to the range. */
    int resolveProgress(int value) {
        return value > 100 ? 100 : (value < 0 ? 0 : value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringPaint.getStrokeWidth() / 2;
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(bounds, -90, 360f * progress / 100, false, ringPaint);
    }
}
