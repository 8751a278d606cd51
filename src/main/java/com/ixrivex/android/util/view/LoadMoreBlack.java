package com.ixrivex.android.util.view;

import android.graphics.Color;

/**
 * The load-more footer on the black video feed.
 */
public class LoadMoreBlack extends IdolLoadMoreView {

    public LoadMoreBlack() {
        super(Color.parseColor("#99FFFFFF"), Color.parseColor("#000000"));
    }
}
