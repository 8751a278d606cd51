// Stand-in for the vivo push SDK (not served by any registry): no push: turning push on fails and there is no registration id.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    /** The state reported when push cannot be turned on. */
    public static final int STATE_UNSUPPORTED = 101;
    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_UNSUPPORTED);
        }
    }

    public String getRegId() {
        return null;
    }
}
