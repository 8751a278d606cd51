/*
 * Presents a TT SDK feed ad through the app's ABNativeAd interface. The content getters read from
 * the wrapped TTFeedAd on each call and translate the SDK's numeric image and interaction modes
 * into AdCreativeType and AdInteractType. Registering views hands the clickable views to the SDK
 * along with a new FeedInteractionAdapter. That adapter routes clicks and impressions back to the
 * app listener and reports them with this adapter's appId, positionId and adId.
 */
package com.ab.ads.tt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ab.ads.abadinterface.ABNativeAd;
import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy;
import com.ab.ads.abadinterface.entity.Image;
import com.ab.ads.abadinterface.enums.AdCreativeType;
import com.ab.ads.abadinterface.enums.AdInteractType;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.enums.ClickType;
import com.ab.ads.abadinterface.listener.ABAdInteractionListener;
import com.ab.ads.loader.ImageLoader2;
import com.ab.ads.report.ChannelHolder;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TTFeedAdAdapter implements ABNativeAd {
    /**
     * These ids are package-visible so that FeedInteractionAdapter can include them in its
     * reports.
     */
    String appId;
    String positionId;
    String adId;
    private TTFeedAd feedAd;
    private ABAdNativeVideoPolicy videoPolicy;
    private ImageLoader2 extraInfo = new ImageLoader2();
    private String requestId = ChannelHolder.getChannel();

    public TTFeedAdAdapter(TTFeedAd feedAd, String appId, String positionId, String adId) {
        this.feedAd = feedAd;
        this.appId = appId;
        this.positionId = positionId;
        this.adId = adId;
    }

    @Override
    public AdPlatform getAdSourcePlatform() {
        return AdPlatform.kTTPlatform;
    }

    @Override
    public AdCreativeType getCreativeType() {
        // image modes of the TT SDK: 4 = image group, 5 = video, the rest single image
        switch (this.feedAd.getImageMode()) {
            // Modes 2, 3 and 16 are matched explicitly but return the same value as the fallback
            // below; for example, mode 7 matches no case and also yields kSingleImage.
            case 2:
            case 3:
            case 16:
                return AdCreativeType.kSingleImage;
            case 4:
                return AdCreativeType.kMultiImage;
            case 5:
                return AdCreativeType.kVideo;
        }
        return AdCreativeType.kSingleImage;
    }

    @Override
    public String getTitle() {
        return this.feedAd.getTitle();
    }

    @Override
    public String getDesc() {
        return this.feedAd.getDescription();
    }

    @Override
    public String getIconUrl() {
        return this.feedAd.getIcon().getImageUrl();
    }

    @Override
    public List<Image> getImageList() {
        List<Image> images = new ArrayList<>();
        List<TTImage> ttImages = this.feedAd.getImageList();
        // Each SDK image becomes a new Image with its width, height and URL copied, in the SDK's
        // order. An empty SDK list gives an empty result.
        for (TTImage ttImage : ttImages) {
            Image ab_img = new Image();
            ab_img.setWidth(ttImage.getWidth());
            ab_img.setHeight(ttImage.getHeight());
            ab_img.setUrl(ttImage.getImageUrl());
            images.add(ab_img);
        }
        return images;
    }

    @Override
    public View getVideoView(Activity activity, ABAdNativeVideoPolicy videoPolicy) {
        this.videoPolicy = videoPolicy;
        // The returned view is the SDK's own ad view, not one built here.
        return this.feedAd.getAdView();
    }

    @Override
    public AdInteractType getInteractType() {
        // interaction type 4 of the TT SDK is an app download, everything else opens a web page
        switch (feedAd.getInteractionType()) {
            // For example, mode 5 matches no case and reaches the kWeb fallback below.
            case 4:
                return AdInteractType.kDownloadApp;
            case 2:
            case 3:
                return AdInteractType.kWeb;
        }
        return AdInteractType.kWeb;
    }

    @Override
    public void registerViewForInteraction(ViewGroup container,
                                           Map<ClickType, View> clickableViews,
                                           ABAdInteractionListener abAdInteractionListener,
                                           ViewGroup dislikeView) {
        // The ClickType keys are dropped. Every clickable view goes to the SDK in one list, in the
        // map's iteration order, so the SDK does not learn which role each view had.
        List<View> clickableViewList = new ArrayList<>();
        for (Map.Entry<ClickType, View> entry : clickableViews.entrySet()) {
            clickableViewList.add(entry.getValue());
        }
        // A new FeedInteractionAdapter is built on each call, tying SDK events to this adapter and
        // the given listener.
        feedAd.registerViewForInteraction(container, clickableViewList, null,
                new FeedInteractionAdapter(this, abAdInteractionListener));
    }

    @Override
    public void destroyNativeAd() {

    }
}
