package com.ixrivex.android.activity.main.sprite.widget.dialog;

import android.app.Activity;

/**
 * Opens the steal-star dialogs of the sprite page.
 */
public class StealDialogManage {

    /**
     * Stars that can be stolen; the callback hears a finished steal and the close.
     */
    public static void showStealDialog(Activity activity, StealStarDialog.StealCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        StealStarDialog stealStarDialog = new StealStarDialog(activity);
        stealStarDialog.setCallback(callback);
        stealStarDialog.show();
    }

    /**
     * Who stole the user's stars.
     */
    public static void showStealRecordDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new StealStarRecordDialog(activity).show();
    }
}
