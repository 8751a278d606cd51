// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): group queries are not answered by the IM cloud's stand-in, which keeps messages only: each fails through onError with "IM service not available".
package com.tencent.imsdk.v2;

public class V2TIMGroupManager {
    private static final int ERR_CODE = -1;
    private static final String ERR_DESC = "IM service not available";

    static final V2TIMGroupManager INSTANCE = new V2TIMGroupManager();

    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        if (callback != null) {
            callback.onError(ERR_CODE, ERR_DESC);
        }
    }
}
