// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): hears new messages; none arrive here, so it is never called.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
