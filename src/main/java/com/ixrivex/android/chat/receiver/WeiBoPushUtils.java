/*
 * Turns push payloads into a stored message or a status-bar notification. jumpActivity saves a
 * JSON payload to shared preferences when its type is one of two chat kinds. sendWeiboOnlieNotify
 * builds an intent for NotificaitonOpenWeiboBroadcast from the item and posts it through
 * NotificationUtil, but only for a recent push.
 */
package com.ixrivex.android.chat.receiver;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.ixrivex.android.apis.bean.NotificationPushResult;
import com.ixrivex.android.apis.bean.StarWeiboOnlineItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.receiver.NotificaitonOpenWeiboBroadcast;
import com.ixrivex.android.util.NotificationUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.logger.Logs;

import org.json.JSONObject;

public class WeiBoPushUtils {


    /**
     * Both matching types save the raw string unchanged, and any other type is ignored. A
     * malformed payload, or one without "type", throws JSONException, which the empty catch drops,
     * so nothing is saved.
     */
    public static void jumpActivity(String attributes){
        try {
            Log.d("devtester", attributes);
            JSONObject jsonObject = new JSONObject(attributes);
            if (jsonObject.getString("type").equals("chat_group_weibo_notify")){//微博
                UserParamSharedPreference.getInstance().setPushMessage(IdolApplication.getContext(),attributes);
            }else if(jsonObject.getString("type").equals("chat_group_message")) {//群聊
                UserParamSharedPreference.getInstance().setPushMessage(IdolApplication.getContext(),attributes);
            }
        } catch (Exception e) { }

    }

    public static void sendWeiboOnlieNotify(final StarWeiboOnlineItem item, final NotificationPushResult notify) {

        // Each call runs on a fresh thread, so the caller returns at once while the notification
        // and its image lookup are built.
        new Thread() {
            public void run() {
                if (item != null && !TextUtils.isEmpty(notify.sys_time)) {

                    // sys_time is read as epoch milliseconds, the unit of
                    // System.currentTimeMillis; a non-numeric value makes parseLong throw inside
                    // this thread.
                    long sysTime = Long.parseLong(notify.sys_time);
                    long currentTime = System.currentTimeMillis();

                    // The integer seconds since sys_time must be below 360. A push 200000 ms old
                    // gives 200 and is shown; one 400000 ms old gives 400 and is only logged.
                    if (((currentTime - sysTime) / 1000) < 360) {
                        //6分钟内可以通知

                        Logs.i("微博上线推送通知");
                        if(IdolGlobalConfig.DEBUG_PUSH) {
                            gtuiLog("GtuiIntentService 微博上线推送通知");
                        }
                        String noticeContentText = notify.title;
                        String weiboURL = item.weibo_url;
                        int starId = item.starid;
                        int team_starid = item.team_starid;
                        String sinaURI = item.getWeibo_app_url_android();
                        String whichPage = "";
                        // The item's Android app URL picks what a tap opens: "open_weibo_app" when
                        // the URL is present, "open_weibo_online_record" when it is empty or null.
                        if (!TextUtils.isEmpty(item.getWeibo_app_url_android())) {
                            whichPage = "open_weibo_app";
                        } else {
                            whichPage = "open_weibo_online_record";
                        }
                        // The same random value serves as the notification id and as the intent's
                        // "notificationId" extra, which ties the intent to the notification it is
                        // posted with.
                        int starRecordId = RandomNumUtil.random8(10000);
                        //点击跳转
                        Intent intent = new Intent(IdolApplication.getContext(), NotificaitonOpenWeiboBroadcast.class);
                        intent.putExtra("title", noticeContentText);
                        intent.putExtra("weibo_url", weiboURL);
                        intent.putExtra("sinaUri", sinaURI);
                        intent.putExtra("starid", starId);
                        intent.putExtra("team_starid", team_starid);
                        intent.putExtra("notificationId", starRecordId);
                        intent.putExtra("star_name", item.getStar_name());

                        String imgURL = notify.img;
                        // Without an image URL the notification gets a null bitmap. Otherwise the
                        // image is cached at 128 by 128 and read back from the loader before
                        // posting.
                        if (TextUtils.isEmpty(imgURL)) {
                            if(IdolGlobalConfig.DEBUG_PUSH) {
                                gtuiLog("GtuiIntentService 微博上线推送通知 ++==");
                            }

                            NotificationUtil.getInstance().makeWeiboOnlineNotificationToBar(IdolApplication.getContext(), starRecordId, notify.title, notify.text, weiboURL, intent, null, whichPage);
                        } else {

                            if (imgURL.startsWith("https://")) {
                                imgURL = imgURL.replace("https://", "http://");
                            }
                            IdolApplication.getImageLoader().cacheNetworkImage(imgURL, 128, 128);
                            Bitmap imgBitmap = IdolApplication.getImageLoader().get(imgURL);
                            if(IdolGlobalConfig.DEBUG_PUSH) {
                                gtuiLog("GtuiIntentService 微博上线推送通知 ++++");
                            }
                            NotificationUtil.getInstance().makeWeiboOnlineNotificationToBar(IdolApplication.getContext(), starRecordId, notify.title, notify.text, weiboURL, intent, imgBitmap, whichPage);
                        }
                    } else {
                        Logs.i("上线为六分钟之前，不通知");
                    }
                } else {
                    Logs.i("sysTime错误，不通知");
                }
            };
        }.start();
    }
    /**
     * Writes through Logs.i with a fixed prefix; callers use it only when
     * IdolGlobalConfig.DEBUG_PUSH is set.
     */
    public static void gtuiLog(String str) {
        Logs.i("GtuiIntentService gtuiLog：" + str);
    }
}
