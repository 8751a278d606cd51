// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): the start settings, holding the app id it is given.
package com.tencent.imsdk;

public class TIMSdkConfig {
    private final int sdkAppId;

    public TIMSdkConfig(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }
}
