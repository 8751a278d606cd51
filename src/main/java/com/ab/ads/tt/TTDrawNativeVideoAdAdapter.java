/*
 * Presents an SDK draw-feed ad through ABDrawNativeVideoAd. Text, icon and image getters read
 * straight from the SDK ad, and creative and interaction types are mapped from SDK int codes.
 * registerViewForInteraction hooks the caller's views to the SDK with a
 * DrawNativeInteractionListener, which reports events with this adapter's ids.
 */
package com.ab.ads.tt;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.ab.ads.abadinterface.ABDrawNativeVideoAd;
import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy;
import com.ab.ads.abadinterface.entity.Image;
import com.ab.ads.abadinterface.enums.AdCreativeType;
import com.ab.ads.abadinterface.enums.AdInteractType;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.enums.ClickType;
import com.ab.ads.abadinterface.listener.adlistener.ABDrawNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TTDrawNativeVideoAdAdapter implements ABDrawNativeVideoAd {

    /**
     * Package-private so DrawNativeInteractionListener can put these ids in click and impression
     * reports.
     */
    String requestId;
    String posId;
    String adUnitId;
    private ABAdNativeVideoPolicy videoPolicy;
    private TTDrawFeedAd drawAd;
    private Activity activity;

    /**
     * kTag becomes adUnitId and anchor becomes posId.
     */
    public TTDrawNativeVideoAdAdapter(TTDrawFeedAd tag, String kTag, String requestId, String anchor, Activity activity) {
        this.drawAd = tag;
        this.adUnitId = kTag;
        this.requestId = requestId;
        this.posId = anchor;
        this.activity = activity;
    }

    @Override
    public void destroyNativeAd() {
    }

    @Override
    public AdPlatform getAdSourcePlatform() {
        return AdPlatform.kTTPlatform;
    }

    @Override
    public AdCreativeType getCreativeType() {
        // 只有 4 和 5 两种图片模式另作处理，其余一律按单图处理
        switch (drawAd.getImageMode()) {
            // Example: image mode 3 or 16 gives kSingleImage, 4 gives kMultiImage and 5 gives
            // kVideo. Any unlisted mode also falls to kSingleImage, so mapping a new mode
            // differently needs its own case above default.
            case 2:
            case 3:
                return AdCreativeType.kSingleImage;
            case 4:
                return AdCreativeType.kMultiImage;
            case 5:
                return AdCreativeType.kVideo;
            case 16:
                return AdCreativeType.kSingleImage;
            default:
                return AdCreativeType.kSingleImage;
        }
    }

    @Override
    public String getDesc() {
        return drawAd.getDescription();
    }

    @Override
    public String getIconUrl() {
        return drawAd.getIcon().getImageUrl();
    }

    @Override
    public List<Image> getImageList() {
        List<Image> abImagelist = new ArrayList<>();
        // Builds a new list on each call, copying width, height and URL from each SDK image in the
        // same order; an empty SDK list gives an empty result.
        for (TTImage imageItem : drawAd.getImageList()) {
            Image image = new Image();
            image.setWidth(imageItem.getWidth());
            image.setHeight(imageItem.getHeight());
            image.setUrl(imageItem.getImageUrl());
            abImagelist.add(image);
        }
        return abImagelist;
    }

    @Override
    public AdInteractType getInteractType() {
        switch (drawAd.getInteractionType()) {
            case 4://下载类广告
                return AdInteractType.kDownloadApp;
            // Case 2 shares the default branch, so 2, 3 or any other non-4 code gives kWeb.
            case 2:
            default://其他类型，按照网页类广告处理
                return AdInteractType.kWeb;
        }
    }

    @Override
    public String getTitle() {
        return drawAd.getTitle();
    }

    @Override
    public View getVideoView(Activity activity1, ABAdNativeVideoPolicy abAdNativeVideoPolicy) {
        // Stores the policy in videoPolicy and returns the SDK's own ad view.
        videoPolicy = abAdNativeVideoPolicy;
        return drawAd.getAdView();
    }

    @Override
    public void registerViewForInteraction(ViewGroup adView,
                                           Map<ClickType, View> inViews,
                                           ABDrawNativeAdInteractionListener listener,
                                           ViewGroup videoContainer) {
        // Only the map's views are kept and their ClickType keys are dropped, so every view
        // becomes an equal click view in map iteration order. An empty map registers none.
        List<View> clickViews = new ArrayList<>();
        for (Map.Entry<ClickType, View> entry : inViews.entrySet()) {
            clickViews.add(entry.getValue());
        }
        // The listener wraps this adapter, so every callback reports with its ids.
        drawAd.registerViewForInteraction(adView, clickViews, null, new DrawNativeInteractionListener(this, listener));
    }

    @Override
    public void setCanInterruptVideoPlay(boolean b) {
        drawAd.setCanInterruptVideoPlay(b);
    }

    @Override
    public void setPauseIcon(Bitmap bitmap) {
        // Forwards the bitmap with the same fixed second argument, 50, on every call.
        drawAd.setPauseIcon(bitmap, 50);
    }

}
