/*
 * Adapts an ABAdNative to the ABNativeAd interface. The text, icon and image getters read straight
 * from the ad's ABAdData, the two enum getters map stored integers onto enum constants, and video
 * views are built by the underlying ad. registerViewForInteraction wraps the caller's listener so
 * callbacks carry this wrapper, registers the click views with the underlying ad, then hands the
 * channel string and the hint container to an ImageLoader2.
 */
package com.ab.ads.adapter;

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
import com.ab.ads.abnativead.ABAdNative;
import com.ab.ads.report.ChannelHolder;
import com.ab.ads.entity.ABAdData;
import com.ab.ads.loader.ImageLoader2;

import java.util.List;
import java.util.Map;

/**
 * 信息流广告实现类
 */
public class NativeAdWrapper implements ABNativeAd {
    private ABAdNative adNative;
    private ABAdData adData;
    private ImageLoader2 reporter;
    /**
     * Read from ChannelHolder when the wrapper is built, not when views are registered, so a later
     * channel change does not reach this ad.
     */
    private String requestId;


    public NativeAdWrapper(ABAdNative adNative) {
        this.adNative = adNative;
        this.adData = adNative.getAdData();
        reporter = new ImageLoader2();
        requestId = ChannelHolder.getChannel();
    }

    @Override
    public AdPlatform getAdSourcePlatform() {
        return AdPlatform.kABPlatform;
    }


    @Override
    public String getTitle() {
        return adData.getTitle();
    }

    @Override
    public String getDesc() {
        return adData.getDesc();
    }

    @Override
    public String getIconUrl() {
        return adData.getIconUrl();
    }

    @Override
    public List<Image> getImageList() {
        return adData.getImageList();
    }

    @Override
    public AdInteractType getInteractType() {
        // The stored integer is used directly as the ordinal, so 0 maps to the first
        // AdInteractType constant; a value outside 0 to values().length - 1 throws
        // ArrayIndexOutOfBoundsException.
        return AdInteractType.values()[adData.getInteractType()];
    }

    @Override
    public AdCreativeType getCreativeType() {
        // Stored creative types start at 1: a stored 1 maps to values()[0] and 2 to values()[1],
        // while a stored 0 would index -1 and throw.
        return AdCreativeType.values()[adData.getCreativeType()-1];
    }

    @Override
    public View getVideoView(Activity activity, ABAdNativeVideoPolicy abAdNativeVideoPolicy) {
        return adNative.createVideoView(activity,abAdNativeVideoPolicy);
    }


    @Override
    public void registerViewForInteraction(ViewGroup adContainer, Map<ClickType, View> clickViews, ABAdInteractionListener abAdInteractionListener, ViewGroup hintContainer) {
        NativeAdListenerWrapper listener = new NativeAdListenerWrapper(this,abAdInteractionListener);
        adContainer.getContext();
        adNative.registerViewForInteraction(adContainer,clickViews,listener);
        //adn广告的上报信息
        reporter.loadImage(requestId,hintContainer);
    }

    @Override
    public void destroyNativeAd() {

    }
}
