package com.ab.ads.abadinterface;

import android.app.Activity;

/**
 * Handed to ABInitListener.onInitSuccess and returned by ABAdSdk.getManager; creates the ad
 * factory through which an activity requests its ads.
 */
public interface ABAdManager {
    ABAdFactory createAdFactory(Activity activity);
}
