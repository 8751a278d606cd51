/*
 * Handles a tap on one of the app's notifications. It first reports the click to the push SDK's
 * PushManager. For the "open_notification" action it then reads an int "type" from the extras and
 * starts IdolMainAdLayer in a new task, with a bundle carrying that type, "from" = 10047 and an
 * "appIsOnForeground" flag. After the switch, for any type including unknown ones, the tapped
 * notification is cancelled by its id and the notification shade is collapsed through reflection.
 */
package com.ixrivex.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.ixrivex.android.activity.main.ad.IdolMainAdLayer;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.IdolLiveNotificationItem;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.MovieNotificationItem;
import com.ixrivex.android.apis.bean.QuanziMessageNotificationItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.AppInfoUtils;
import com.ixrivex.android.util.IdolAppUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.NotificationUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;

import java.lang.reflect.Method;

/**
 * Holds no state besides the log tag, so each onReceive call works only on the intent it is given.
 */
public class NotificationBroadcast extends BroadcastReceiver {
	  
	private static final String TAG = "NotificationBroadcast";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.LOG(TAG, ">>>>>>++++++NotificationBroadcast onReceive>>>>>>>");
		Bundle bundle = intent.getExtras();
		// When the intent has no "Gtuimsg" extra, msg is null and the feedback calls below throw;
		// the empty catch absorbs that, so the navigation steps still run.
		GTTransmitMessage msg = (GTTransmitMessage) intent.getSerializableExtra("Gtuimsg");
		
		try {
			//Statistics
			Logs.i("推送通知点击统计："+msg.getTaskId());
			// Sends click feedback for the received message's task id and message id with action
			// id 90002; the call's result is only written to the log.
			Logs.i("推送通知点击统计成功："+PushManager.getInstance().sendFeedbackMessage(context, msg.getTaskId(), msg.getMessageId(), 90002));
		} catch (Exception e) {
		}
		
