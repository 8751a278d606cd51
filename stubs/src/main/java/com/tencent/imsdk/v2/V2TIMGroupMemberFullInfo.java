// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): one member of a group, as a page of the member list names it.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo {
    private final String userID;

    V2TIMGroupMemberFullInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}
