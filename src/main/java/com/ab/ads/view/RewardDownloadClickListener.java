/*
 * Reports a tap on the reward dialog's action button to its ClickListener as a DOWNLOAD click,
 * passing the button and the ad container; with no listener set, the tap does nothing.
 */
package com.ab.ads.view;

import android.view.View;

import com.ab.ads.abadinterface.enums.ClickType;

class RewardDownloadClickListener implements View.OnClickListener {
    final RewardVideoDialog dialog;

    RewardDownloadClickListener(RewardVideoDialog rewardVideoDialog) {
        this.dialog = rewardVideoDialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onItemClick(dialog.downloadButton,dialog.adContainer, ClickType.DOWNLOAD);
        }
    }
}
