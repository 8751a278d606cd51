/*
 * Callbacks of a shown splash ad: its click with the clicked view, show, skip, timeout and dialog
 * events.
 */
package com.ab.ads.abadinterface.listener.adlistener;

import android.view.View;

/**
 * Events of a shown splash ad.
 */
public interface ABSplashInteractionListener {
    void onAdClicked(View view);

    void onAdShow();

    void onAdSkip();

    void onAdTimeout();

    void onDialogShow();

    void onDialogConfirm();

    void onDialogDismiss();
}
