/*
 * Reports a tap on the reward dialog's title to its ClickListener as a TITLE click, passing the
 * title view and the ad container; with no listener set, the tap does nothing.
 */
package com.ab.ads.view;

import android.view.View;

import com.ab.ads.abadinterface.enums.ClickType;

class RewardTitleClickListener implements View.OnClickListener {
    final RewardVideoDialog dialog;

    RewardTitleClickListener(RewardVideoDialog rewardVideoDialog) {
        this.dialog = rewardVideoDialog;
    }

    @Override
    public void onClick(View v) {
        if(dialog.listener!=null) {
            dialog.listener.onItemClick(dialog.titleView,dialog.adContainer,ClickType.TITLE);
        }
    }
}
