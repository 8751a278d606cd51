package com.ab.ads.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ab.ads.utils.Logger2;

/**
 * Registered by DownloadService for Intent.ACTION_PACKAGE_ADDED: notes that a downloaded app was
 * installed.
 */
public class PackageAddedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.debug("PackageAddedReceiver", "installed: " + intent.getDataString(), true);
    }
}
