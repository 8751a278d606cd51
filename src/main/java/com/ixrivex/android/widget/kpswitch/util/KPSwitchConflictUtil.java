/*
 * Shows the soft keyboard for a focus view and hides it again, clearing focus and hiding the
 * panel, through the system InputMethodManager. attach wires a touch on the focus view to
 * showKeyboard; hidePanelAndKeyboard closes both the keyboard and the panel.
 */
package com.ixrivex.android.widget.kpswitch.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens and closes the soft keyboard together with the panel that holds its place.
 */
public class KPSwitchConflictUtil {

    private KPSwitchConflictUtil() {
    }

    /** A touch on the focus view brings the keyboard (and its panel) up. */
    public static void attach(final View panelLayout, final View focusView) {
        focusView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acting only on ACTION_UP gives one request per tap, not one per move event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    showKeyboard(panelLayout, focusView);
                }
                // Returning false leaves the touch unconsumed, so the view still handles it
                // itself.
                return false;
            }
        });
    }

    public static void showKeyboard(View panelLayout, View focusView) {
        // Focus comes first so that the keyboard is shown for this view.
        focusView.requestFocus();
        InputMethodManager imm = (InputMethodManager) focusView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hidePanelAndKeyboard(View panelLayout) {
        InputMethodManager imm = (InputMethodManager) panelLayout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The keyboard belongs to whichever view holds focus under the root, so its window
            // token is used; without a focused view, the panel's own token is used instead.
            View focus = panelLayout.getRootView().findFocus();
            if (focus != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                focus.clearFocus();
            } else {
                imm.hideSoftInputFromWindow(panelLayout.getWindowToken(), 0);
            }
        }
        // The panel is hidden even when no InputMethodManager was found.
        panelLayout.setVisibility(View.GONE);
    }
}
