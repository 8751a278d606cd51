/*
 * Forwards the download dialog's cancel click to the interaction listener's onDialogDismiss;
 * DialogNegativeClickListener, which wraps this, then closes the dialog.
 */
package com.ab.ads.abnativead;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    final AdNativeClickListener adClickListener;

    DialogDismissListener(AdNativeClickListener adClickListener) {
        this.adClickListener = adClickListener;
    }

    @Override
    public void onClick(View v) {
        adClickListener.listener.onDialogDismiss();
    }
}
