/*
 * Reports a tap on the reward dialog's background image to its ClickListener as an ITEM click,
 * passing that view and the ad container; with no listener set, the tap does nothing.
 */
package com.ab.ads.view;

import android.view.View;

import com.ab.ads.abadinterface.enums.ClickType;

class RewardItemClickListener implements View.OnClickListener {
    final RewardVideoDialog dialog;

    RewardItemClickListener(RewardVideoDialog rewardVideoDialog) {
        this.dialog = rewardVideoDialog;
    }

    @Override
    public void onClick(View v) {
        if(dialog.listener!=null) {
            dialog.listener.onItemClick(dialog.backgroundView,dialog.adContainer, ClickType.ITEM);
        }
    }
}
