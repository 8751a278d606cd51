// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): a conversation with a group or a
// person, kept by the IM cloud's stand-in. Sending keeps the message there; the history is read from there,
// page by page, newest first; the last message and the unread count are those the login and the sync brought
// (and the user's own sends); reading marks the conversation read there. A send or a read is told to the
// refresh listener. Before a login, calls fail.
package com.tencent.imsdk;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TIMConversation {
    private static final int ERR_NOT_LOGGED_IN = 6014;
    private static final String ERR_DESC = "not signed in to the IM service";

    private final TIMConversationType type;
    private final String peer;
    TIMMessage lastMsg;
    long unread;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    /** The signed-in user's parameters for a call about this conversation; null before a login. */
    private Map<String, String> params() {
        if (TIMManager.getInstance().getLoginUser().isEmpty()) {
            return null;
        }
        Map<String, String> params = TIMManager.getInstance().auth();
        params.put("type", type.name());
        params.put("peer", peer);
        return params;
    }

    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        Map<String, String> params = params();
        if (params == null) {
            if (callback != null) {
                callback.onError(ERR_NOT_LOGGED_IN, ERR_DESC);
            }
            return;
        }
        params.put("elems", msg.elementsJson());
        params.put("at", new JSONArray(msg.getGroupAtUserList()).toString());
        ImCloud.call("send", params, new ImCloud.Result() {
            @Override
            public void onAnswer(JSONObject answer) {
                msg.sent(answer, TIMConversation.this);
                lastMsg = msg;
                TIMManager.getInstance().refreshed(TIMConversation.this);
                if (callback != null) {
                    callback.onSuccess(msg);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    /** Up to count messages older than lastMsg (the newest ones when it is null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> callback) {
        Map<String, String> params = params();
        if (params == null) {
            callback.onError(ERR_NOT_LOGGED_IN, ERR_DESC);
            return;
        }
        params.put("count", String.valueOf(count));
        if (lastMsg != null && lastMsg.seq() > 0) {
            params.put("before", String.valueOf(lastMsg.seq()));
        }
        ImCloud.call("history", params, new ImCloud.Result() {
            @Override
            public void onAnswer(JSONObject answer) {
                List<TIMMessage> messages = new ArrayList<>();
                JSONArray list = answer.optJSONArray("list");
                for (int i = 0; list != null && i < list.length(); i++) {
                    TIMMessage message = TIMMessage.fromCloud(list.optJSONObject(i));
                    if (!TIMManager.getInstance().isRemoved(message)) {
                        messages.add(message);
                    }
                }
                callback.onSuccess(messages);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    public TIMMessage getLastMsg() {
        return lastMsg;
    }

    /** Marks the conversation read up to its latest message. */
    public void setReadMessage(TIMMessage lastRead, final TIMCallBack callback) {
        Map<String, String> params = params();
        if (params == null) {
            if (callback != null) {
                callback.onError(ERR_NOT_LOGGED_IN, ERR_DESC);
            }
            return;
        }
        unread = 0;
        TIMManager.getInstance().refreshed(this);
        ImCloud.call("read", params, new ImCloud.Result() {
            @Override
            public void onAnswer(JSONObject answer) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    public long getUnreadMessageNum() {
        return unread;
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
