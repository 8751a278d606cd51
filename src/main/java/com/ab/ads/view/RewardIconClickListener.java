/*
 * Reports a tap on the reward dialog's icon to its ClickListener as an ICON click, passing the
 * icon view and the ad container; with no listener set, the tap does nothing.
 */
package com.ab.ads.view;

import android.view.View;

import com.ab.ads.abadinterface.enums.ClickType;

class RewardIconClickListener implements View.OnClickListener {
   final RewardVideoDialog dialog;

    RewardIconClickListener(RewardVideoDialog rewardVideoDialog) {
        this.dialog = rewardVideoDialog;
    }

    @Override
    public void onClick(View v) {
        if(dialog.listener!=null) {
            dialog.listener.onItemClick(dialog.iconView,dialog.adContainer,ClickType.ICON);
        }
    }
}
