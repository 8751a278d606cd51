/*
 * Handles two notification broadcast actions for a download tied to an AdIdol and turns the
 * `state` extra into follow-up broadcasts, notification removal, file deletion or an install.
 * onReceive reads `notificationId`, `state` and `adIdol` from the intent, and each forwarded
 * broadcast carries those same three values under the same keys. The cancel-notification action
 * does the most work: it cancels the notification bar entry, deletes the downloaded file, or
 * starts the install and collapses the status bar. The plain notification action only forwards
 * broadcasts, and the two actions use different defaults when `state` is missing. No state is kept
 * between calls.
 */
package com.ixrivex.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolAppUtil;
import com.ixrivex.android.util.NotificationUtil;
import com.ixrivex.android.util.logger.Logger;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Receives broadcasts that hold no fields apart from the log tag, so each call works only from its
 * intent's extras. An intent whose action is null or matches neither string produces just the two
 * opening log lines.
 */
public class NotificationDownloadAppNewBroadcast extends BroadcastReceiver {

    private final static String TAG = "NotificationDownloadAppNewBroadcast";

    @Override
    public void onReceive(Context context, Intent intent) {

        Logger.LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewBroadcast onReceive>>>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewBroadcast intent.getAction ==" + intent.getAction());
        // The null check comes first so a broadcast without an action skips both branches rather
        // than throwing on equals.
        if (intent.getAction() != null && intent.getAction().equals("cpa_download_new_cancel_notification")) {

            Logger.LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewBroadcast IdolBroadcastConfig.CPA_DOWNLOAD_NEW_CANCEL_NOTIFICATION>>>>>>>");
            int notificationId = intent.getIntExtra("notificationId", 0);
            // A missing `state` defaults to 2 here, which only logs below. The other action
            // defaults to 1, so the same extra-less intent there re-broadcasts "cpa_download_new"
            // with state 1.
            int state = intent.getIntExtra("state", 2);
            // This is null when the extra is absent, and that null is still put into every
            // forwarded bundle. Only the file deletion and the install check it.
            AdIdol adIdol = intent.getParcelableExtra("adIdol");
            Logger.LOG(TAG, ">>>>>>++++++NotificationDownloadAppBroadcast NotificationUtil.DOWNLOAD_APP notificationId==" + notificationId);
            Logger.LOG(TAG, ">>>>>>++++++NotificationDownloadAppBroadcast NotificationUtil.DOWNLOAD_APP state==" + state);
            Logger.LOG(TAG, ">>>>>>++++++NotificationDownloadAppBroadcast NotificationUtil.DOWNLOAD_APP adIdol==" + adIdol);
            // The states handled are 0 to 4, plus a default. Any other value, for example 7 or -1,
            // goes to default, which does the same work as state 0.
            switch (state) {
                case 0://开启通知栏
                    Logger.LOG(TAG, ">>>>>>++++++state == NotificationUtil.CPA_NOTIFICATION_STATE_ON>>>>>>");
                    // Builds an implicit broadcast that sets only an action, so any registered
                    // receiver for "cpa_download_new_cancel" gets it along with the original id,
                    // state and AdIdol.
                    Intent notificationSkipIntent = new Intent();
                    notificationSkipIntent.setAction("cpa_download_new_cancel");
                    Bundle cCidoBundle = new Bundle();
                    cCidoBundle.putInt("notificationId", notificationId);
                    cCidoBundle.putInt("state", state);
                    cCidoBundle.putParcelable("adIdol", adIdol);
                    notificationSkipIntent.putExtras(cCidoBundle);
                    // Sends through the application context returned by IdolApplication instead of
                    // the receiver's `context`, as every forwarded broadcast in this method does.
                    IdolApplication.getContext().sendBroadcast(notificationSkipIntent);

                    // Removes the notification by the id from the intent. If the extra was
                    // missing, that id is 0.
                    NotificationUtil.getInstance().cancelNotificationBar(context, notificationId);
                    if (adIdol != null) {
                        Logger.LOG(TAG, ">>>>>>++++++NotificationDownloadAppBroadcast NotificationUtil.DOWNLOAD_APP adIdol.getAd_cpa_file_path==" + adIdol.getAd_cpa_file_path());
                        // The file is deleted only when the path is non-null, non-empty and not
                        // the literal text "null" in any letter case. The boolean from delete() is
                        // ignored, so a missing file passes without notice.
                        if (adIdol.getAd_cpa_file_path() != null && !adIdol.getAd_cpa_file_path().equalsIgnoreCase("") && !adIdol.getAd_cpa_file_path().equalsIgnoreCase("null")) {
                            File filePath = new File(adIdol.getAd_cpa_file_path());
                            filePath.delete();
                        }
                    }
                    break;
                case 1://暂停状态
                    Logger.LOG(TAG, ">>>>>>++++++state == NotificationUtil.CPA_NOTIFICATION_STATE_PAUSE>>>>>>");
                    Intent notificationPauseIntent = new Intent();
                    notificationPauseIntent.setAction("cpa_download_new");
                    Bundle cChomeBundle = new Bundle();
                    cChomeBundle.putInt("notificationId", notificationId);
                    cChomeBundle.putInt("state", state);
                    cChomeBundle.putParcelable("adIdol", adIdol);
                    notificationPauseIntent.putExtras(cChomeBundle);
                    IdolApplication.getContext().sendBroadcast(notificationPauseIntent);
                    break;
                case 3://下载成功状态
                    Logger.LOG(TAG, ">>>>>>++++++state == NotificationUtil.CPA_NOTIFICATION_STATE_DONE>>>>>>");
                    Intent notificationDoneIntent = new Intent();
                    // Announces the finished download before starting the install, using the same
                    // three extras.
                    notificationDoneIntent.setAction("cpa_download_new_install");
                    Bundle cInstallChomeBundle = new Bundle();
                    cInstallChomeBundle.putInt("notificationId", notificationId);
                    cInstallChomeBundle.putInt("state", state);
                    cInstallChomeBundle.putParcelable("adIdol", adIdol);
                    notificationDoneIntent.putExtras(cInstallChomeBundle);
                    IdolApplication.getContext().sendBroadcast(notificationDoneIntent);

                    // Installs from the AdIdol's file path through IdolAppUtil only when an AdIdol
                    // arrived. Unlike the delete branches, the path itself is not checked for
                    // empty or "null" text.
                    if (adIdol != null) {
                        IdolAppUtil.installApp(IdolApplication.getContext(), new File(adIdol.getAd_cpa_file_path()));
                    }

                    // Collapse the status bar through the hidden StatusBarManager API
                    int currentVersion = android.os.Build.VERSION.SDK_INT;
                    // The lookup and call happen by reflection, so any failure is caught below and
                    // the broadcast handling still finishes normally. Such failures include a
                    // missing class or method, a denied call, or an exception thrown inside the
                    // call.
                    try {
                        // The service is fetched by its raw name "statusbar". If it is null,
                        // nothing is invoked.
                        Object statusBarService = IdolApplication.getContext().getSystemService("statusbar");
                        Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
                        if (statusBarService != null) {
                            Method method;
                            // SDK 16 and lower look up `collapse`; newer versions look up
                            // `collapsePanels`. For example, SDK_INT 21 takes the `collapsePanels`
                            // path.
                            if (currentVersion <= 16) {
                                method = statusbarManager.getMethod("collapse");
                            } else {
                                method = statusbarManager.getMethod("collapsePanels");
                            }
                            method.setAccessible(true);
                            method.invoke(statusBarService);
                        }
                    } catch (Exception ex) {
                        // Exceptions are printed, not rethrown, so the status bar may stay open
                        // without any other signal.
                        ex.printStackTrace();
                    }
                    break;
                case 2://取消下载状态
                    // Under this action, state 2 neither forwards a broadcast nor cancels the
                    // notification.
                    Logger.LOG(TAG, ">>>>>>++++++state == NotificationUtil.CPA_NOTIFICATION_STATE_CANCEL>>>>>>");
                    break;
                case 4://下载失败状态
                    Logger.LOG(TAG, ">>>>>>++++++state == NotificationUtil.CPA_NOTIFICATION_STATE_FAIL>>>>>>");
                    // Both state 4 and state 1 forward to "cpa_download_new". The forwarded
                    // `state` value is the only thing that tells a receiver of that action which
                    // case sent it.
                    Intent notificationFailIntent = new Intent();
                    notificationFailIntent.setAction("cpa_download_new");
                    Bundle cReInChomeBundle = new Bundle();
                    cReInChomeBundle.putInt("notificationId", notificationId);
                    cReInChomeBundle.putInt("state", state);
                    cReInChomeBundle.putParcelable("adIdol", adIdol);
                    notificationFailIntent.putExtras(cReInChomeBundle);
                    IdolApplication.getContext().sendBroadcast(notificationFailIntent);
                    break;
                default:
                    Logger.LOG(TAG, ">>>>>>++++++state == default>>>>>>");

                    // For unrecognized states, this repeats the state 0 steps in the same order:
                    // broadcast, cancel the notification, then delete the file under the same path
                    // rules.
                    Intent notificationDefaultIntent = new Intent();
                    notificationDefaultIntent.setAction("cpa_download_new_cancel");
                    Bundle defaultInChomeBundle = new Bundle();
                    defaultInChomeBundle.putInt("notificationId", notificationId);
                    defaultInChomeBundle.putInt("state", state);
                    defaultInChomeBundle.putParcelable("adIdol", adIdol);
                    notificationDefaultIntent.putExtras(defaultInChomeBundle);
                    IdolApplication.getContext().sendBroadcast(notificationDefaultIntent);

                    NotificationUtil.getInstance().cancelNotificationBar(context, notificationId);
                    if (adIdol != null) {
                        Logger.LOG(TAG, ">>>>>>++++++NotificationDownloadAppBroadcast NotificationUtil.DOWNLOAD_APP adIdol.getAd_cpa_file_path==" + adIdol.getAd_cpa_file_path());
                        if (adIdol.getAd_cpa_file_path() != null && !adIdol.getAd_cpa_file_path().equalsIgnoreCase("") && !adIdol.getAd_cpa_file_path().equalsIgnoreCase("null")) {
                            File filePath = new File(adIdol.getAd_cpa_file_path());
                            filePath.delete();
                        }
                    }
                    break;
            }
        } else if (intent.getAction() != null && intent.getAction().equals("cpa_download_new_notification")) {
            // This action only forwards broadcasts. It never cancels the notification, deletes the
            // file, installs, or collapses the status bar.
            Logger.LOG(TAG, ">>>>>>++++++NotificationDownloadAppNewBroadcast IdolBroadcastConfig.CPA_DOWNLOAD_NEW_NOTIFICATION>>>>>>>");
            int notificationId = intent.getIntExtra("notificationId", 0);
            // Here a missing `state` defaults to 1, which is a forwarding case, unlike the other
            // branch.
            int state = intent.getIntExtra("state", 1);
            AdIdol adIdol = intent.getParcelableExtra("adIdol");
            Logger.LOG(TAG, ">>>>>>++++++NotificationDownloadAppBroadcast NotificationUtil.DOWNLOAD_APP notificationId==" + notificationId);
            Logger.LOG(TAG, ">>>>>>++++++NotificationDownloadAppBroadcast NotificationUtil.DOWNLOAD_APP state==" + state);
            Logger.LOG(TAG, ">>>>>>++++++NotificationDownloadAppBroadcast NotificationUtil.DOWNLOAD_APP adIdol==" + adIdol);
            switch (state) {
                // State 0 only logs under this action.
                case 0://开启通知栏
                    Logger.LOG(TAG, ">>>>>>++++++state == NotificationUtil.CPA_NOTIFICATION_STATE_ON>>>>>>");

                    break;
                case 1://暂停状态
                    Logger.LOG(TAG, ">>>>>>++++++state == NotificationUtil.CPA_NOTIFICATION_STATE_PAUSE>>>>>>");
                    Intent notificationPauseIntent = new Intent();
                    notificationPauseIntent.setAction("cpa_download_new");
                    Bundle cChomeBundle = new Bundle();
                    cChomeBundle.putInt("notificationId", notificationId);
                    cChomeBundle.putInt("state", state);
                    cChomeBundle.putParcelable("adIdol", adIdol);
                    notificationPauseIntent.putExtras(cChomeBundle);
                    IdolApplication.getContext().sendBroadcast(notificationPauseIntent);
                    break;
                case 3://下载成功状态
                    Logger.LOG(TAG, ">>>>>>++++++state == NotificationUtil.CPA_NOTIFICATION_STATE_DONE>>>>>>");

                    // Under this action, state 3 only sends the install broadcast. No install and
                    // no status bar collapse happen here.
                    Intent notificationDoneIntent = new Intent();
                    notificationDoneIntent.setAction("cpa_download_new_install");
                    Bundle cInstallChomeBundle = new Bundle();
                    cInstallChomeBundle.putInt("notificationId", notificationId);
                    cInstallChomeBundle.putInt("state", state);
                    cInstallChomeBundle.putParcelable("adIdol", adIdol);
                    notificationDoneIntent.putExtras(cInstallChomeBundle);
                    IdolApplication.getContext().sendBroadcast(notificationDoneIntent);
                    break;
                case 2://取消下载状态
                    Logger.LOG(TAG, ">>>>>>++++++state == NotificationUtil.CPA_NOTIFICATION_STATE_CANCEL>>>>>>");
                    break;
                case 4://下载失败状态
                    Logger.LOG(TAG, ">>>>>>++++++state == NotificationUtil.CPA_NOTIFICATION_STATE_FAIL>>>>>>");
                    Intent notificationFailIntent = new Intent();
                    notificationFailIntent.setAction("cpa_download_new");
                    Bundle cReInChomeBundle = new Bundle();
                    cReInChomeBundle.putInt("notificationId", notificationId);
                    cReInChomeBundle.putInt("state", state);
                    cReInChomeBundle.putParcelable("adIdol", adIdol);
                    notificationFailIntent.putExtras(cReInChomeBundle);
                    IdolApplication.getContext().sendBroadcast(notificationFailIntent);
                    break;
                // State 2 and any state outside 0 to 4 only log under this action.
                default:
                    Logger.LOG(TAG, ">>>>>>++++++state == default>>>>>>");
                    break;
            }
        }

    }

    /**
     * Collapses the status bar in the same way as the state 3 block above. It uses the application
     * context from IdolApplication, picks `collapse` for SDK 16 and lower and `collapsePanels`
     * otherwise, and prints and swallows any reflection or invocation exception.
     */
    private void collapseStatusBar() {
        int currentVersion = android.os.Build.VERSION.SDK_INT;
        try {
            Object statusBarService = IdolApplication.getContext().getSystemService("statusbar");
            Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
            if (statusBarService != null) {
                Method method;
                if (currentVersion <= 16) {
                    method = statusbarManager.getMethod("collapse");
                } else {
                    method = statusbarManager.getMethod("collapsePanels");
                }
                method.setAccessible(true);
                method.invoke(statusBarService);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
