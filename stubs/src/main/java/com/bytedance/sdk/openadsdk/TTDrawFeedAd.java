// Stand-in for the ByteDance Pangle (CSJ) ads SDK (not served by any registry): a loaded full-screen video feed ad (none is ever loaded here).
package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;

public interface TTDrawFeedAd extends TTNativeAd {
    void setCanInterruptVideoPlay(boolean canInterrupt);

    void setPauseIcon(Bitmap bitmap, int sizeDp);
}
