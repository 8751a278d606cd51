/*
 * Handles a click on a native ad view by first reporting the click with the flag of the entry's
 * ClickType key and then branching on the ad's action type. Action 0 opens the landing URL, either
 * in ABAdWebActivity for http(s) links or through RequestParamUtils for anything else. Action 1
 * either shows a download confirmation dialog or opens the landing page with full app details.
 * Video ads (material type 3) copy their playback state into the click info. The dialog's buttons
 * are DialogConfirmListener and DialogDismissListener, which hold this listener to reach its
 * fields. The interaction listener's onAdClicked runs last, whichever branch was taken.
 */
package com.ab.ads.abnativead;

import android.view.View;

import com.ab.ads.abadinterface.enums.ClickType;
import com.ab.ads.abadinterface.listener.ABAdInteractionListener;
import com.ab.ads.entity.AdClickInfo;
import com.ab.ads.utils.Logger2;
import com.ab.ads.utils.RequestParamUtils;
import com.ab.ads.view.NativeVideoView;

import java.util.Map;

class AdNativeClickListener implements View.OnClickListener {

    /**
     * Supplies the reporter, placement id, ad data, video policy and video view reference that are
     * read on each click.
     */
    final ABAdNative adNative;

    /**
     * Its key is cast to ClickType on every click; its value is never read here.
     */
    final Map.Entry entry;

    /**
     * Its context starts the web activity, the URL opener and the dialog; DialogConfirmListener
     * also casts this context to Activity.
     */
    final View view;

    /**
     * Receives onDialogShow here, onDialogConfirm and onDialogDismiss from the dialog buttons, and
     * the final onAdClicked.
     */
    final ABAdInteractionListener listener;

    AdNativeClickListener(ABAdNative adNative, Map.Entry entry, View view, ABAdInteractionListener listener) {
        this.adNative = adNative;
        this.entry = entry;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {

        // 点击上报
        adNative.showReporter.reportClick(adNative.placementId, ((ClickType) entry.getKey()).getFlag());

        // 点击之后事件处理
        Logger2.errorTagged(ABAdNative.TAG, "------------Click ABAd----------", true);

        // Action type 0 means jump to a link and 1 means app download; any other value skips both
        // branches and only reaches onAdClicked.
        if (adNative.adData.getActionType() == 0) {
            // 广告点击动作 0跳转连接
            AdClickInfo clickInfo = new AdClickInfo();
            clickInfo.SetLandingUrl(adNative.adData.getLandingUrl());
            // The click URL field is filled from the reporter's getAdTitle for this placement.
            clickInfo.SetClickUrl(adNative.showReporter.getAdTitle(adNative.placementId));
            // Material type 3 is the video case; only then are video policy, video URL, play
            // position and cover copied.
            if (adNative.adData.getMaterialType() == 3) {
                clickInfo.SetVideoPolicy(adNative.videoPolicy);
                clickInfo.SetVideoUrl(adNative.adData.getVideoUrl());
                // 视频播放进度
                if (adNative.videoViewRef != null && adNative.videoViewRef.get() != null) {
                    NativeVideoView videoView = adNative.videoViewRef.get();
                    if (videoView != null) {
                        clickInfo.SetVideoPos(videoView.getCurrentPosition());
                    }
                }
                // 视频封面
                clickInfo.SetCoverImage(adNative.adData.getImages().get(0));
            }

            if (adNative.adData.getLandingUrl().startsWith("http://")
                    || adNative.adData.getLandingUrl().startsWith("https://")) {
                ABAdWebActivity.start(view.getContext(), clickInfo);
            } else {
                RequestParamUtils.openUrl(view.getContext(), adNative.adData.getLandingUrl());
            }

        } else if (adNative.adData.getActionType() == 1) {
            // 广告点击动作 1应用下载
            if (adNative.adData.getLandingUrl() == null || adNative.adData.getLandingUrl().endsWith("apk")) {
                // 开始下载时弹窗提示
                AlertDialogBuilder builder =
                        new AlertDialogBuilder(view.getContext()).create();
                // Reached when the landing URL is null or ends in apk. reset() clears the
                // visibility flags first. Back press and outside touches are disabled, so the
                // dialog closes only through one of its two buttons.
                builder.reset()
                        .setTitle("应用下载提示")
                        .setMessage("是否立即下载该应用")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setNegativeButton("取消", new DialogDismissListener(this))
                        .setPositiveButton("立即下载", new DialogConfirmListener(this));
                // show() runs updateVisibility, so with both buttons set they get the left and
                // right backgrounds and the divider line.
                builder.show();

                // Fired right after the dialog appears, before the user chooses either button.
                listener.onDialogShow();

            } else {
                // A landing URL that does not end in apk opens the page directly, carrying the
                // download URL, icon, title, description, app name and package name.
                AdClickInfo clickInfo = new AdClickInfo();
                clickInfo.SetLandingUrl(adNative.adData.getLandingUrl());
                clickInfo.SetClickUrl(adNative.showReporter.getAdTitle(adNative.placementId));
                clickInfo.SetDownloadUrl(adNative.adData.getDownloadUrl());
                clickInfo.SetIconUrl(adNative.adData.getIconUrl());
                clickInfo.SetTitle(adNative.adData.getTitle());
                clickInfo.SetDesc(adNative.adData.getDesc());
                clickInfo.SetAppName(adNative.adData.getAppName());
                clickInfo.SetPkgName(adNative.adData.getPackageName());
                if (adNative.adData.getMaterialType() == 3) {
                    clickInfo.SetVideoPolicy(adNative.videoPolicy);
                    clickInfo.SetVideoUrl(adNative.adData.getVideoUrl());
                    // 视频播放进度
                    if (adNative.videoViewRef != null && adNative.videoViewRef.get() != null) {
                        NativeVideoView videoView = adNative.videoViewRef.get();
                        if (videoView != null) {
                            clickInfo.SetVideoPos(videoView.getCurrentPosition());
                        }
                    }
                    // 视频封面
                    clickInfo.SetCoverImage(adNative.adData.getImages().get(0));
                }

                // The same scheme check as in action 0 decides between the web activity and
                // openUrl.
                if (adNative.adData.getLandingUrl().startsWith("http://")
                        || adNative.adData.getLandingUrl().startsWith("https://")) {
                    ABAdWebActivity.start(view.getContext(), clickInfo);
                } else {
                    RequestParamUtils.openUrl(view.getContext(), adNative.adData.getLandingUrl());
                }
            }
        }
        // Runs after every branch, with null as the second argument.
        listener.onAdClicked(v, null);
    }

}
