/*
 * Closes the builder's dialog; AlertDialogBuilder puts it on the positive button when no button
 * was set.
 */
package com.ab.ads.abnativead;

import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
    final AlertDialogBuilder builder;

    DialogCancelClickListener(AlertDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.dismiss();
    }
}
