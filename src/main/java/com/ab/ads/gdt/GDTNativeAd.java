/*
 * Wraps one GDT unified native ad (NativeUnifiedADData) behind the ABNativeAd interface. It turns
 * the ad's pattern type into a creative type and an image list, and binds the ad to views the host
 * supplies. For video ads, getVideoView must run before registerViewForInteraction: getVideoView
 * stores the video policy and creates the MediaView, and registration reads both when it builds
 * the VideoOption. Registration also installs a GDTNativeEventListener, which reports clicks and
 * exposures with this object's appId, slotId and requestId, and a GDTVideoListener for playback.
 * destroyNativeAd releases the SDK data.
 */
package com.ab.ads.gdt;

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
import com.ab.ads.report.ChannelHolder;
import com.ab.ads.loader.ImageLoader2;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GDTNativeAd implements ABNativeAd {
    private ImageLoader2 tracker = new ImageLoader2();
    /**
     * Package-private, like requestId, appId and nativeAdData, so GDTNativeEventListener can read
     * it for reports and GDTNativeResumeTask can reach the ad data.
     */
    String slotId;
    String requestId;
    private MediaView mediaView;
    NativeUnifiedADData nativeAdData;
    String appId;
    /**
     * Set only by getVideoView and null until then.
     */
    private ABAdNativeVideoPolicy videoPolicy;

    private String unitId = ChannelHolder.getChannel();

    public GDTNativeAd(NativeUnifiedADData nativeUnifiedADData, String appId, String slotId, String requestId) {
        this.nativeAdData = nativeUnifiedADData;
        this.appId = appId;
        this.slotId = slotId;
        this.requestId = requestId;
    }

    @Override
    public void destroyNativeAd() {
        if (null != nativeAdData) {
            nativeAdData.destroy();
        }
    }

    @Override
    public AdPlatform getAdSourcePlatform() {
        return AdPlatform.kGDTPlatform;
    }

    @Override
    public AdCreativeType getCreativeType() {
        // Patterns 1 and 4 both become kSingleImage. Any value outside 1 to 4 falls out of the
        // switch and returns null, so the video check in registerViewForInteraction is simply
        // false for it.
        int t = nativeAdData.getAdPatternType();
        switch (t) {
            case 1: // 大图广告
                return AdCreativeType.kSingleImage;
            case 3: // 3图
                return AdCreativeType.kMultiImage;
            case 2: // 视频广告
                return AdCreativeType.kVideo;
            case 4: // 图标广告
                return AdCreativeType.kSingleImage;
            default:
        }
        return null;
    }

    @Override
    public String getDesc() {
        return nativeAdData.getDesc();
    }

    @Override
    public String getIconUrl() {
        return nativeAdData.getIconUrl();
    }

    @Override
    public List<Image> getImageList() {
        List<Image> imageList = new ArrayList<>();
        // Only pattern 3 reads getImgList, making one Image per URL in list order, all sharing the
        // ad's single picture width and height; an empty URL list gives an empty result.
        if (nativeAdData.getAdPatternType() == 3) {
            List<String> list = nativeAdData.getImgList();
            for (String src : list) {
                Image image = new Image();
                image.setWidth(nativeAdData.getPictureWidth());
                image.setHeight(nativeAdData.getPictureHeight());
                image.setUrl(src);
                imageList.add(image);
            }
        } else { // any other pattern type carries a single image
            Image image = new Image();
            image.setWidth(nativeAdData.getPictureWidth());
            image.setHeight(nativeAdData.getPictureHeight());
            image.setUrl(nativeAdData.getImgUrl());
            imageList.add(image);
        }
        return imageList;
    }

    @Override
    public AdInteractType getInteractType() {
        return nativeAdData.isAppAd() ? AdInteractType.kDownloadApp : AdInteractType.kWeb;
    }

    @Override
    public String getTitle() {
        return nativeAdData.getTitle();
    }

    @Override
    public View getVideoView(Activity activity, ABAdNativeVideoPolicy abAdNativeVideoPolicy) {
        // 1.保存视频策略
        this.videoPolicy = abAdNativeVideoPolicy;
        // 2.初始化MediaView，并保存下来
        if (mediaView == null) {
            // Created once and reused, so later calls return the same view and ignore their
            // activity argument, while the stored policy is still replaced on every call.
            mediaView = new MediaView(activity);
            // The aspect ratio comes from the first image's picture size, e.g. 1280 by 720 gives a
            // 16:9 view; getImageList rebuilds the whole list on each of the two calls.
            mediaView.setRatio(getImageList().get(0).getWidth(), getImageList().get(0).getHeight());
        }
        return mediaView;
    }

    @Override
    public void registerViewForInteraction(ViewGroup viewGroup, Map<ClickType, View> clickableViews,
                                           ABAdInteractionListener interactionListener, ViewGroup closeView) {
        // Only the map's values are kept and the ClickType keys are dropped, so every clickable
        // view gets the same GDT click handling.
        List<View> clickViewList = new ArrayList<>();
        for (Map.Entry<ClickType, View> entry : clickableViews.entrySet()) {
            clickViewList.add(entry.getValue());
        }
        // The cast requires the host to pass a NativeAdContainer; otherwise a ClassCastException
        // is thrown before any listener is set.
        nativeAdData.bindAdToView(viewGroup.getContext(), (NativeAdContainer) viewGroup, null, clickViewList);
        // The listener receives viewGroup as its container, and that is the view handed back to
        // the host on each click.
        nativeAdData.setNativeAdEventListener(new GDTNativeEventListener(this, interactionListener, viewGroup));
        if (getCreativeType() == AdCreativeType.kVideo) {
            VideoOption.Builder builder = new VideoOption.Builder();
            // The policy enum's ordinal is passed as GDT's auto-play value, so its declaration
            // order must line up with GDT's policy constants.
            builder.setAutoPlayPolicy(videoPolicy.autoPlayPolicy.ordinal());
            builder.setAutoPlayMuted(videoPolicy.videoMuted);
            builder.setNeedCoverImage(videoPolicy.coverImageEnable);
            builder.setNeedProgressBar(videoPolicy.progressViewEnable);
            builder.setEnableUserControl(videoPolicy.userControlEnable);
            VideoOption videoOption = builder.build();
            // Binds the MediaView created by getVideoView, so this branch depends on that call
            // having happened first.
            nativeAdData.bindMediaView(mediaView, videoOption, new GDTVideoListener(this));
        }
    }
}
