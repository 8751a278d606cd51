// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): hears the signed-in user being forced offline or the sig expiring; the IM cloud's stand-in forces no one offline and lets no sig expire, so it is never called.
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
