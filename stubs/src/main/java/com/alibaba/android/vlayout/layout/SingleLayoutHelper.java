// Stand-in for vlayout (com.alibaba.android.vlayout), which no registry serves:
// a section of a single full-width row.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class SingleLayoutHelper extends LayoutHelper {
    public SingleLayoutHelper() {
    }
}
