// Stand-in for the OPPO/HeyTap push SDK (not served by any registry): the outcome of a push registration (here always a failure).
package com.heytap.mcssdk.callback;

public interface PushCallback {
    void onRegister(int responseCode, String registerId);
}
