// Stand-in for vlayout (com.alibaba.android.vlayout), which no registry serves:
// the layout manager for a DelegateAdapter; the sections here are all vertical lists, so it lays
// the rows out one under another.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class VirtualLayoutManager extends LinearLayoutManager {
    public VirtualLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
