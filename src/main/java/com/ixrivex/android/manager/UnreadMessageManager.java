package com.ixrivex.android.manager;

import android.content.Context;
import android.os.Build;

import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.badge.BadgeNumberManagerSamSung;
import com.ixrivex.android.util.badge.BadgeNumberManagerVIVO;
import com.ixrivex.android.util.badge.MobileBrand;

/**
 * Unread count shown on the launcher icon. The app calls removeUnreadMessageCount when it starts
 * and when a screen comes to the front: the badge is cleared.
 */
public class UnreadMessageManager {
    private static UnreadMessageManager instance;

    private UnreadMessageManager() {
    }

    public static synchronized UnreadMessageManager getInstance() {
        if (instance == null) {
            instance = new UnreadMessageManager();
        }
        return instance;
    }

    public void removeUnreadMessageCount() {
        Context context = IdolApplication.getContext();
        if (context == null) {
            return;
        }
        try {
            if (MobileBrand.SAMSUNG.equalsIgnoreCase(Build.MANUFACTURER)) {
                BadgeNumberManagerSamSung.setBadgeNumber(context, 0);
            } else if (MobileBrand.VIVO.equalsIgnoreCase(Build.MANUFACTURER)) {
                BadgeNumberManagerVIVO.setBadgeNumber(context, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
