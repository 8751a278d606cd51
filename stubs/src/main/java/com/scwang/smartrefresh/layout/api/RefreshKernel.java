// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which no registry serves:
// handed to a header or footer in onInitialized (the project's headers keep nothing of it).
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
