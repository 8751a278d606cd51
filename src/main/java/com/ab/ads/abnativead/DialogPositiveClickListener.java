/*
 * Wraps the positive button's listener: it runs the caller's listener when present and then always
 * dismisses the dialog, so callers never close it themselves.
 */
package com.ab.ads.abnativead;

import android.view.View;

class DialogPositiveClickListener implements View.OnClickListener {
    final AlertDialogBuilder builder;
    final View.OnClickListener listener;

    DialogPositiveClickListener(AlertDialogBuilder builder, View.OnClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With a null listener the button just closes the dialog.
        if (listener != null) {
            listener.onClick(v);
        }
        builder.dismiss();
    }
}
