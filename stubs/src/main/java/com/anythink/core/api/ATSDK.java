// Stand-in for the TopOn/AnyThink ads SDK (not served by any registry): SDK set-up; it records nothing and no ad will ever load.
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    private static boolean networkLogDebug;

    private ATSDK() {
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static void init(Context context, String appId, String appKey) {
    }

    public static void integrationChecking(Context context) {
    }
}
