/*
 * Supplies ScrollableTab with its tab count and each position's tab view.
 */
package com.ixrivex.android.util.view;

import android.view.View;

/**
 * ScrollableTab 数据适配器
 */

public interface ScrollingBaseTabsAdapter {
    View getView(int position);

    int getViewcount();
}
