// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): it keeps a local IM session, as the real SDK does without its cloud: init answers true (the SDK's local start), login with a non-empty identifier and userSig succeeds and getLoginUser answers that identifier until logout (before: ""); what needs the IM cloud does not work: sending fails with "IM service not available", conversations hold no messages, the push token fails through onError; listeners are kept but never fired.
package com.tencent.imsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TIMManager {
    private static final int ERR_CODE = -1;
    private static final String ERR_DESC = "IM service not available";

    private static final TIMManager INSTANCE = new TIMManager();

    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private TIMUserConfig userConfig;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    private String loginUser = "";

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

    /** Opens the local session for identifier; an empty identifier or userSig fails. */
    public void login(String identifier, String userSig, TIMCallBack callback) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            if (callback != null) {
                callback.onError(ERR_CODE, "identifier or userSig is empty");
            }
            return;
        }
        loginUser = identifier;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Ends the local session. */
    public void logout(TIMCallBack callback) {
        loginUser = "";
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public String getLoginUser() {
        return loginUser;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack callback) {
        if (callback != null) {
            callback.onError(ERR_CODE, ERR_DESC);
        }
    }
}
