// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): the signed-in user's place in a group; it comes from the IM cloud, which is not available, so none is ever handed out.
package com.tencent.imsdk.ext.group;

public class TIMGroupSelfInfo {
    private int role;

    public int getRole() {
        return role;
    }
}
