// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): the outcome for one member of a group change; group changes always fail here, so none is ever handed out.
package com.tencent.imsdk.ext.group;

public class TIMGroupMemberResult {
    private long result;
    private String user = "";

    public long getResult() {
        return result;
    }

    public String getUser() {
        return user;
    }
}
