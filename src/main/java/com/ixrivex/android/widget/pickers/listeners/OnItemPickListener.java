package com.ixrivex.android.widget.pickers.listeners;

/**
 * Hears the item the user confirmed in a picker.
 */
public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
