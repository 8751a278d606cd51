/*
 * Reports a tap on the reward dialog's description to its ClickListener as a DESCRIPTION click,
 * passing the description view and the ad container; with no listener set, the tap does nothing.
 */
package com.ab.ads.view;

import android.view.View;

import com.ab.ads.abadinterface.enums.ClickType;

class RewardDescriptionClickListener implements View.OnClickListener {
    final RewardVideoDialog dialog;

    RewardDescriptionClickListener(RewardVideoDialog rewardVideoDialog) {
        this.dialog = rewardVideoDialog;
    }

    @Override
    public void onClick(View v) {
        if(dialog.listener!=null) {
            dialog.listener.onItemClick(dialog.descriptionView,dialog.adContainer,ClickType.DESCRIPTION);
        }
    }
}
