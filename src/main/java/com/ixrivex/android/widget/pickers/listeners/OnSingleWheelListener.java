package com.ixrivex.android.widget.pickers.listeners;

/**
 * Hears each row the user moves to in a single-column picker, before it is confirmed.
 */
public interface OnSingleWheelListener {
    void onWheeled(int index, String item);
}
