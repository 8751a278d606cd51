// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): the IM service is not available: init answers false, login and the push token fail through onError, no one is signed in (getLoginUser is ""), conversations are empty; listeners are kept but never fired.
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

    public boolean init(Context context, TIMSdkConfig config) {
        return false;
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

    public void login(String identifier, String userSig, TIMCallBack callback) {
        if (callback != null) {
            callback.onError(ERR_CODE, ERR_DESC);
        }
    }

    /** No one is signed in, so there is nothing to end. */
    public void logout(TIMCallBack callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public String getLoginUser() {
        return "";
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
