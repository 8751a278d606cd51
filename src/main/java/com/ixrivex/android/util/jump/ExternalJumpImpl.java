package com.ixrivex.android.util.jump;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.logger.Logger;

/**
 * Hands links to other apps: the system's handler of a url, or a given app (Tmall, JD, Youku, Weibo,
 * WeChat, an advertiser's app...).
 */
public class ExternalJumpImpl {
    private static final String TAG = "ExternalJumpImpl";

    private static final String PACKAGE_TMALL = "com.tmall.wireless";
    private static final String PACKAGE_JD = "com.jingdong.app.mall";
    private static final String PACKAGE_YOUKU = "com.youku.phone";

    /** Lets the system open the url (browser, store, download...). */
    public static void openView(String url) {
        if (url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        start(intent);
    }

    /**
     * Opens the url in the given app; if that app can't take it, starts the app itself, and if it isn't
     * installed, lets the system open the url.
     */
    public static void openOtherApp(String packageName, String url) {
        Context context = IdolApplication.getContext();
        if (url != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage(packageName);
            if (!context.getPackageManager().queryIntentActivities(intent, 0).isEmpty() && start(intent)) {
                return;
            }
        }
        Intent launch = packageName == null ? null : context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null && start(launch)) {
            return;
        }
        openView(url);
    }

    public static void openTmall(String url) {
        openOtherApp(PACKAGE_TMALL, url);
    }

    public static void openJD(String url) {
        openOtherApp(PACKAGE_JD, url);
    }

    public static void openYouku(String url) {
        openOtherApp(PACKAGE_YOUKU, url);
    }

    private static boolean start(Intent intent) {
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            IdolApplication.getContext().startActivity(intent);
            return true;
        } catch (Exception e) {
            Logger.LOG(TAG, ">>>>>>++++++start error ==" + e);
            return false;
        }
    }
}
