/*
 * Handles the splash skip control by notifying the wrapper's listener and stopping its countdown.
 */
package com.ab.ads.adapter;

import android.view.View;

/**
 * 自定义跳过事件监听
 */
class SkipClickListener implements View.OnClickListener {
    final SplashAdWrapper owner;

    SkipClickListener(SplashAdWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the click does nothing, and the timer also keeps running.
        if (owner.listener != null) {
            owner.listener.onAdSkip();
            owner.countDownTimer.cancel();
        }
    }
}
