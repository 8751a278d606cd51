// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): a vendor push token with its business id, as given.
package com.tencent.imsdk;

public class TIMOfflinePushToken {
    private final long bussid;
    private final String token;

    public TIMOfflinePushToken(long bussid, String token) {
        this.bussid = bussid;
        this.token = token;
    }
}