		// Without extras nothing is opened, and the notification is neither cancelled nor the
		// shade collapsed.
		if(bundle != null){
			Logger.LOG(TAG, ">>>>>>++++++bundle !=null>>>>>>>");
			if (intent.getAction().equals("open_notification")) {
				Logger.LOG(TAG, ">>>>>>++++++NotificationDownloadAppBroadcast NotificationUtil.OPEN_NOTIFICATION>>>>>>>");
				// Reads 0 when the extra is missing, and that id is still passed to the cancel
				// call after the switch.
				int notificationId = intent.getIntExtra("notificationId", 0);
				// A missing type reads as 0, which matches no case, so only the cancel and
				// collapse steps run.
				int type = bundle.getInt("type", 0);
				Logger.LOG(TAG, ">>>>>>++++++NotificationDownloadAppBroadcast NotificationUtil.OPEN_NOTIFICATION notificationId ==" + notificationId);
				Logger.LOG(TAG, ">>>>>>++++++NotificationDownloadAppBroadcast NotificationUtil.OPEN_NOTIFICATION type ==" + type);
				
				switch (type) {
				
				case 10010:
					String title = bundle.getString("title");
					String text = bundle.getString("text");
					UserInfo onlineUserInfo = bundle.getParcelable("userinfo");
					// Every case starts the activity from the application context, which is not an
					// activity, so FLAG_ACTIVITY_NEW_TASK is required or startActivity fails.
					Intent openIdolLive = new Intent(IdolApplication.getContext(), IdolMainAdLayer.class);
					openIdolLive.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
					// Aliases the received extras instead of copying them, so title, text and
					// userinfo reach the activity together with the keys added here.
					Bundle idolLiveBundle = bundle;
					idolLiveBundle.putInt("from", 10047);
					idolLiveBundle.putInt("type", 10010);
					// Computed at tap time in every case and stored under "appIsOnForeground" for
					// the opened activity to read.
					boolean appOnForegroundLive = IdolAppUtil.isAppOnForegroundByIdolApplicationManager(false, IdolUtil.getPackageName(IdolApplication.getContext()));
					Logger.LOG(TAG, ">>>>>>++++++appIsOnForeground ==" + appOnForegroundLive);
					idolLiveBundle.putBoolean("appIsOnForeground", appOnForegroundLive);
				
					openIdolLive.putExtras(idolLiveBundle);

					IdolApplication.getContext().startActivity(openIdolLive);
					break;
					
				case 10011:
					String title1 = bundle.getString("title");
					String text1 = bundle.getString("text");
					Intent openIdolOnline = new Intent(IdolApplication.getContext(), IdolMainAdLayer.class);
					openIdolOnline.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
					// Unlike type 10010, a fresh bundle is built here, so only from, type and
					// appIsOnForeground reach the activity and the received extras stay behind.
					Bundle bundle2 = new Bundle();
					bundle2.putInt("from", 10047);
					bundle2.putInt("type", 10011);
					boolean appOnForegroundOnline = IdolAppUtil.isAppOnForegroundByIdolApplicationManager(false, IdolUtil.getPackageName(IdolApplication.getContext()));
					Logger.LOG(TAG, ">>>>>>++++++appIsOnForeground ==" + appOnForegroundOnline);
					bundle2.putBoolean("appIsOnForeground", appOnForegroundOnline);
				
					openIdolOnline.putExtras(bundle2);

					IdolApplication.getContext().startActivity(openIdolOnline);
					break;
					
				case 10012:
					String title2 = bundle.getString("title");
					String text2 = bundle.getString("text");
					Intent openIdolNews = new Intent(IdolApplication.getContext(), IdolMainAdLayer.class);
					openIdolNews.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
					// Fresh bundle again: the received extras are not forwarded for this type
					// either.
					Bundle bundle3 = new Bundle();
					bundle3.putInt("from", 10047);
					bundle3.putInt("type", 10012);
					boolean appOnForegroundNews = IdolAppUtil.isAppOnForegroundByIdolApplicationManager(false, IdolUtil.getPackageName(IdolApplication.getContext()));
					Logger.LOG(TAG, ">>>>>>++++++appIsOnForeground ==" + appOnForegroundNews);
					bundle3.putBoolean("appIsOnForeground", appOnForegroundNews);
				
					openIdolNews.putExtras(bundle3);

					IdolApplication.getContext().startActivity(openIdolNews);
					break;
					
				case 10013:
					String starname = bundle.getString("starname");
					int planstarId = bundle.getInt("planstarId");
					String xcid = bundle.getString("xcid");
					String action = bundle.getString("action");
					Intent openIdolSpecial = new Intent(IdolApplication.getContext(), IdolMainAdLayer.class);
					openIdolSpecial.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
					// Reuses the received extras, so starname, planstarId, xcid and action reach
					// the activity unchanged alongside the added keys.
					Bundle bundle5 = bundle;
					bundle5.putInt("from", 10047);
					bundle5.putInt("type", 10013);
					boolean appOnForegroundStarPlan = IdolAppUtil.isAppOnForegroundByIdolApplicationManager(false, IdolUtil.getPackageName(IdolApplication.getContext()));
					Logger.LOG(TAG, ">>>>>>++++++appIsOnForeground ==" + appOnForegroundStarPlan);
					bundle5.putBoolean("appIsOnForeground", appOnForegroundStarPlan);
				
					openIdolSpecial.putExtras(bundle5);

					IdolApplication.getContext().startActivity(openIdolSpecial);
					break;
					
				case 10014:
					// The item must be present, since it is dereferenced next; its qzid and
					// message id are copied into top-level string extras next to the parcelable
					// itself.
					QuanziMessageNotificationItem quanziItem = bundle.getParcelable("quanziItem");
					bundle.putParcelable("quanziItem", quanziItem);
					bundle.putInt("from", 17008);
					bundle.putString("qzid", quanziItem.getQzid());
					bundle.putString("messageId", quanziItem.getMessageid());
					
					// Written after the 17008 value above, so the activity receives from = 10047,
					// the same as in every other case.
					bundle.putInt("from", 10047);
					bundle.putInt("type", 10014);
					boolean appOnForegroundQuanzi = IdolAppUtil.isAppOnForegroundByIdolApplicationManager(false, IdolUtil.getPackageName(IdolApplication.getContext()));
					Logger.LOG(TAG, ">>>>>>++++++appIsOnForeground ==" + appOnForegroundQuanzi);
					bundle.putBoolean("appIsOnForeground", appOnForegroundQuanzi);
					
					Intent intentQuanzi = new Intent();
					intentQuanzi.setClass(IdolApplication.getContext(), IdolMainAdLayer.class);
					intentQuanzi.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intentQuanzi.putExtras(bundle);
					IdolApplication.getContext().startActivity(intentQuanzi);
					break;
					
				case 10016:
					MovieNotificationItem movieNotificationItem = bundle.getParcelable("movieNotificationItem");
					bundle.putParcelable("movieNotificationItem", movieNotificationItem);
					
					// The movie item must be present; its collection id is exposed to the activity
					// as "collectionId".
					String tv_collection_id = movieNotificationItem.getTv_collection_id();
					bundle.putString("collectionId", tv_collection_id);
					
					bundle.putInt("from", 10047);
					bundle.putInt("type", 10016);
					boolean appOnForegroundMovie = IdolAppUtil.isAppOnForegroundByIdolApplicationManager(false, IdolUtil.getPackageName(IdolApplication.getContext()));
					Logger.LOG(TAG, ">>>>>>++++++appIsOnForeground ==" + appOnForegroundMovie);
					bundle.putBoolean("appIsOnForeground", appOnForegroundMovie);
					
					Intent intentMovie = new Intent();
					intentMovie.setClass(IdolApplication.getContext(), IdolMainAdLayer.class);
					intentMovie.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intentMovie.putExtras(bundle);
					IdolApplication.getContext().startActivity(intentMovie);
					break;
					
				case 10018:
					IdolLiveNotificationItem idolLiveNotificationItem = bundle.getParcelable("idolLiveNotificationItem");
					String _id = idolLiveNotificationItem.getId();
					String title5 = idolLiveNotificationItem.getText();
					String orientation = idolLiveNotificationItem.getOrientation();

					Logger.LOG(TAG, ">>>>>>>>>>+++++++++++++_id ==" + _id);
					Logger.LOG(TAG, ">>>>>>>>>>+++++++++++++title ==" + title5);
					Logger.LOG(TAG, ">>>>>>>>>>+++++++++++++orientation ==" + orientation);
					
					Intent idolLiveIntent = new Intent();
					// The orientation match ignores case, and landscape, portrait and any other or
					// missing value all start IdolMainAdLayer.
					if(orientation != null && orientation.equalsIgnoreCase("landscape")){//直播视频为横屏
						idolLiveIntent.setClass(IdolApplication.getContext(), IdolMainAdLayer.class);
					}else if(orientation != null && orientation.equalsIgnoreCase("portrait")){//直播视频为竖屏
						idolLiveIntent.setClass(IdolApplication.getContext(), IdolMainAdLayer.class);
					}else{
						idolLiveIntent.setClass(IdolApplication.getContext(), IdolMainAdLayer.class);
					}
					idolLiveIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
					// The live item's id and text are copied as "payLiveId" and "title", replacing
					// any title already in the extras.
					bundle.putString("payLiveId", _id);
					bundle.putString("title", title5);
					bundle.putInt("from", 10047);
					bundle.putInt("type", 10018);
					boolean appOnForegroundIdolLive = IdolAppUtil.isAppOnForegroundByIdolApplicationManager(false, IdolUtil.getPackageName(IdolApplication.getContext()));
					Logger.LOG(TAG, ">>>>>>++++++appIsOnForeground ==" + appOnForegroundIdolLive);
					bundle.putBoolean("appIsOnForeground", appOnForegroundIdolLive);
					idolLiveIntent.putExtras(bundle);
					
					IdolApplication.getContext().startActivity(idolLiveIntent);
					break;
					
				case 10019:
					// The detail item's fields are read here only for logging; the activity
					// receives the whole bundle with the parcelable still inside.
					IdolsubscribeDetail idolsubscribeDetailItem = bundle.getParcelable("idolsubscribeDetailItem");
					String subscribe_id = idolsubscribeDetailItem.getThemeid();
					String subscribe_detail_id = idolsubscribeDetailItem.get_id();
					String detail_text = idolsubscribeDetailItem.getText();
					int detail_com_num = idolsubscribeDetailItem.getComment_num();
					int detail_zan_num = idolsubscribeDetailItem.getZan_num();
					int isattituded = idolsubscribeDetailItem.getIsattituded();
					String detail_from = idolsubscribeDetailItem.getSource();
					ImgItemwithId[] imgItemwithIdArr = idolsubscribeDetailItem.getImages();
					StarPlanVideoDetailResponse videoItemwithId = idolsubscribeDetailItem.getVideo();
					Idolsubscribe idolsubscribe = idolsubscribeDetailItem.getTheme();
					int jump_type = idolsubscribeDetailItem.getJump_type();
					String url_page = idolsubscribeDetailItem.getUrl_page();
					String detail_time = idolsubscribeDetailItem.getPublic_time();
					int itemType = idolsubscribeDetailItem.getItemType();
					
					Logger.LOG(TAG, ">>>>>>++++++++++++subscribe_id ==" + subscribe_id);
					Logger.LOG(TAG, ">>>>>>++++++++++++subscribe_detail_id ==" + subscribe_detail_id);
					Logger.LOG(TAG, ">>>>>>++++++++++++detail_text ==" + detail_text);
					Logger.LOG(TAG, ">>>>>>++++++++++++detail_com_num ==" + detail_com_num);
					Logger.LOG(TAG, ">>>>>>++++++++++++detail_zan_num ==" + detail_zan_num);
					Logger.LOG(TAG, ">>>>>>++++++++++++isattituded ==" + isattituded);
					Logger.LOG(TAG, ">>>>>>++++++++++++detail_from ==" + detail_from);
					Logger.LOG(TAG, ">>>>>>++++++++++++imgItemwithIdArr ==" + imgItemwithIdArr);
					Logger.LOG(TAG, ">>>>>>++++++++++++videoItemwithId ==" + videoItemwithId);
					Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribe ==" + idolsubscribe);
					Logger.LOG(TAG, ">>>>>>++++++++++++jump_type ==" + jump_type);
					Logger.LOG(TAG, ">>>>>>++++++++++++url_page ==" + url_page);
					Logger.LOG(TAG, ">>>>>>++++++++++++detail_time ==" + detail_time);
					Logger.LOG(TAG, ">>>>>>++++++++++++itemType ==" + itemType);
					
					Intent idolNewsIntent = new Intent();
					idolNewsIntent.setClass(IdolApplication.getContext(), IdolMainAdLayer.class);
					idolNewsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					bundle.putInt("from", 10047);
					bundle.putInt("type", 10019);
					boolean appOnForegroundIdolCircle = IdolAppUtil.isAppOnForegroundByIdolApplicationManager(false, IdolUtil.getPackageName(IdolApplication.getContext()));
					Logger.LOG(TAG, ">>>>>>++++++appIsOnForeground ==" + appOnForegroundIdolCircle);
					bundle.putBoolean("appIsOnForeground", appOnForegroundIdolCircle);
				
					idolNewsIntent.putExtras(bundle);

					IdolApplication.getContext().startActivity(idolNewsIntent);
					break;
					
				case 10020:
					bundle.putInt("from", 10047);
					bundle.putInt("type", 10020);
					// The package name here comes from AppInfoUtils rather than IdolUtil; the
					// received extras pass through with only from, type and appIsOnForeground
					// added.
					bundle.putBoolean("appIsOnForeground", IdolAppUtil.isAppOnForegroundByIdolApplicationManager(false, AppInfoUtils.getPackageName(IdolApplication.getContext())));
				
					Intent intent8G = new Intent();
					intent8G.setClass(IdolApplication.getContext(), IdolMainAdLayer.class);
					intent8G.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent8G.putExtras(bundle);
					IdolApplication.getContext().startActivity(intent8G);
				    
				    break;
				    
				case 10021:
					// Same pass-through as type 10020: the whole received bundle plus from, type
					// and the foreground flag.
					bundle.putInt("from", 10047);
					bundle.putInt("type", 10021);
					bundle.putBoolean("appIsOnForeground", IdolAppUtil.isAppOnForegroundByIdolApplicationManager(false, AppInfoUtils.getPackageName(IdolApplication.getContext())));
				
					Intent intentCheckUserLivePayPrivilegeByNotification = new Intent();
					intentCheckUserLivePayPrivilegeByNotification.setClass(IdolApplication.getContext(), IdolMainAdLayer.class);
					intentCheckUserLivePayPrivilegeByNotification.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intentCheckUserLivePayPrivilegeByNotification.putExtras(bundle);
					IdolApplication.getContext().startActivity(intentCheckUserLivePayPrivilegeByNotification);
				    break;

				// Unknown types open nothing but still reach the cancel and collapse steps below.
				default:
				    break;
				}
				// Runs after the switch for every type, removing the tapped notification by its id
				// (0 when none was sent).
				NotificationUtil.getInstance().cancelNotificationBar(context, notificationId);
			    collapseStatusBar();
			}
		}
		
	}
	/**
	 * Closes the notification shade by looking up StatusBarManager through reflection: on API 16
	 * and below the method is collapse, on later versions collapsePanels.
	 */
	private void collapseStatusBar() {
		  //收起系统状态栏
		  int currentapiVersion = Build.VERSION.SDK_INT;
		  try {
		    // Looks the service up by its name "statusbar"; if it comes back null, nothing is
		    // invoked.
		    Object statusBarManager = IdolApplication.getContext().getSystemService("statusbar");
		    Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
		    if (statusBarManager != null) {
		      Method method;
		      if (currentapiVersion <= 16) {
		        method = statusbarManager.getMethod("collapse");
		      } else {
		        method = statusbarManager.getMethod("collapsePanels");
		      }
		      method.setAccessible(true);
		      method.invoke(statusBarManager);
		    }
		  } catch (Exception ex) {
		    // Any failure in the lookup or the invoke, such as a missing method, is only printed,
		    // and the receiver carries on.
		    ex.printStackTrace();
		  }
		}

}
