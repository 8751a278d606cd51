package com.ixrivex.android.chat.config;

import android.content.Context;
import android.util.Log;

import com.ixrivex.android.chat.base.IMEventListener;
import com.ixrivex.android.chat.base.IUIKitCallBack;
import com.ixrivex.android.chat.kit.ConversationManagerKit;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat kit over the Tencent IM SDK: starts the SDK, logs in and out through it and passes its
 * user-status events to the registered IMEventListeners and its conversation changes to
 * ConversationManagerKit.
 */
public class TUIKitImpl {
    private static final String TAG = "TUIKit--" + TUIKitImpl.class.getSimpleName();

    /** Whether the IM SDK started; nothing else of the SDK is used before it did. */
    public static boolean TUIkitInitSuccess = false;

    private static Context sAppContext;
    private static final List<IMEventListener> sIMEventListeners = new ArrayList<>();
    private static final TIMMessageListener sMessageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> list) {
            ConversationManagerKit.getInstance().loadConversation(null);
            return false;
        }
    };

    /**
     * Starts the IM SDK for the given app id. The SDK answers false when it can't start (for
     * instance when its native library is missing), and the kit then stays unusable.
     */
    public static void init(Context context, int sdkAppID) {
        sAppContext = context.getApplicationContext();
        TIMSdkConfig config = new TIMSdkConfig(sdkAppID);
        TUIkitInitSuccess = TIMManager.getInstance().init(sAppContext, config);
        Log.d(TAG, "init sdkAppID = " + sdkAppID + ", success = " + TUIkitInitSuccess);
        if (!TUIkitInitSuccess) {
            return;
        }
        TIMUserConfig userConfig = new TIMUserConfig();
        userConfig.setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                for (IMEventListener l : new ArrayList<>(sIMEventListeners)) {
                    l.onForceOffline();
                }
            }

            @Override
            public void onUserSigExpired() {
                for (IMEventListener l : new ArrayList<>(sIMEventListeners)) {
                    l.onUserSigExpired();
                }
            }
        });
        userConfig.setRefreshListener(new TIMRefreshListener() {
            @Override
            public void onRefresh() {
                ConversationManagerKit.getInstance().loadConversation(null);
            }

            @Override
            public void onRefreshConversation(List<TIMConversation> list) {
                ConversationManagerKit.getInstance().loadConversation(null);
            }
        });
        TIMManager.getInstance().setUserConfig(userConfig);
        // init runs again on every group list refresh; the listener is registered once
        TIMManager.getInstance().removeMessageListener(sMessageListener);
        TIMManager.getInstance().addMessageListener(sMessageListener);
    }

    public static void login(String userid, String usersig, final IUIKitCallBack callback) {
        TIMManager.getInstance().login(userid, usersig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(TAG, code, desc);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }
        });
    }

    public static void logout(final IUIKitCallBack callback) {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(TAG, code, desc);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }
        });
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !sIMEventListeners.contains(listener)) {
            sIMEventListeners.add(listener);
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        sIMEventListeners.remove(listener);
    }
}
