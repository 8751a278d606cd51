// Stand-in for vlayout (com.alibaba.android.vlayout), which no registry serves:
// how one section (sub-adapter) of a DelegateAdapter is laid out. This replacement lays every
// section out as a vertical list (see VirtualLayoutManager).
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
}
