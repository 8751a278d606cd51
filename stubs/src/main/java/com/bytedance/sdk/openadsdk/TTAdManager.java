// Stand-in for the ByteDance Pangle (CSJ) ads SDK (not served by any registry): hands out ad loaders (TTAdNative), which report no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    /** Nothing to ask for: the stand-in needs no permission. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
