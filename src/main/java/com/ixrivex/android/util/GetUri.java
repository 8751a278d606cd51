package com.ixrivex.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's page in an app store.
 */
public class GetUri {

    /** Intent to the app's page in whatever app store is installed. */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** True when no installed app can handle the intent (so it must not be started). */
    public static boolean judge(Context context, Intent intent) {
        return intent == null || context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
