// Stand-in for the Tencent GDT ads SDK (not served by any registry): the view of a loaded template ad; none is handed out here, since no load succeeds.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    private ADSize adSize;

    public NativeExpressADView(Context context) {
        super(context);
    }

    public void setAdSize(ADSize size) {
        adSize = size;
    }

    /** Holds no ad content, so there is nothing to render. */
    public void render() {
    }

    public void destroy() {
        removeAllViews();
    }
}
