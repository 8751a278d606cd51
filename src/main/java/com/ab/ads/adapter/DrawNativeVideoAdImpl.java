/*
 * Exposes one loaded native ad as a draw native video. The getters read straight from its
 * ABAdData, registerViewForInteraction wires clicks through a DrawNativeInteractionForwarder, and
 * getVideoView builds the player. setPauseIcon uses the player from the last getVideoView call, so
 * that call has to come first.
 */
package com.ab.ads.adapter;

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
import com.ab.ads.abnativead.ABAdNative;
import com.ab.ads.entity.ABAdData;
import com.ab.ads.loader.ImageLoader2;
import com.ab.ads.report.ChannelHolder;
import com.ab.ads.view.NativeVideoView;

import java.util.List;
import java.util.Map;

public class DrawNativeVideoAdImpl implements ABDrawNativeVideoAd {
    private ABAdNative nativeAd;
    private ABAdData adData;
    private ImageLoader2 reporter;
    private String sessionId;
    private NativeVideoView videoView;


    public DrawNativeVideoAdImpl(ABAdNative nativeAd) {
        this.nativeAd = nativeAd;
        adData = nativeAd.getAdData();
        reporter = new ImageLoader2();
        sessionId = ChannelHolder.getChannel();
    }


    @Override
    public List<Image> getImageList() {
        return adData.getImageList();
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
    public AdInteractType getInteractType() {
        // The integer interact type is used directly as the enum ordinal, and a value outside that
        // range throws ArrayIndexOutOfBoundsException.
        return AdInteractType.values()[adData.getInteractType()];
    }

    @Override
    public AdCreativeType getCreativeType() {
        // Creative types are numbered from 1, so type 1 maps to the first AdCreativeType constant
        // and type 0 throws.
        return AdCreativeType.values()[adData.getCreativeType() - 1];
    }

    @Override
    public AdPlatform getAdSourcePlatform() {
        return AdPlatform.kABPlatform;
    }

    /**
     * Does nothing for this platform.
     */
    @Override
    public void destroyNativeAd() {

    }

    @Override
    public void registerViewForInteraction(ViewGroup container,
                                           Map<ClickType, View> clickableViews,
                                           ABDrawNativeAdInteractionListener listener, ViewGroup loadimg) {
        DrawNativeInteractionForwarder forward = new DrawNativeInteractionForwarder(this, listener);

        // The returned context is discarded, but the call dereferences container, so a null
        // container throws before anything is registered.
        container.getContext();
        nativeAd.registerViewForInteraction(container, clickableViews, forward);
        // After registration, the channel string and the loadimg group are passed to
        // ImageLoader2.loadImage.
        reporter.loadImage(sessionId, loadimg);
    }

    /**
     * Does nothing for this platform.
     */
    @Override
    public void setCanInterruptVideoPlay(boolean canInterruptVideoPlay) {

    }

    @Override
    public View getVideoView(Activity activity, ABAdNativeVideoPolicy policy) {
        // The cast expects createVideoView to return a NativeVideoView, and the field keeps the
        // latest one for setPauseIcon. Click-to-toggle follows the policy's userControlEnable.
        videoView = (NativeVideoView) nativeAd.createVideoView(activity, policy);
        videoView.enableClickToggle(policy.userControlEnable);
        return videoView;
    }

    @Override
    public void setPauseIcon(Bitmap bitmap) {
        videoView.setCoverBitmap(bitmap);
    }


}
