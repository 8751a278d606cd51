/*
 * Close-button handler for RewardVideoDialog: it calls the dialog's ClickListener.onClose when one
 * is set, and does not dismiss the dialog itself.
 */
package com.ab.ads.view;

import android.view.View;

class RewardCloseClickListener implements View.OnClickListener {
    final RewardVideoDialog dialog;

    RewardCloseClickListener(RewardVideoDialog rewardVideoDialog) {
        this.dialog = rewardVideoDialog;
    }

    @Override
    public void onClick(View v) {
        if(dialog.listener!=null){
            dialog.listener.onClose();
        }
    }
}
