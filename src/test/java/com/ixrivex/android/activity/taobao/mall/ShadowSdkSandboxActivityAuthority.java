package com.ixrivex.android.activity.taobao.mall;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host shadow (Robolectric, SDK 35): an activity embedded through LocalActivityManager (the shop
 * screens host the Youzan page that way) is launched by ActivityThread.startActivityNow, which first
 * asks the SDK sandbox whether the intent is a sandbox activity; Robolectric's package manager can't
 * answer that. No intent here is one.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {

    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        return false;
    }
}
