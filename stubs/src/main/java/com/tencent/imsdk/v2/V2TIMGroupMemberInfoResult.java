// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): one page of a group's member list and the next page's sequence (0: this is the last page).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupMemberInfoResult {
    private final long nextSeq;
    private final List<V2TIMGroupMemberFullInfo> memberInfoList = new ArrayList<>();

    V2TIMGroupMemberInfoResult(long nextSeq) {
        this.nextSeq = nextSeq;
    }

    public long getNextSeq() {
        return nextSeq;
    }

    public List<V2TIMGroupMemberFullInfo> getMemberInfoList() {
        return memberInfoList;
    }
}
