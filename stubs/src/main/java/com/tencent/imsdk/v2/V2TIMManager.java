// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): hands out the group manager, which asks the IM cloud's stand-in.
package com.tencent.imsdk.v2;

public class V2TIMManager {

    public static V2TIMGroupManager getGroupManager() {
        return V2TIMGroupManager.INSTANCE;
    }
}
