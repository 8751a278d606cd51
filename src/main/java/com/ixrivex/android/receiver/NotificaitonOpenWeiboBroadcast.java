/*
 * Handles taps on push notifications by branching on the intent action. Most branches forward the
 * notification's extras to IdolMainAdLayer in a new task, with an "action" string and a flag
 * telling whether the app was in the foreground. The other branches hand Weibo URLs to JumpUtil.
 * If the intent carries a push SDK message, the click is first reported back to the SDK.
 * Afterwards the notification is cancelled and the status bar is collapsed through reflection,
 * except when the system-list branch returns early.
 */
package com.ixrivex.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixrivex.android.activity.main.ad.IdolMainAdLayer;
import com.ixrivex.android.apis.bean.NotificationItem;
import com.ixrivex.android.apis.bean.SnsNotificationItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.push.PushContant;
import com.ixrivex.android.util.IdolAppUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NotificationUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;

import java.lang.reflect.Method;

/**
 * 打开新浪微博, 打开微博上线, 打开系统消息页面等等,
 */
public class NotificaitonOpenWeiboBroadcast extends BroadcastReceiver{

    private static final String TAG = "NotificaitonOpenWeiboBroadcast";
    @Override
    public void onReceive(Context context, Intent intent) {

        Logger.LOG(TAG, ">>>>>>++++++NotificaitonOpenWeiboBroadcast onReceive>>>>>>>");
        // Missing int extras default to 0. A missing notificationId still reaches the cancel call
        // at the end, as id 0.
        int notificationId = intent.getIntExtra("notificationId", 0);
        int team_starid = intent.getIntExtra("team_starid",0);
        int starid = intent.getIntExtra("starid",0);
        String star_name = intent.getStringExtra("star_name");
        Logger.LOG(TAG, ">>>>>>+++++++++NotificaitonOpenWeiboBroadcast notificationId" + notificationId);
        Logger.LOG(TAG, ">>>>>>+++++++++NotificaitonOpenWeiboBroadcast team_starid ==" + team_starid);
        Logger.LOG(TAG, ">>>>>>+++++++++NotificaitonOpenWeiboBroadcast starid ==" + starid);
        Logger.LOG(TAG, ">>>>>>+++++++++NotificaitonOpenWeiboBroadcast star_name ==" + star_name);
        Logger.LOG(TAG, ">>>>>>+++++++++NotificaitonOpenWeiboBroadcast intent.getAction ==" + intent.getAction());
        // The "Gtuimsg" extra is present only on some notifications; when it is absent, no click
        // feedback is sent.
        GTTransmitMessage msg = (GTTransmitMessage)intent.getSerializableExtra("Gtuimsg");
        if (msg != null) {
            Logs.i("推送通知点击统计："+ msg.getTaskId());
            //发送通知点击统计
            boolean result = PushManager.getInstance().sendFeedbackMessage(context, msg.getTaskId(), msg.getMessageId(), 90002);
            Logs.i("推送通知点击统计成功："+result);
        }

        // Unlike the later branches, this one matches by prefix, so an action such as
        // "open_system_list_page_3" lands here too. Each later branch requires an exact match.
        if (intent.getAction().startsWith("open_system_list_page")) {//0.打开系统消息页面
            Logger.LOG(TAG, ">>>>>>+++++++++NotificaitonOpenWeiboBroadcast NotificationUtil.OPEN_SYSTEM_LIST_PAGE>>>>>>");
            NotificationItem item = intent.getParcelableExtra("notificationItem");
            Logger.LOG(TAG, ">>>>>>+++++++++NotificaitonOpenWeiboBroadcast item ==" + item);
            // Without an item this branch returns at once, so the notification is not cancelled
            // and the status bar stays open.
            if(item == null){
                return;
            }
            Intent entryIdolNotificationIntent = new Intent();
            entryIdolNotificationIntent.setClass(IdolApplication.getContext(), IdolMainAdLayer.class);
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context, not from an Activity.
            entryIdolNotificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putInt("notificationId", notificationId);
            bundle.putInt("team_starid", team_starid);
            bundle.putInt("starid", starid);
            bundle.putString("star_name", star_name);
            bundle.putParcelable("notificationItem", item);

            // The forwarded action is the fixed prefix, not the full incoming action string.
            bundle.putString("action", "open_system_list_page");
            bundle.putInt("from", 10047);
            bundle.putInt("type", PushContant.GET_SYSTEM_MESSAGE_FINISH);
            // Foreground state is sampled at tap time and handed to IdolMainAdLayer in the bundle.
            boolean appIsOnForeground = IdolAppUtil.isAppOnForegroundByIdolApplicationManager(false, IdolUtil.getPackageName(IdolApplication.getContext()));//判断app是前台还是后台
            Logger.LOG(TAG, ">>>>>>++++++appIsOnForeground ==" + appIsOnForeground);
            bundle.putBoolean("appIsOnForeground", appIsOnForeground);

            entryIdolNotificationIntent.putExtras(bundle);
            IdolApplication.getContext().startActivity(entryIdolNotificationIntent);
        }else if(intent.getAction().equals("open_sina_weibo")){//1.打开新浪微博APP或网页
            // Here the item is read through getExtras(), with no null check before toString().
            SnsNotificationItem item = intent.getExtras().getParcelable("notificationItem");
            Logs.i("打开微博:"+item.toString());

            //有客户端链接时跳转微博，否则进入列表页面
            String weiboAppURL = item.getWeibo_app_url_android();
            String webURL = item.getWeb_url();
            // The app URL decides the route. When it is non-empty, both URLs go to JumpUtil. When
            // it is empty, the tap opens the list screen instead.
            if(!TextUtils.isEmpty(weiboAppURL)) {//这个有东西的话，就走这里
                JumpUtil.jumpToWeibo(null,weiboAppURL,webURL);
            }else{//点击进入微博列表页面
                Intent entryIdolNotificationIntent = new Intent();
                entryIdolNotificationIntent.setClass(IdolApplication.getContext(), IdolMainAdLayer.class);
                entryIdolNotificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putInt("notificationId", notificationId);
                bundle.putInt("team_starid", team_starid);
                bundle.putInt("starid", starid);
                bundle.putString("star_name", star_name);
                bundle.putParcelable("notificationItem", item);

                // The action is rewritten to "go_list", so IdolMainAdLayer gets the same bundle
                // shape as the go_list branch below.
                bundle.putString("action", "go_list");
                bundle.putInt("from", 10047);
                bundle.putInt("type", PushContant.GET_SYSTEM_MESSAGE_FINISH);

                boolean appIsOnForeground = IdolAppUtil.isAppOnForegroundByIdolApplicationManager(false, IdolUtil.getPackageName(IdolApplication.getContext()));//判断app是前台还是后台
                Logger.LOG(TAG, ">>>>>>++++++appIsOnForeground ==" + appIsOnForeground);
                bundle.putBoolean("appIsOnForeground", appIsOnForeground);

                entryIdolNotificationIntent.putExtras(bundle);
                IdolApplication.getContext().startActivity(entryIdolNotificationIntent);
            }
        }
        else if(intent.getAction().equals("open_weibo_online_record")){//2.打开微博上线记录页面
            Logger.LOG(TAG, ">>>>>>+++++++++NotificaitonOpenWeiboBroadcast NotificationUtil.OPEN_WEIBO_ONLINE_RECORD>>>>>>");
            // This branch forwards no notificationItem, only the ids, the star name and the
            // action.
            Intent entryIdolNotificationIntent = new Intent();
            entryIdolNotificationIntent.setClass(IdolApplication.getContext(), IdolMainAdLayer.class);
            entryIdolNotificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putInt("notificationId", notificationId);
            bundle.putInt("team_starid", team_starid);
            bundle.putInt("starid", starid);
            bundle.putString("star_name", star_name);

            bundle.putString("action", "open_weibo_online_record");
            bundle.putInt("from", 10047);
            bundle.putInt("type", PushContant.GET_SYSTEM_MESSAGE_FINISH);
            boolean appIsOnForeground = IdolAppUtil.isAppOnForegroundByIdolApplicationManager(false, IdolUtil.getPackageName(IdolApplication.getContext()));//判断app是前台还是后台
            Logger.LOG(TAG, ">>>>>>++++++appIsOnForeground ==" + appIsOnForeground);
            bundle.putBoolean("appIsOnForeground", appIsOnForeground);

            entryIdolNotificationIntent.putExtras(bundle);
            IdolApplication.getContext().startActivity(entryIdolNotificationIntent);
        }else if(intent.getAction().equals("open_weibo_app")){//3.打开微博APP

            // The URLs come straight from intent extras rather than from a notification item, and
            // either may be null.
            String weiboURL = intent.getStringExtra("weibo_url");
            String sinaUri = intent.getStringExtra("sinaUri");
            JumpUtil.jumpToWeibo(null,sinaUri,weiboURL);

        }else if (intent.getAction().equals("go_list")) {//4.goList 打开列表页面

            Logger.LOG(TAG, ">>>>>>+++++++++NotificaitonOpenWeiboBroadcast NotificationUtil.GO_LIST>>>>>>");
            SnsNotificationItem item = intent.getParcelableExtra("notificationItem");
            Logger.LOG(TAG, ">>>>>>+++++++++NotificaitonOpenWeiboBroadcast team_starid ==" + team_starid);
            Logger.LOG(TAG, ">>>>>>+++++++++NotificaitonOpenWeiboBroadcast starid ==" + starid);
            if (item != null) {
                Logger.LOG(TAG, ">>>>>>+++++++++NotificaitonOpenWeiboBroadcast SnsNotificationItem ==" + item.toString());
            }
            // With no item nothing is started, but the code still falls through to cancel the
            // notification and collapse the bar.
            if (item != null) {
                Logger.LOG(TAG, ">>>>>>++++++NotificaitonOpenWeiboBroadcast GO_LIST==");
                Intent entryIdolMainIntent = new Intent();
                entryIdolMainIntent.setClass(IdolApplication.getContext(), IdolMainAdLayer.class);
                entryIdolMainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putInt("notificationId", notificationId);
                bundle.putInt("team_starid", team_starid);
                bundle.putInt("starid", starid);
                bundle.putString("star_name", star_name);
                bundle.putParcelable("notificationItem", item);

                bundle.putString("action", "go_list");
                bundle.putInt("from", 10047);
                bundle.putInt("type", PushContant.GET_SYSTEM_MESSAGE_FINISH);
                boolean appIsOnForeground = IdolAppUtil.isAppOnForegroundByIdolApplicationManager(false, IdolUtil.getPackageName(IdolApplication.getContext()));//判断app是前台还是后台
                Logger.LOG(TAG, ">>>>>>++++++appIsOnForeground ==" + appIsOnForeground);
                bundle.putBoolean("appIsOnForeground", appIsOnForeground);

                entryIdolMainIntent.putExtras(bundle);
                IdolApplication.getContext().startActivity(entryIdolMainIntent);
            }
        }else if (intent.getAction().equals("go_url")) {//5.goUrl 用app打开相应url

            Logger.LOG(TAG, ">>>>>>+++++++++NotificaitonOpenWeiboBroadcast NotificationUtil.GO_URL>>>>>>");
            SnsNotificationItem item = intent.getParcelableExtra("notificationItem");
            Logger.LOG(TAG, ">>>>>>+++++++++NotificaitonOpenWeiboBroadcast team_starid ==" + team_starid);
            Logger.LOG(TAG, ">>>>>>+++++++++NotificaitonOpenWeiboBroadcast starid ==" + starid);
            if (item != null) {
                Logger.LOG(TAG, ">>>>>>+++++++++NotificaitonOpenWeiboBroadcast SnsNotificationItem ==" + item.toString());
            }
            if (item != null) {
                // A go_url tap opens the app only when the item has a non-empty web URL. Otherwise
                // the tap just dismisses the notification.
                if(!TextUtils.isEmpty(item.getWeb_url())) {

                    Logger.LOG(TAG, ">>>>>>++++++NotificaitonOpenWeiboBroadcast GO_URL== " + item.getWeb_url());
                    Intent entryIdolMainIntent = new Intent();
                    entryIdolMainIntent.setClass(IdolApplication.getContext(), IdolMainAdLayer.class);
                    entryIdolMainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putInt("notificationId", notificationId);
                    bundle.putInt("team_starid", team_starid);
                    bundle.putInt("starid", starid);
                    bundle.putString("star_name", star_name);
                    bundle.putParcelable("notificationItem", item);

                    bundle.putString("action", "go_url");
                    bundle.putInt("from", 10047);
                    bundle.putInt("type", PushContant.GET_SYSTEM_MESSAGE_FINISH);
                    boolean appIsOnForeground = IdolAppUtil.isAppOnForegroundByIdolApplicationManager(false, IdolUtil.getPackageName(IdolApplication.getContext()));//判断app是前台还是后台
                    Logger.LOG(TAG, ">>>>>>++++++appIsOnForeground ==" + appIsOnForeground);
                    bundle.putBoolean("appIsOnForeground", appIsOnForeground);

                    entryIdolMainIntent.putExtras(bundle);
                    IdolApplication.getContext().startActivity(entryIdolMainIntent);
                }
            }
        }

        // Reached after every branch except the early return above, and also for actions that
        // match no branch.
        NotificationUtil.getInstance().cancelNotificationBar(context,notificationId);
        collapseStatusBar();
    }
    // 通过反射收起通知栏
    private void collapseStatusBar() {
        // Calls the hidden StatusBarManager through reflection, because the method name differs by
        // API level.
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        try {
            Object statusBarManager = IdolApplication.getContext().getSystemService("statusbar");
            Method method = null;
            Class<?> statusBarManagerClass = Class.forName("android.app.StatusBarManager");
            // If the "statusbar" service is unavailable nothing is invoked.
            if (statusBarManager != null) {
                // API 16 and lower expose collapse(); API 17 and higher use collapsePanels().
                if (currentapiVersion <= 16) {
                    method = statusBarManagerClass.getMethod("collapse");
                } else {
                    method = statusBarManagerClass.getMethod("collapsePanels");
                }
                method.setAccessible(true);
                method.invoke(statusBarManager);
            }
        } catch (Exception e) {
            // Any reflection failure, such as a missing method or denied access, is printed and
            // swallowed, so the receiver still finishes normally.
            e.printStackTrace();
        }
    }
}
