/*
 * Builds and posts status-bar notifications for several message kinds (live reminders, comments,
 * subscriptions, SNS, group chat and more). Each make method gets the NotificationManager from the
 * context, wraps the caller's Intent in a PendingIntent keyed by the notification id with
 * FLAG_UPDATE_CURRENT, then hands title, body and large icon to createNotification.
 * createNotification registers the shared channel on Android O and later, and uses the compat
 * builder on older releases. The notification id is the key for posting and for
 * cancelNotificationBar, so posting again with an id replaces the earlier notification.
 * makeNotification instead builds a bare legacy Notification that the caller posts through
 * notification().
 */
package com.ixrivex.android.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.MovieNotificationItem;
import com.ixrivex.android.apis.bean.SnsNotificationItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;

public class NotificationUtil {
	private static final String TAG = "NotificationUtil";
	/**
	 * Created lazily by getInstance; the class declares no instance fields, so callers share no
	 * state through it.
	 */
	private static NotificationUtil instance = null;
	
	/**
	 * createNotification registers its channel under this id and the O builder posts to it; a
	 * different id would register a separate channel with its own user-visible settings.
	 */
	public static final String CHANNEL_ID = "idol_channel_id";
	public static final String CHANNEL_NAME = "爱豆消息";
	
	/**
	 * Action strings set on notification intents so that a broadcast receiver can tell taps apart;
	 * in this class makeSnsNotification sets OPEN_SINA_WEIBO and makeNotificationToBar uses
	 * OPEN_SYSTEM_LIST_PAGE as a prefix.
	 */
	public static final String OPEN_SINA_WEIBO = "open_sina_weibo";
	public static final String OPEN_WEIBO_ONLINE_RECORD = "open_weibo_online_record";
	public static final String OPEN_WEIBO_APP = "open_weibo_app";
	public static final String OPEN_NOTIFICATION = "open_notification";
	public static final String DOWNLOAD_APP = "download_app";
	public static final String GO_LIST = "go_list";
	public static final String GO_URL = "go_url";
	public static final String OPEN_SYSTEM_LIST_PAGE = "open_system_list_page";

	/**
	 * Progress ceiling and state codes for a download notification; the five states are the
	 * distinct values 0 through 4.
	 */
	public static final int CPA_NOTIFICATION_DOWNLOAD_PROGRESS_MAX = 100;
	public static final int CPA_NOTIFICATION_STATE_ON = 0;
	public static final int CPA_NOTIFICATION_STATE_PAUSE = 1;
	public static final int CPA_NOTIFICATION_STATE_CANCEL = 2;
	public static final int CPA_NOTIFICATION_STATE_DONE = 3;
	public static final int CPA_NOTIFICATION_STATE_FAIL = 4;

	private NotificationUtil() {
	}

