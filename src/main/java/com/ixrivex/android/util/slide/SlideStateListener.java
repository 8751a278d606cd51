package com.ixrivex.android.util.slide;

import android.view.View;

/**
 * Callbacks for a slide view's opening, clamping, opened and closed states and its foreground
 * clicks, typed to the source view.
 */
public interface SlideStateListener<T extends ISlide> {
    void beforeOpen(T source);

    void clamping(T source);

    void onOpened(T source);

    void onClosed(T source);

    void onForegroundViewClick(T source, View view);
}
