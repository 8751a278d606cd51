// Stand-in for the OPPO/HeyTap push SDK (not served by any registry): push is not supported; a registration reports a failure and no registration id.
package com.heytap.mcssdk;

import android.content.Context;

import com.heytap.mcssdk.callback.PushCallback;

public class PushManager {
    /** The code reported because push is not supported here. */
    public static final int NOT_SUPPORTED = -1;
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public void register(Context context, String appKey, String appSecret, PushCallback callback) {
        if (callback != null) {
            callback.onRegister(NOT_SUPPORTED, null);
        }
    }
}
