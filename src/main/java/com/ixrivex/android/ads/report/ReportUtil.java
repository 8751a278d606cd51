/*
 * Derives the orientation code used for the {SCREEN_STATUS} tracking placeholder from the
 * application context's current configuration rather than from any particular activity.
 */
package com.ixrivex.android.ads.report;

import android.content.res.Configuration;

import com.ixrivex.android.application.IdolApplication;

public class ReportUtil {


    /**
     * 返回屏幕状态 1竖屏 2横屏 其他为0
     */
    public static int getPhoneOrtion() {
        int ortion = 0;
        int activityOrientation = IdolApplication.getContext().getResources().getConfiguration().orientation;
        // ORIENTATION_UNDEFINED or any other value leaves the initial 0.
        if (activityOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            ortion = 2;

        } else if (activityOrientation == Configuration.ORIENTATION_PORTRAIT) {
            ortion = 1;

        }
        return ortion;
    }
}
