/*
 * Wraps one GDT native unified ad datum as the library's draw video ad and reads title,
 * description, icon, images and interaction type straight from it. A caller first takes the video
 * view from getVideoView, which stores the playback policy and creates the MediaView. It then
 * calls registerViewForInteraction, which binds the clickable views and installs a
 * DrawVideoInteractionListener. For video creatives that call also binds the MediaView, with
 * options built from the stored policy. The nativeAd and id fields are package-visible because
 * DrawVideoInteractionListener and ResumeTask read them.
 */
package com.ab.ads.gdt;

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
import com.ab.ads.loader.ImageLoader2;
import com.ab.ads.report.ChannelHolder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 封装视频广告
 */
public class GdtDrawVideoAd implements ABDrawNativeVideoAd {
    private ImageLoader2 sdkTracker = new ImageLoader2();
    private String token = ChannelHolder.getChannel();
    NativeUnifiedADData nativeAd;
    private MediaView mediaView;
    private ABAdNativeVideoPolicy videoPolicy;
    String appId;
    String reqId;
    String posId;

    public GdtDrawVideoAd(NativeUnifiedADData nativeAd, String appId, String posId, String reqId, Activity activity) {
        this.nativeAd = nativeAd;
        this.appId = appId;
        this.posId = posId;
        this.reqId = reqId;
    }

    @Override
    public void destroyNativeAd() {

    }

    @Override
    public AdPlatform getAdSourcePlatform() {
        return AdPlatform.kGDTPlatform;
    }

    @Override
    public AdCreativeType getCreativeType() {

        AdCreativeType type = null;
        // Maps the SDK pattern type to a creative type: 1 and 4 both give kSingleImage, 2 gives
        // kVideo and 3 gives kMultiImage. Any other value falls to the default branch, which
        // returns null.
        switch (nativeAd.getAdPatternType()) {
            case 1:
                return AdCreativeType.kSingleImage;
            case 2:
                return AdCreativeType.kVideo;
            case 3:
                return AdCreativeType.kMultiImage;
            case 4:
                return AdCreativeType.kSingleImage;
            default:
                return type;
        }
    }

    @Override
    public String getDesc() {
        return nativeAd.getDesc();
    }

    @Override
    public String getIconUrl() {
        return nativeAd.getIconUrl();
    }

    @Override
    public List<Image> getImageList() {
        List<Image> imageList = new ArrayList<>();
        // 多图
        if (nativeAd.getAdPatternType() == 3) {
            List<String> imgList = nativeAd.getImgList();
            for (String url : imgList) {
                Image image = new Image();
                image.setWidth(nativeAd.getPictureWidth());
                image.setHeight(nativeAd.getPictureHeight());
                image.setUrl(url);
                imageList.add(image);
            }
        } else {
            Image image = new Image();
            image.setWidth(nativeAd.getPictureWidth());
            image.setHeight(nativeAd.getPictureHeight());
            image.setUrl(nativeAd.getImgUrl());
            imageList.add(image);
        }
        return imageList;
    }

    @Override
    public AdInteractType getInteractType() {
        if (nativeAd.isAppAd()) {
            return AdInteractType.kDownloadApp;
        } else {
            return AdInteractType.kWeb;
        }
    }

    @Override
    public String getTitle() {
        return nativeAd.getTitle();
    }

    @Override
    public View getVideoView(Activity activity, ABAdNativeVideoPolicy videoPolicy) {
        this.videoPolicy = videoPolicy;
        // The MediaView is created once and reused, and later calls only replace the stored
        // policy. Its ratio comes from the first image's width and height, so an empty image list
        // would throw here.
        if (mediaView == null) {
            mediaView = new MediaView(activity);
            mediaView.setRatio(getImageList().get(0).getWidth(), getImageList().get(0).getHeight());
        }

        return mediaView;
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, Map<ClickType, View> map, ABDrawNativeAdInteractionListener listener, ViewGroup closeModule) {
        List<View> clickableViews = new ArrayList<>();
        //这是容器视图即adView
        NativeAdContainer nativeAdContainer = (NativeAdContainer) container;
        //这里是需要你点击的图片或者布局
        for (Map.Entry<ClickType, View> entry : map.entrySet()) {
            clickableViews.add(entry.getValue());
        }
        nativeAd.bindAdToView(container.getContext(), nativeAdContainer, null, clickableViews);
        //得到交互监听
        nativeAd.setNativeAdEventListener(new DrawVideoInteractionListener(this, listener, container));

        // For video creatives this reads videoPolicy and mediaView, which only getVideoView sets.
        // That method must have been called first, otherwise videoPolicy.autoPlayPolicy throws
        // NullPointerException.
        if (getCreativeType() == AdCreativeType.kVideo) {
            VideoOption.Builder builder = new VideoOption.Builder();
            // The SDK takes the policy as an int, so the ordinal of the library enum is passed,
            // and the enum's declaration order must line up with the SDK's values.
            builder.setAutoPlayPolicy(videoPolicy.autoPlayPolicy.ordinal());
            builder.setAutoPlayMuted(videoPolicy.videoMuted);
            builder.setNeedCoverImage(videoPolicy.coverImageEnable);//封面图
            builder.setNeedProgressBar(videoPolicy.progressViewEnable);//进度条
            builder.setEnableUserControl(videoPolicy.userControlEnable); //用户控制
            VideoOption option = builder.build();
            //绑定播放容器
            nativeAd.bindMediaView(this.mediaView, option, new MediaListener(this));
        }

    }

    @Override
    public void setCanInterruptVideoPlay(boolean b) {

    }

    @Override
    public void setPauseIcon(Bitmap bitmap) {

    }
}
