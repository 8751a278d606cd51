package com.ixrivex.android.util.banner.listener;

import android.view.View;

/**
 * Tap on a banner page; position is the page's index in the list given to the banner.
 */
public interface OnBannerListener {
    void OnBannerClick(int position, View view);
}
