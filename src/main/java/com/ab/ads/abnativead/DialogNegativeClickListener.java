/*
 * Wraps the negative button's listener: it runs the caller's listener when one is present and then
 * always dismisses the dialog, so callers need not close it themselves.
 */
package com.ab.ads.abnativead;

import android.view.View;

class DialogNegativeClickListener implements View.OnClickListener {

    final AlertDialogBuilder builder;
    final View.OnClickListener listener;

    DialogNegativeClickListener(AlertDialogBuilder builder, View.OnClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // A null listener, as AdViewClickListener passes for cancel, makes the click a plain
        // dismiss.
        if (listener != null) {
            listener.onClick(v);
        }
        builder.dismiss();
    }
}
