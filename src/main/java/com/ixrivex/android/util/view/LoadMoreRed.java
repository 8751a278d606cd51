package com.ixrivex.android.util.view;

import android.graphics.Color;

/**
 * The load-more footer in the red theme of the video tab.
 */
public class LoadMoreRed extends IdolLoadMoreView {

    public LoadMoreRed() {
        super(Color.parseColor("#FF3B5C"), Color.TRANSPARENT);
    }
}
