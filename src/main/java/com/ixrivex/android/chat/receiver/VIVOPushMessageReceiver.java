/*
 * Handles vivo push SDK callbacks: a tapped notification hands its "ext" parameter to
 * WeiBoPushUtils.jumpActivity, and a new registration id is only logged.
 */
package com.ixrivex.android.chat.receiver;

import android.content.Context;
import android.util.Log;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.util.Map;

public class VIVOPushMessageReceiver extends OpenClientPushMessageReceiver {
    private static final String TAG = "VIVOPushMessageReceiver";

    //通知点击回调
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        Log.i(TAG, "onNotificationMessageClicked upsNotificationMessage " + msg.toString());
        Map<String, String> params = msg.getParams();
        // A notification without an "ext" parameter is logged and otherwise ignored.
        String extra = params.get("ext");
        if (extra != null) {
            WeiBoPushUtils.jumpActivity(extra);
        }
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        Log.i(TAG, "onReceiveRegId = " + regId);
    }
}
