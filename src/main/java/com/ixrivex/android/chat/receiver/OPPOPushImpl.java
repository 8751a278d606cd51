package com.ixrivex.android.chat.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.heytap.mcssdk.callback.PushCallback;

/**
 * OPPO push registration: a successful registration hands its id to ThirdPushTokenMgr, which
 * reports it to the IM SDK and the server.
 */
public class OPPOPushImpl implements PushCallback {
    private static final String TAG = "TUIKit--" + OPPOPushImpl.class.getSimpleName();

    @Override
    public void onRegister(int responseCode, String registerId) {
        Log.d(TAG, "onRegister responseCode = " + responseCode + ", registerId = " + registerId);
        if (responseCode == 0) {
            ThirdPushTokenMgr.getInstance().setThirdPushToken(registerId);
            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        }
    }

    /**
     * From Android 8 on, OPPO push needs its own notification channel.
     */
    public void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("tuikit", "群聊消息", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
    }
}
