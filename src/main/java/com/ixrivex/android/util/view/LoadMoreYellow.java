package com.ixrivex.android.util.view;

import android.graphics.Color;

/**
 * The load-more footer in the yellow theme of the social lists.
 */
public class LoadMoreYellow extends IdolLoadMoreView {

    public LoadMoreYellow() {
        super(Color.parseColor("#FFAF2B"), Color.TRANSPARENT);
    }
}
