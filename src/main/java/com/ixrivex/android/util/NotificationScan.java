/*
 * Checks whether the app may post notifications by delegating to NotificationsUtils, and opens the
 * system page where the user can turn them on. gotoSet picks the intent by API level. If launching
 * it throws, gotoSet falls back to the app details page.
 */
package com.ixrivex.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Whether notifications are on, and the way to the system page that turns them on.
 */
public class NotificationScan {

    /**
     * Gives the same result as NotificationsUtils.isNotificationEnabled for the same context.
     */
    public static boolean isNotifiOn(Context context) {
        return NotificationsUtils.isNotificationEnabled(context);
    }

    /** Opens the app's notification settings (the app details page on older systems). */
    public static void gotoSet(Context context) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            // From API 26 the settings page reads the package name from this extra key.
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            // On API 21 to 25 the same action is given the package and uid under these plain keys
            // instead.
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // Needed because the context may not be an activity, and a non-activity context can only
        // start an activity in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // If no activity handles the first intent, the app details page is tried. If that also
            // fails, the error is only printed.
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(details);
            } catch (Exception ignored) {
                e.printStackTrace();
            }
        }
    }
}
