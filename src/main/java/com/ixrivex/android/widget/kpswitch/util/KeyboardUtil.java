package com.ixrivex.android.widget.kpswitch.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ixrivex.android.widget.kpswitch.widget.KPSwitchFSPanelLinearLayout;

/**
 * Watches the activity's window for the soft keyboard: after each layout, the part of the window
 * hidden at the bottom is the keyboard when it is taller than a quarter of the window. The panel
 * is told each time the keyboard comes or goes.
 */
public class KeyboardUtil {

    private KeyboardUtil() {
    }

    public static ViewTreeObserver.OnGlobalLayoutListener attach(Activity activity, final KPSwitchFSPanelLinearLayout panel) {
        final View contentView = activity.findViewById(android.R.id.content);
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean lastShowing;
            private int lastHeight;

            @Override
            public void onGlobalLayout() {
                View rootView = contentView.getRootView();
                Rect visible = new Rect();
                rootView.getWindowVisibleDisplayFrame(visible);
                int rootHeight = rootView.getHeight();
                int keyboardHeight = rootHeight - visible.bottom;
                boolean showing = rootHeight > 0 && keyboardHeight > rootHeight / 4;
                if (showing != lastShowing || (showing && keyboardHeight != lastHeight)) {
                    lastShowing = showing;
                    lastHeight = keyboardHeight;
                    panel.onKeyboardShowing(showing, keyboardHeight);
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        return listener;
    }
}
