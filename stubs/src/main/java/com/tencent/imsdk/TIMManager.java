// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): the IM session over the IM cloud's
// stand-in (ImCloud). init answers true (the SDK's local start); login checks the identifier and userSig
// with the cloud, takes the user's conversations from it (each one's last message and unread count) and
// keeps a sync open, so that the message listeners hear each message others send to the user; getLoginUser
// answers the identifier until logout (before: ""). Conversations send to and read from the cloud. A
// removed message is left out of this device's history; the refresh listener hears a conversation the user
// sent to or read. The push token fails through onError, as no push service is there; the user-status
// listener is kept but never fired.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TIMManager {
    private static final int ERR_CODE = -1;
    private static final String ERR_DESC = "IM service not available";

    private static final TIMManager INSTANCE = new TIMManager();

    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private TIMUserConfig userConfig;
    private final Map<String, TIMConversation> conversations = new HashMap<>();
    private final Set<String> removed = new HashSet<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    private String loginUser = "";
    private String userSig = "";
    /** Counts logins and logouts: a sync started for an earlier session ends. */
    private volatile int session;

    public boolean init(Context context, TIMSdkConfig config) {
        return true;
    }

    public void setUserConfig(TIMUserConfig config) {
        this.userConfig = config;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /** Signs identifier in with the IM cloud; an empty identifier or userSig fails, as does a sig the cloud refuses. */
    public void login(final String identifier, final String userSig, final TIMCallBack callback) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            if (callback != null) {
                callback.onError(ERR_CODE, "identifier or userSig is empty");
            }
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("identifier", identifier);
        params.put("usersig", userSig);
        ImCloud.call("login", params, new ImCloud.Result() {
            @Override
            public void onAnswer(JSONObject answer) {
                session++;
                loginUser = identifier;
                TIMManager.this.userSig = userSig;
                conversations.clear();
                JSONArray list = answer.optJSONArray("conversations");
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject c = list.optJSONObject(i);
                    TIMConversation conversation = getConversation(TIMConversationType.valueOf(c.optString("type")), c.optString("peer"));
                    conversation.lastMsg = TIMMessage.fromCloud(c.optJSONObject("last"));
                    conversation.unread = c.optLong("unread");
                }
                startSync(answer.optLong("seq"));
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

    /** Ends the session: the sync stops and this device forgets the user's conversations. */
    public void logout(TIMCallBack callback) {
        session++;
        loginUser = "";
        userSig = "";
        conversations.clear();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public String getLoginUser() {
        return loginUser;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack callback) {
        if (callback != null) {
            callback.onError(ERR_CODE, ERR_DESC);
        }
    }

    /** The signed-in user and sig, for a call to the cloud. */
    Map<String, String> auth() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("identifier", loginUser);
        params.put("usersig", userSig);
        return params;
    }

    /** Tells the refresh listener that the conversation changed. */
    void refreshed(TIMConversation conversation) {
        TIMRefreshListener listener = userConfig == null ? null : userConfig.getRefreshListener();
        if (listener != null) {
            listener.onRefreshConversation(Collections.singletonList(conversation));
        }
    }

    boolean isRemoved(TIMMessage message) {
        return removed.contains(message.getMsgId());
    }

    boolean remove(TIMMessage message) {
        return !message.getMsgId().isEmpty() && removed.add(message.getMsgId());
    }

    /** Keeps asking the cloud for what others send to the user, from seq on, while this session lasts. */
    private void startSync(final long seq) {
        final int mine = session;
        final Map<String, String> params = auth();
        Thread sync = new Thread(new Runnable() {
            @Override
            public void run() {
                long since = seq;
                while (session == mine) {
                    params.put("since", String.valueOf(since));
                    try {
                        final JSONObject answer = ImCloud.post("sync", params, 30000);
                        since = answer.optLong("seq", since);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (session == mine) {
                                    deliver(answer.optJSONArray("list"));
                                }
                            }
                        });
                    } catch (ImCloud.Failure e) {
                        try {
                            Thread.sleep(2000); // the cloud can't be reached: try again
                        } catch (InterruptedException stop) {
                            return;
                        }
                    }
                }
            }
        }, "imsdk-sync");
        sync.setDaemon(true);
        sync.start();
    }

    /** New messages (newest first) become their conversations' last and unread ones; the listeners hear them. */
    private void deliver(JSONArray list) {
        List<TIMMessage> messages = new ArrayList<>();
        for (int i = 0; list != null && i < list.length(); i++) {
            messages.add(TIMMessage.fromCloud(list.optJSONObject(i)));
        }
        for (int i = messages.size() - 1; i >= 0; i--) {
            TIMConversation conversation = messages.get(i).getConversation();
            conversation.lastMsg = messages.get(i);
            conversation.unread++;
        }
        if (!messages.isEmpty()) {
            for (TIMMessageListener listener : new ArrayList<>(messageListeners)) {
                listener.onNewMessages(messages);
            }
        }
    }
}
