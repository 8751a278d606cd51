// Stand-in for the Meizu push SDK (not served by any registry): no push: registering does nothing.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public final class PushManager {
    private PushManager() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
