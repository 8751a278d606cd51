// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): the signed-in user's place in a group, as the IM cloud's stand-in answers it.
package com.tencent.imsdk.ext.group;

public class TIMGroupSelfInfo {
    private final int role;

    public TIMGroupSelfInfo(int role) {
        this.role = role;
    }

    public int getRole() {
        return role;
    }
}
