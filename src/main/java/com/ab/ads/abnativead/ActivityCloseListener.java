/*
 * Bridges the reward-video dialog's close and item-click callbacks to the full-screen video
 * activity that created this listener. Closing tears down the dialog, tells the activity's static
 * interaction listener, and then finishes the activity.
 */
package com.ab.ads.abnativead;

import android.view.View;
import android.view.ViewGroup;

import com.ab.ads.abadinterface.enums.ClickType;
import com.ab.ads.view.RewardVideoDialog;

class ActivityCloseListener implements RewardVideoDialog.ClickListener {
    final ABFullscreenVideoAdActivity activity;

    ActivityCloseListener(ABFullscreenVideoAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        // The dialog is dismissed before finish() so that it is not still attached to a window
        // when the activity goes away.
        activity.dialog.dismiss();
        ABFullscreenVideoAdActivity.interactionListener.onAdClose();
        activity.finish();
    }

    @Override
    public void onItemClick(View clickView, ViewGroup nativeAdView, ClickType clickType) {
        // Only the clicked view and click type are forwarded; nativeAdView is not used.
        activity.handleClick(clickView, clickType);
    }
}
