package com.ixrivex.android.chat.config;

import android.content.Context;

import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.chat.base.IMEventListener;
import com.ixrivex.android.chat.base.IUIKitCallBack;
import com.ixrivex.android.chat.kit.GroupMemberKit;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;

/**
 * The chat kit's entry points; the work is done in TUIKitImpl.
 */
public class TUIKit {

    /**
     * Starts the IM SDK; TUIKitImpl.TUIkitInitSuccess tells whether it did.
     */
    public static void init(Context context, int sdkAppID) {
        TUIKitImpl.init(context, sdkAppID);
    }

    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        TUIKitImpl.login(userid, usersig, callback);
    }

    /**
     * Logs the user out of the IM cloud (a user's own logout, so no push token is reported on the
     * next login of this run) and tells the callback whether that worked.
     */
    public static void loginAndLogout(final ChatLoginOutCallback callback) {
        TUIKitImpl.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                GroupMemberKit.getInstance().isLogoutStatus = true;
                UserParamSharedPreference.getInstance().setTChatLoginSuccess(getAppContext(), false);
                callback.chatLoginOutCallback(true);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                callback.chatLoginOutCallback(false);
            }
        });
    }

    /**
     * The context the kit was started with, or the application's before it was started.
     */
    public static Context getAppContext() {
        Context context = TUIKitImpl.getAppContext();
        return context != null ? context : IdolApplication.getContext();
    }

    public static void addIMEventListener(IMEventListener listener) {
        TUIKitImpl.addIMEventListener(listener);
    }

    public static void removeIMEventListener(IMEventListener listener) {
        TUIKitImpl.removeIMEventListener(listener);
    }

    public interface ChatLoginOutCallback {
        void chatLoginOutCallback(boolean loginOutResult);
    }
}
