/*
 * A view that draws one line of text in its own paint and, on each change, animates a progress
 * value from 0 to 1 over 350 ms. onDraw pairs the old and new characters from the right end and
 * slides each changed pair up by that progress inside the padded clip. The two strings decide the
 * measured width, so a change in width requests a new layout.
 */
package com.ixrivex.android.widget.ticker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Shows a short text (a number) and, when it changes, rolls each changed character up: the old
 * one leaves at the top while the new one comes in from below.
 */
public class TickerView extends View {
    private static final long ANIMATION_DURATION = 350;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private String mOldText = "";
    /**
     * A value of 1 means no roll is running, and onDraw then draws the current text in place.
     */
    private float mProgress = 1f;
    private ValueAnimator mAnimator;

    public TickerView(Context context) {
        this(context, null);
    }

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        String newText = text == null ? "" : text;
        // Null counts as empty, and setting the same text again returns before any animation
        // restarts.
        if (newText.equals(mText)) {
            return;
        }
        // The roll starts from the last text set, so a change during an unfinished roll drops the
        // text that was still rolling out.
        mOldText = mText;
        mText = newText;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // The roll needs room for the wider of both strings, and onMeasure measures both, so
        // layout is requested only when their widths differ.
        boolean widthChanged = mPaint.measureText(mOldText) != mPaint.measureText(mText);
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        // At 0 the old text sits on the baseline and the new text sits one line lower, outside the
        // clip, so the first frame shows no jump.
        mProgress = 0f;
        mAnimator.start();
        if (widthChanged) {
            requestLayout();
        }
        invalidate();
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setTextSize(float px) {
        mPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Taking the larger width keeps a shorter new text from cutting off the old one while it
        // rolls out.
        int width = (int) Math.ceil(Math.max(mPaint.measureText(mText), mPaint.measureText(mOldText))) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        // This centres the line inside the padding: with height 60, no padding, a line height of
        // 20 and an ascent of -16, the baseline is 20 + 16 = 36.
        float baseline = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - lineHeight) / 2f - fm.ascent;
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // Characters are lined up from the right, so digits of equal place roll together.
        int length = Math.max(mText.length(), mOldText.length());
        float x = getWidth() - getPaddingRight();
        for (int i = 0; i < length; i++) {
            // A 0 char marks a position the shorter string lacks. From "99" to "100", position 2
            // has a new '1' and no old char, so only the '1' is drawn, rolling in.
            char newChar = charFromEnd(mText, i);
            char oldChar = charFromEnd(mOldText, i);
            float charWidth = Math.max(newChar == 0 ? 0 : mPaint.measureText(String.valueOf(newChar)),
                    oldChar == 0 ? 0 : mPaint.measureText(String.valueOf(oldChar)));
            x -= charWidth;
            if (newChar == oldChar || mProgress >= 1f) {
                if (newChar != 0) {
                    canvas.drawText(String.valueOf(newChar), x, baseline, mPaint);
                }
            } else {
                // At progress 0.5 with a line height of 20, the old char is drawn 10 px above the
                // baseline and the new one 10 px below it.
                float offset = lineHeight * mProgress;
                if (oldChar != 0) {
                    canvas.drawText(String.valueOf(oldChar), x, baseline - offset, mPaint);
                }
                if (newChar != 0) {
                    canvas.drawText(String.valueOf(newChar), x, baseline + lineHeight - offset, mPaint);
                }
            }
        }
        canvas.restore();
    }

    private static char charFromEnd(String text, int index) {
        int i = text.length() - 1 - index;
        return i >= 0 ? text.charAt(i) : 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
            // Progress is reset to 1 so that a view attached again draws its text settled, not
            // stuck halfway.
            mProgress = 1f;
        }
    }
}
