package com.ixrivex.android.widget;

/**
 * A toast that can be shown and taken down again.
 */
public interface IToast {
    void show();

    void cancel();
}
