// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): hears the new messages that others send to the signed-in user (TIMManager's sync with the IM cloud's stand-in), newest first.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
