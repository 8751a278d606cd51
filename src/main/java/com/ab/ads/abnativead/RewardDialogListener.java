/*
 * Handles the end dialog of ABRewardAdVideoActivity. Close dismisses the dialog, pauses the video
 * and finishes the activity, while item clicks go through the activity's handleClick with their
 * click type.
 */
package com.ab.ads.abnativead;

import android.view.View;
import android.view.ViewGroup;

import com.ab.ads.abadinterface.enums.ClickType;
import com.ab.ads.view.RewardVideoDialog;

class RewardDialogListener implements RewardVideoDialog.ClickListener {
    final ABRewardAdVideoActivity activity;

    RewardDialogListener(ABRewardAdVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        activity.dialog.dismiss();
        activity.videoView.pausePlayback();
        activity.finish();
    }

    @Override
    public void onItemClick(View view, ViewGroup viewGroup, ClickType clickType) {
        activity.handleClick(view, clickType);
    }
}
