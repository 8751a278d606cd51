/*
 * Relays media events of a GDT unified native video ad into ABGdtFullscreenVideoAdActivity. It
 * shows the countdown widgets and skip button on start, passes click, completion and error to the
 * activity's static interaction listener, and reports clicks through ReportHelper. Progress ticks
 * run as message 2 on the activity's progressHandler. Start queues a tick after 500 ms and resume
 * queues one at once, while pause, stop, error and completion remove any pending tick.
 */
package com.ab.ads.abnativead;

import android.os.Message;
import android.view.View;

import com.ab.ads.report.ReportHelper;
import com.ab.ads.model.AdType;
import com.ab.ads.utils.Logger2;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

class GdtVideoListener implements NativeADMediaListener {
    final ABGdtFullscreenVideoAdActivity activity;
    final NativeUnifiedADData data;

    GdtVideoListener(ABGdtFullscreenVideoAdActivity activity, NativeUnifiedADData nativeUnifiedADData) {
        this.activity = activity;
        this.data = nativeUnifiedADData;
    }

    private void cancelProgressMessage() {
        // Removes every pending message with code 2, the progress tick.
        activity.progressHandler.removeMessages(2);
    }

    @Override
    public void onVideoStart() {
        activity.totalDuration = data.getVideoDuration();
        // Converts the duration from milliseconds to whole seconds, rounded down; for example,
        // 15800 becomes 15.
        final long seconds = (long) Math.floor(activity.totalDuration / 1000L);

        activity.progressText.setText(seconds + "");
        // The initial progress comes from the activity's static nativeAd rather than from this
        // data object.
        activity.progressView.setProgress(ABGdtFullscreenVideoAdActivity.nativeAd.getProgress());
        activity.progressView.setVisibility(View.VISIBLE);
        activity.progressText.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.jumpButton.setVisibility(View.VISIBLE);

        // 2: 更新进度的消息
        final Message message = activity.progressHandler.obtainMessage(2, data);
        activity.progressHandler.sendMessageDelayed(message, 500);
    }

    @Override
    public void onVideoLoading() {

    }

    @Override
    public void onVideoLoaded(int i) {

    }

    @Override
    public void onVideoInit() {

    }

    @Override
    public void onVideoReady() {

    }

    @Override
    public void onVideoClicked() {
        ABGdtFullscreenVideoAdActivity.interactionListener.onAdClick();
        // The click report takes the activity's static slot id, request id and extra info, the
        // value 1 and the full-screen video ad type.
        ReportHelper.reportClick(ABGdtFullscreenVideoAdActivity.adSlotId, ABGdtFullscreenVideoAdActivity.requestId,
                ABGdtFullscreenVideoAdActivity.extraInfo, 1, AdType.FULLSCREEN_VIDEO_AD.getAdType());
    }

    @Override
    public void onVideoCompleted() {
        ABGdtFullscreenVideoAdActivity.interactionListener.onVideoComplete();
        this.cancelProgressMessage();
        // Ticks are cancelled first, so no progress update lands after the reward dialog appears.
        activity.showRewardDialog();
    }

    @Override
    public void onVideoError(AdError adError) {
        ABGdtFullscreenVideoAdActivity.interactionListener.onVideoError(adError.getErrorCode(), adError.getErrorMsg());
        this.cancelProgressMessage();
    }

    @Override
    public void onVideoPause() {
        activity.progressHandler.removeMessages(2);
    }

    @Override
    public void onVideoResume() {
        Logger2.errorTagged(ABGdtFullscreenVideoAdActivity.TAG, "onVideoResume", true);

        final Message message = activity.progressHandler.obtainMessage(2, data);
        // A delay of 0 queues the tick immediately, instead of after 500 ms as on start.
        activity.progressHandler.sendMessageDelayed(message, 0);
    }

    @Override
    public void onVideoStop() {
        this.cancelProgressMessage();
    }


}
