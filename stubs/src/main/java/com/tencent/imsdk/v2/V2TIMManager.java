// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): hands out the group manager, whose calls fail because the IM service is not available.
package com.tencent.imsdk.v2;

public class V2TIMManager {

    public static V2TIMGroupManager getGroupManager() {
        return V2TIMGroupManager.INSTANCE;
    }
}
