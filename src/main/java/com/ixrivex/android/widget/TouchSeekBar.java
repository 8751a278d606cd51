/*
 * A SeekBar that refuses touch, so it only shows progress set from code; the constructors just
 * forward to the platform bar.
 */
package com.ixrivex.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class TouchSeekBar extends SeekBar {

    public TouchSeekBar(Context context) {
        super(context);
    }

    public TouchSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public TouchSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Ignores all touch input so the user cannot drag the bar.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for the down event leaves the rest of that gesture to parent views.
        return false;
    }

}
