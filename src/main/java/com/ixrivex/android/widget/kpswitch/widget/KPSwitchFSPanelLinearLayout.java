package com.ixrivex.android.widget.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The panel that holds the keyboard's place at the bottom of a full-screen page, where the window
 * is not resized for the keyboard: while the keyboard shows, the panel is visible and as tall as
 * the keyboard, so the content above stays in view; when it goes, the panel goes too. KeyboardUtil
 * tells it when the keyboard comes and goes.
 */
public class KPSwitchFSPanelLinearLayout extends LinearLayout {
    private boolean mKeyboardShowing;

    public KPSwitchFSPanelLinearLayout(Context context) {
        super(context);
    }

    public KPSwitchFSPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isKeyboardShowing() {
        return mKeyboardShowing;
    }

    /** Called by KeyboardUtil on every change of the keyboard. */
    public void onKeyboardShowing(boolean showing, int keyboardHeight) {
        mKeyboardShowing = showing;
        if (showing) {
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params != null && params.height != keyboardHeight) {
                params.height = keyboardHeight;
                setLayoutParams(params);
            }
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
