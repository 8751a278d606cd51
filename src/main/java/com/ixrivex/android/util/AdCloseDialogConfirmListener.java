package com.ixrivex.android.util;

/**
 * Told when the user confirms closing an ad in the ad close dialog.
 */
public interface AdCloseDialogConfirmListener {
    void adCloseDialogConfirm();
}
