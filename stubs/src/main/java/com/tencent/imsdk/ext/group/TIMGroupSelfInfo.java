// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): the signed-in user's place in a group; the IM cloud's stand-in keeps messages only, so none is ever handed out.
package com.tencent.imsdk.ext.group;

public class TIMGroupSelfInfo {
    private int role;

    public int getRole() {
        return role;
    }
}
