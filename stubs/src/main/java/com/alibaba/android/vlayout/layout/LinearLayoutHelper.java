// Stand-in for vlayout (com.alibaba.android.vlayout), which no registry serves:
// a section laid out as a vertical list.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {
    public LinearLayoutHelper() {
    }
}
