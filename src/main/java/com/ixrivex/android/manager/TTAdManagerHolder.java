package com.ixrivex.android.manager;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Holds the Pangle (TT) ad manager for the screens that load TT ads themselves. The SDK is set up
 * by the ad module at start (ABAdSDKManager), so this hands out the manager it made.
 */
public class TTAdManagerHolder {

    private TTAdManagerHolder() {
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
