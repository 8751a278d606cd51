// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): hears conversation refreshes; nothing is synced here, so it is never called.
package com.tencent.imsdk;

import java.util.List;

public interface TIMRefreshListener {
    void onRefresh();

    void onRefreshConversation(List<TIMConversation> conversations);
}
