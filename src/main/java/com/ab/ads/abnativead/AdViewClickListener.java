/*
 * Handles a click on an ad view drawn by NativeAdRenderer, following the same steps as
 * AdNativeClickListener but reading everything from the renderer. It reports the click through
 * clickCallback and logs the ClickType flag. It then opens the landing link for action type 0, or
 * for action type 1 shows a download dialog or the landing page with app details. The dialog's
 * cancel button has no listener of its own, and its confirm button is
 * DownloadDialogConfirmListener. No dialog callbacks go to the interaction listener, and
 * cancelable and outside-touch behaviour are not set here.
 */
package com.ab.ads.abnativead;

import android.view.View;

import com.ab.ads.abadinterface.enums.ClickType;
import com.ab.ads.entity.AdClickInfo;
import com.ab.ads.utils.Logger2;
import com.ab.ads.utils.RequestParamUtils;
import com.ab.ads.view.NativeVideoView;

import java.util.Map;

class AdViewClickListener implements View.OnClickListener {

    /**
     * Renderer holding the click callback, placement id, ad data, video policy, video view
     * reference and interaction listener.
     */
    final NativeAdRenderer outer;
    /**
     * Its key is cast to ClickType for reporting and logging.
     */
    final Map.Entry entry;
    /**
     * Its context opens pages and the dialog; DownloadDialogConfirmListener casts it to Activity.
     */
    final View view;

    AdViewClickListener(NativeAdRenderer outer, Map.Entry entry, View view) {
        this.outer = outer;
        this.entry = entry;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // 点击上报
        outer.clickCallback.reportClick(
                outer.placementId, ((ClickType) entry.getKey()).getFlag());

        // 点击之后事件处理
        Logger2.errorTagged(NativeAdRenderer.logTag, "------------Click ABAd----------" + ((ClickType) entry.getKey()).getFlag(), true);

        // 0 jumps to a link and 1 downloads an app; other values only reach onAdClicked.
        if (outer.adData.getActionType() == 0) {
            // 广告点击动作 0跳转连接
            AdClickInfo clickInfo = new AdClickInfo();
            clickInfo.SetLandingUrl(outer.adData.getLandingUrl());
            // The click URL field is filled from getAdTitle for this placement.
            clickInfo.SetClickUrl(outer.clickCallback.getAdTitle(outer.placementId));
            // Material type 3 is video: the policy, URL, play position and first image as cover
            // are copied.
            if (outer.adData.getMaterialType() == 3) {
                clickInfo.SetVideoPolicy(outer.videoPolicy);
                clickInfo.SetVideoUrl(outer.adData.getVideoUrl());
                // 视频播放进度
                NativeVideoView videoView = outer.videoViewRef.get();
                // The position is set only while the weakly held video view is still alive.
                if (videoView != null) {
                    clickInfo.SetVideoPos(videoView.getCurrentPosition());
                }
                // 视频封面
                clickInfo.SetCoverImage(outer.adData.getImages().get(0));
            }

            if (outer.adData.getLandingUrl().startsWith("http://")
                    || outer.adData.getLandingUrl().startsWith("https://")) {
                ABAdWebActivity.start(view.getContext(), clickInfo);
            } else {
                RequestParamUtils.openUrl(
                        view.getContext(), outer.adData.getLandingUrl());
            }

        } else if (outer.adData.getActionType() == 1) {
            // 广告点击动作 1应用下载
            if (outer.adData.getLandingUrl() == null || outer.adData.getLandingUrl().endsWith("apk")) {
                // 开始下载时弹窗提示
                AlertDialogBuilder builder =
                        new AlertDialogBuilder(view.getContext()).create();
                // Reached for a null landing URL or one ending in apk. A null negative listener
                // means the cancel button only dismisses, through DialogNegativeClickListener.
                builder.reset()
                        .setTitle("应用下载提示")
                        .setMessage("是否立即下载该应用")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("立即下载", new DownloadDialogConfirmListener(this));
                // Visibility and button backgrounds are applied inside show().
                builder.show();
            } else {
                // A non-apk landing URL opens the page with download URL, icon, title,
                // description, app name and package name attached.
                AdClickInfo clickInfo = new AdClickInfo();
                clickInfo.SetLandingUrl(outer.adData.getLandingUrl());
                clickInfo.SetClickUrl(outer.clickCallback.getAdTitle(outer.placementId));
                clickInfo.SetDownloadUrl(outer.adData.getDownloadUrl());
                clickInfo.SetIconUrl(outer.adData.getIconUrl());
                clickInfo.SetTitle(outer.adData.getTitle());
                clickInfo.SetDesc(outer.adData.getDesc());
                clickInfo.SetAppName(outer.adData.getAppName());
                clickInfo.SetPkgName(outer.adData.getPackageName());
                if (outer.adData.getMaterialType() == 3) {
                    clickInfo.SetVideoPolicy(outer.videoPolicy);
                    clickInfo.SetVideoUrl(outer.adData.getVideoUrl());
                    // 视频播放进度
                    NativeVideoView videoView = outer.videoViewRef.get();
                    if (videoView != null) {
                        clickInfo.SetVideoPos(videoView.getCurrentPosition());
                    }
                    // 视频封面
                    clickInfo.SetCoverImage(outer.adData.getImages().get(0));
                }

                if (outer.adData.getLandingUrl().startsWith("http://")
                        || outer.adData.getLandingUrl().startsWith("https://")) {
                    ABAdWebActivity.start(view.getContext(), clickInfo);
                } else {
                    RequestParamUtils.openUrl(
                            view.getContext(), outer.adData.getLandingUrl());
                }
            }
        }


        // Runs after every branch, with null as the second argument.
        outer.interactionListener.onAdClicked(v, null);

    }
}
