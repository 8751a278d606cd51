// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): one member of a group; member lists are never fetched here, so none is ever handed out.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo {
    private String userID = "";

    public String getUserID() {
        return userID;
    }
}
