// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): hears that a conversation changed: after the user sent to it or read it (onRefreshConversation); onRefresh is never called.
package com.tencent.imsdk;

import java.util.List;

public interface TIMRefreshListener {
    void onRefresh();

    void onRefreshConversation(List<TIMConversation> conversations);
}
