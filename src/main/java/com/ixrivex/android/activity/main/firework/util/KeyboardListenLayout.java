package com.ixrivex.android.activity.main.firework.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout of the firework page that reports the soft keyboard: when the window resizes for the
 * keyboard, the layout shrinks (keyboard shown) or grows back (keyboard hidden), and the listener
 * hears which it was together with the new and old heights.
 */
public class KeyboardListenLayout extends RelativeLayout {

    public interface onSizeChangedListener {
        void onChanged(boolean showKeyboard, int h, int oldh);
    }

    private onSizeChangedListener onSizeChangedListener;

    public KeyboardListenLayout(Context context) {
        super(context);
    }

    public KeyboardListenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardListenLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSizeChangedListener(onSizeChangedListener listener) {
        this.onSizeChangedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first layout (oldh == 0) is no keyboard change.
        if (onSizeChangedListener != null && oldh != 0 && h != oldh) {
            onSizeChangedListener.onChanged(h < oldh, h, oldh);
        }
    }
}
