/*
 * Drives the splash skip countdown for a SplashAdWrapper. Each tick updates the skip label and
 * stores the remaining time on the wrapper, and the end of the countdown reports a timeout.
 */
package com.ab.ads.adapter;

import android.os.CountDownTimer;

/**
 * 广告时间监听
 */
class SkipCountDownTimer extends CountDownTimer {
    final SplashAdWrapper holder;

    SkipCountDownTimer(SplashAdWrapper splashAdWrapper, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.holder = splashAdWrapper;
    }

    @Override
    public void onFinish() {
        holder.listener.onAdTimeout();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The label shows whole seconds by integer division, so 4300 ms left reads as 4. The
        // stored duration lets the countdown be restarted from where it stopped.
        holder.skipView.setText("点击跳过 " + millisUntilFinished / 1000);

        //修改更新
        holder.duration = millisUntilFinished;
    }
}
