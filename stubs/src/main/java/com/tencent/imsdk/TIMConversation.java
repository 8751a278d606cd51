// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): a conversation with no stored messages: 0 unread, no last message, an empty history; sending fails with "IM service not available".
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private static final int ERR_CODE = -1;
    private static final String ERR_DESC = "IM service not available";

    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        if (callback != null) {
            callback.onError(ERR_CODE, ERR_DESC);
        }
    }

    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        if (callback != null) {
            callback.onSuccess(new ArrayList<TIMMessage>());
        }
    }

    public TIMMessage getLastMsg() {
        return null;
    }

    public void setReadMessage(TIMMessage lastRead, TIMCallBack callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public long getUnreadMessageNum() {
        return 0;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public String getGroupName() {
        return "";
    }
}
