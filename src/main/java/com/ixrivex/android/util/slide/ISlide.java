package com.ixrivex.android.util.slide;

import android.view.View;

/**
 * Contract for a slide view that opens and closes, with smoothness passed as optional varargs, and
 * reports its state and list position.
 */
public interface ISlide {

    void open(boolean... smoothOpen);

    void close(boolean... smoothClose);

    boolean isOpen();

    void setOnSlideStateListener(SlideStateListener onSlideStateListener);

    View getForegroundView();

    View getBackgroundView();

    int getPostion();

    void setPostion(int position);
}