	/**
	 * Locking on the class object means concurrent first calls create only one instance; later
	 * calls only take the lock and return it.
	 */
	public static NotificationUtil getInstance() {
		synchronized (NotificationUtil.class) {
			if (instance == null) {
				instance = new NotificationUtil();
			}
		}
		return instance;
	}
	
	
	/**
	 * 创建系统列表页的通知
	 * @param applicationContext
	 */
	public void makeNotificationToBar(Context applicationContext ,int notification_id , CharSequence title , String contentText , String bodyText, Intent notifyIntent, Bitmap idolHeadApiResultBitmap){
		NotificationManager notifyMgr =  (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
		// A random suffix on the action makes each intent differ from earlier ones in action.
		// PendingIntents are matched by action as well as request code, so this avoids updating
		// the extras of an older pending notification that shares the same id.
		notifyIntent.setAction(OPEN_SYSTEM_LIST_PAGE + "_" + RandomNumUtil.random8(1000));
		notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		notifyIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

		// The request code is the notification id, and FLAG_UPDATE_CURRENT replaces the extras of
		// a matching existing PendingIntent with the ones in notifyIntent.
		PendingIntent contentIntent = PendingIntent.getBroadcast(applicationContext, notification_id, notifyIntent
				, PendingIntent.FLAG_UPDATE_CURRENT);
		// contentText becomes the notification title and bodyText the body text.
		notifyMgr.notify(notification_id, createNotification(applicationContext, contentIntent, contentText, bodyText, idolHeadApiResultBitmap));
	}
	
	/**
	 * 直播开始提醒通知
	 * @param applicationContext
	 */
	public void makeLiveListNotificationToBar(Context applicationContext ,int notification_id , String nickname , String siteStarname , Intent notifyIntent, Bitmap idolHeadApiResultBitmap){
		NotificationManager notifyMgr =  (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
		PendingIntent contentIntent = PendingIntent.getBroadcast(applicationContext, notification_id, notifyIntent
				, PendingIntent.FLAG_UPDATE_CURRENT);
		String title = nickname + "的" + siteStarname + "即将开始直播，快来看~";
		String text = "直播提醒";
		// The arguments are swapped on purpose: the fixed label "直播提醒" is the title, and the
		// composed sentence with nickname and site name is the body.
		notifyMgr.notify(notification_id, createNotification(applicationContext, contentIntent, text, title, idolHeadApiResultBitmap));
	}

	/**
	 * 微博在线通知，点击动作由调用方指定
	 * @param applicationContext
	 */
	public void makeWeiboOnlineNotificationToBar(Context applicationContext ,int notification_id , String title , String content ,String text,Intent notifyIntent, Bitmap idolHeadApiResultBitmap,final String open_weibo_online_record){
		NotificationManager notifyMgr =  (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
		// The caller picks the action. Two calls with the same id and action share one
		// PendingIntent, so the later call's extras win.
		notifyIntent.setAction(open_weibo_online_record);
		PendingIntent contentIntent = PendingIntent.getBroadcast(applicationContext, notification_id, notifyIntent
				, PendingIntent.FLAG_UPDATE_CURRENT);
		notifyMgr.notify(notification_id, createNotification(applicationContext, contentIntent, title, content, idolHeadApiResultBitmap));
	}

	/**
	 * 每日精选,评论通知
	 * @param applicationContext
	 * @param notification_id
	 * @param idolHeadApiResultBitmap
	 * @param title
	 * @param content
	 */
	public void  makeCommentNotificationToBar(Context applicationContext ,int notification_id , String title , String content ,Intent notifyIntent, Bitmap idolHeadApiResultBitmap){
		NotificationManager notifyMgr =  (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);

		// Same path as the other simple makers: a broadcast PendingIntent per id, then
		// createNotification with title and content.
		PendingIntent contentIntent = PendingIntent.getBroadcast(applicationContext, notification_id, notifyIntent
				, PendingIntent.FLAG_UPDATE_CURRENT);
		notifyMgr.notify(notification_id, createNotification(applicationContext, contentIntent, title, content, idolHeadApiResultBitmap));
	}

	/**
	 * 每日精选,推荐通知
	 * @param applicationContext
	 * @param notification_id
	 * @param idolHeadApiResultBitmap
	 * @param title
	 * @param content
	 */
	public void  makeRecommendNotificationToBar(Context applicationContext ,int notification_id , String title , String content ,Intent notifyIntent,Bitmap idolHeadApiResultBitmap){
		NotificationManager notifyMgr =  (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
		PendingIntent contentIntent = PendingIntent.getBroadcast(applicationContext, notification_id, notifyIntent
				, PendingIntent.FLAG_UPDATE_CURRENT);
		notifyMgr.notify(notification_id, createNotification(applicationContext, contentIntent, title, content, idolHeadApiResultBitmap));
	}

	/**
	 * 每日精选,新增粉丝通知
	 * @param applicationContext
	 * @param notification_id
	 * @param idolHeadApiResultBitmap
	 * @param title
	 * @param content
	 */
	public void  makeNewFansNotificationToBar(Context applicationContext ,int notification_id , String title , String content ,Intent notifyIntent, Bitmap idolHeadApiResultBitmap){
		NotificationManager notifyMgr =  (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
		PendingIntent contentIntent = PendingIntent.getBroadcast(applicationContext, notification_id, notifyIntent
				, PendingIntent.FLAG_UPDATE_CURRENT);
		notifyMgr.notify(notification_id, createNotification(applicationContext, contentIntent, title, content, idolHeadApiResultBitmap));
	}

	/**
	 * 首页主题上新通知
	 * @param applicationContext
	 * @param notification_id
	 * @param idolHeadApiResultBitmap
	 * @param title
	 * @param content
	 */
	public void  makeQuaniTopicNotificationToBar(Context applicationContext ,int notification_id ,Intent notifyIntent, Bitmap idolHeadApiResultBitmap,String title , String content){
		NotificationManager notifyMgr =  (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
		PendingIntent contentIntent = PendingIntent.getBroadcast(applicationContext, notification_id, notifyIntent
				, PendingIntent.FLAG_UPDATE_CURRENT);
		notifyMgr.notify(notification_id, createNotification(applicationContext, contentIntent, title, content, idolHeadApiResultBitmap));
	}


	public void makeMovieUpdateNotificationToBar(Context applicationContext, int NOTIFICATION_ID, Intent notifyIntent,
												Bitmap idolHeadApiResultBitmap, String title, String content) {
		NotificationManager notifyMgr = (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
		// The intent must carry extras, because getExtras() is dereferenced directly. When the
		// movieNotificationItem extra is absent, nothing is posted.
		MovieNotificationItem movieNotificationItem = (MovieNotificationItem) notifyIntent.getExtras().get("movieNotificationItem");
		if (null == movieNotificationItem) {
			return;
		}
		PendingIntent contentIntent = PendingIntent.getBroadcast(applicationContext, NOTIFICATION_ID, notifyIntent
				, PendingIntent.FLAG_UPDATE_CURRENT);
		notifyMgr.notify(NOTIFICATION_ID, createNotification(applicationContext, contentIntent, title, content, idolHeadApiResultBitmap));
	}

	public void makeSnsNotification(Context applicationContext, int NOTIFICATION_ID, Intent notifyIntent,
									Bitmap idolHeadApiResultBitmap, String title, String content) {

		// getParcelableExtra returns null when the extra is missing, and the method then returns
		// without posting anything.
		SnsNotificationItem snsNotificationItem = notifyIntent.getParcelableExtra("notificationItem");
		if (null == snsNotificationItem) {
			return;
		}
		notifyIntent.setAction(OPEN_SINA_WEIBO);
		PendingIntent contentIntent = PendingIntent.getBroadcast(applicationContext, NOTIFICATION_ID, notifyIntent
				, PendingIntent.FLAG_UPDATE_CURRENT);
		// Posts through notification(), which looks up the manager itself, so this method needs no
		// manager of its own.
		notification(applicationContext, NOTIFICATION_ID, createNotification(applicationContext, contentIntent, title, content, idolHeadApiResultBitmap));
	}

	public void makeIdolUserLiveNotification(Context applicationContext, int NOTIFICATION_ID, Intent notifyIntent, Bitmap idolHeadApiResultBitmap, String title, String content) {
		NotificationManager notifyMgr = (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
		PendingIntent contentIntent = PendingIntent.getBroadcast(applicationContext, NOTIFICATION_ID, notifyIntent
				, PendingIntent.FLAG_UPDATE_CURRENT);
		notifyMgr.notify(NOTIFICATION_ID, createNotification(applicationContext, contentIntent, title, content, idolHeadApiResultBitmap));
	}

	public void makeIdolsubscribeNotificationToBar(Context applicationContext ,int notification_id , Bitmap idolHeadApiResultBitmap,String content,Intent notifyIntent) {
		NotificationManager notifyMgr =  (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
		// Posting needs both the subscription detail and its theme, because the title comes from
		// the theme.
		IdolsubscribeDetail idolsubscribeDetail = (IdolsubscribeDetail) notifyIntent.getExtras().get("idolsubscribeDetailItem");
		if (null == idolsubscribeDetail || null == idolsubscribeDetail.getTheme()) {
			return;
		}
		Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetail != null>>>>>>");
		// content only gates posting: empty text or the literal string "null" (in any case) stops
		// it. The shown text comes from the detail instead, with the theme title as the title and
		// the detail text as the body.
		if(null == content || content.equalsIgnoreCase("") || content.equalsIgnoreCase("null")){
			return;
		}
		Logger.LOG(TAG, ">>>>>>++++++time != null>>>>>>");

		String title =  idolsubscribeDetail.getTheme().getTitle();
		String text = idolsubscribeDetail.getText();
		PendingIntent pendingIntent = PendingIntent.getBroadcast(applicationContext,notification_id,notifyIntent,PendingIntent.FLAG_UPDATE_CURRENT);
		notifyMgr.notify(notification_id, createNotification(applicationContext, pendingIntent, title, text,idolHeadApiResultBitmap));
	}



	public void makeVipExpireNotification(Context applicationContext, int NOTIFICATION_ID, Intent notifyIntent, Bitmap idolHeadApiResultBitmap, String title, String content) {
		NotificationManager notifyMgr = (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
		PendingIntent contentIntent = PendingIntent.getBroadcast(applicationContext, NOTIFICATION_ID, notifyIntent
				, PendingIntent.FLAG_UPDATE_CURRENT);
		notifyMgr.notify(NOTIFICATION_ID, createNotification(applicationContext, contentIntent, title, content, idolHeadApiResultBitmap));
	}




	public void makeSinginNotification(Context applicationContext, int NOTIFICATION_ID, Intent notifyIntent, Bitmap idolHeadApiResultBitmap, String title, String content) {
		NotificationManager notifyMgr = (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
		PendingIntent contentIntent = PendingIntent.getBroadcast(applicationContext, NOTIFICATION_ID, notifyIntent
				, PendingIntent.FLAG_UPDATE_CURRENT);
		notifyMgr.notify(NOTIFICATION_ID, createNotification(applicationContext, contentIntent, title, content, idolHeadApiResultBitmap));
	}



	/**
	 * Builds a legacy Notification with only an icon, ticker text, lights, optional vibration and
	 * auto-cancel. No content intent is attached, and the caller must post it, for example through
	 * notification().
	 */
	@SuppressWarnings("deprecation")
	public Notification makeNotification(Context context, String tickerText){
		int icon = R.drawable.umeng_push_notification_default_small_icon;
		Notification notification = new Notification();
		notification.icon = icon;
		notification.tickerText = tickerText;

		//震动
		boolean hasVibrateSwitch = IdolswitchParamSharedPreference.getInstance().getShakeSwitchState(context);
		// Vibration is added to the defaults only when the user's shake switch is on; otherwise
		// the notification carries no default vibration.
		if(hasVibrateSwitch){
			notification.defaults |= Notification.DEFAULT_VIBRATE;
		}
		// 设置 默认通知方式使用的闪光为绿色
		notification.ledARGB = Color.GREEN;
		// 闪光频率设置
		notification.ledOnMS = 300;
		notification.ledOffMS = 1000;
		// FLAG_SHOW_LIGHTS is what makes the LED colour and timing above take effect. With the
		// timing above, the LED repeats 300 ms on and 1000 ms off.
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.when = System.currentTimeMillis();
		return notification;
	}

	/**
	 * Posts under the given id; an id that is already showing is replaced rather than duplicated.
	 */
	public void notification(Context context, int notification_id, Notification notification){
		NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(notification_id, notification);
	}


	/**
	 * Removes the notification with this id; an id that is not showing is ignored.
	 */
	public void cancelNotificationBar(Context context, int notification_id){
		NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(notification_id);
	}


	/**
	 * Unlike the other makers, this wraps the intent with getActivity, so notifyIntent must target
	 * an activity rather than a broadcast receiver.
	 */
	public void groupMessageNotification(Context applicationContext ,Intent notifyIntent,int notification_id , Bitmap idolHeadApiResultBitmap, String title , String content){
		NotificationManager notifyMgr =  (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
		PendingIntent contentIntent = PendingIntent.getActivity(applicationContext, notification_id, notifyIntent
				, PendingIntent.FLAG_UPDATE_CURRENT);
		notifyMgr.notify(notification_id, createNotification(applicationContext, contentIntent, title, content, idolHeadApiResultBitmap));
	}

	/**
	 * contentStr becomes the title and bodyStr the body text. When DEBUG_PUSH is on, each step is
	 * written to the app's log through IdolUtil.
	 */
	public Notification createNotification(Context applicationContext, PendingIntent contentIntent, String contentStr, String bodyStr, Bitmap idolHeadApiResultBitmap) {
		if (IdolGlobalConfig.DEBUG_PUSH) {
			IdolUtil.getInstance(IdolApplication.getContext()).saveLog("createNotification title==" + contentStr);
		}
		NotificationManager notifyMgr =  (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			if (IdolGlobalConfig.DEBUG_PUSH) {
				IdolUtil.getInstance(IdolApplication.getContext()).saveLog("createNotification Build.VERSION.SDK_INT >= Build.VERSION_CODES.O==");
			}
			// The channel is created on every call. For an id that already exists, the system
			// keeps the user's settings and only refreshes the name, so repeating the call is
			// harmless.
			NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
			notificationChannel.enableLights(true);
			notificationChannel.setLightColor(Color.RED);
			notificationChannel.enableVibration(true);
			notificationChannel.setShowBadge(true);
			// The pattern alternates off and on durations, starting with a 100 ms delay. Its nine
			// values sum to 2800 ms, of which 200+400+400+200 = 1200 ms vibrate.
			long[] vibrationPattern = { 100, 200, 300, 400, 500, 400, 300, 200, 400 };
			notificationChannel.setVibrationPattern(vibrationPattern);
			// VISIBILITY_SECRET hides these notifications entirely on a secure lock screen.
			notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
			notifyMgr.createNotificationChannel(notificationChannel);
			if (IdolGlobalConfig.DEBUG_PUSH) {
				IdolUtil.getInstance(IdolApplication.getContext()).saveLog("createNotification builder==");
			}
			// On O and later, the channel's vibration settings govern, so the builder's defaults
			// and vibrate calls have no effect there. The bitmap is passed as is, so a null bitmap
			// means no large icon, unlike the older branch.
			Notification notification = new Notification.Builder(applicationContext, CHANNEL_ID)
					.setSmallIcon(R.drawable.ic_notification_small)
					.setWhen(System.currentTimeMillis())
					.setShowWhen(true)
					.setLargeIcon(idolHeadApiResultBitmap)
					.setContentTitle(contentStr)
					.setDefaults(Notification.DEFAULT_VIBRATE)
					.setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
					.setContentText(bodyStr)
					.setContentIntent(contentIntent)
					.setAutoCancel(true)
					.build();
			return notification;
		} else {
			if (IdolGlobalConfig.DEBUG_PUSH) {
				IdolUtil.getInstance(IdolApplication.getContext()).saveLog("createNotification Build.VERSION.SDK_INT < Build.VERSION_CODES.O==");
			}
			// The single-argument compat builder takes no channel, which matches releases before
			// O, where channels do not exist.
			NotificationCompat.Builder builder = new NotificationCompat.Builder(applicationContext);
			builder.setSmallIcon(R.drawable.ic_notification_small)
					.setWhen(System.currentTimeMillis())
					.setShowWhen(true)
					.setContentTitle(contentStr)
					.setDefaults(Notification.DEFAULT_VIBRATE)
					.setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
					.setContentText(bodyStr)
					.setContentIntent(contentIntent)
					.setAutoCancel(true);
			// Without a bitmap, the launcher logo is decoded from resources on each call and used
			// as the large icon.
			if(idolHeadApiResultBitmap != null){
				Logs.i("通知图片不为空");
				builder.setLargeIcon(idolHeadApiResultBitmap);
			}else{
				builder.setLargeIcon(BitmapFactory.decodeResource(applicationContext.getResources(), R.drawable.idol_launcher_logo));
			}
			if (IdolGlobalConfig.DEBUG_PUSH) {
				IdolUtil.getInstance(IdolApplication.getContext()).saveLog("createNotification builder++==");
			}
			return builder.build();
		}
	}
}
