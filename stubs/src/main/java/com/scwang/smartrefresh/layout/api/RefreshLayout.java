// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which no registry serves:
// the refresh layout as the listeners and headers see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Ends the running refresh: the header plays its finish and the content slides back. */
    RefreshLayout finishRefresh();
}
