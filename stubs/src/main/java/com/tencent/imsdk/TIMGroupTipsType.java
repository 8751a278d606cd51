// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): the kinds of group event the app tells apart.
package com.tencent.imsdk;

public enum TIMGroupTipsType {
    Join,
    Quit,
    Kick,
    ModifyGroupInfo
}
