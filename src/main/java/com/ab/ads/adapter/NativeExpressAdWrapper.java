/*
 * Wraps a NativeAdRenderer as an ABNativeExpressAd whose view exists only after an interaction
 * listener is set. setInteractionListener renders the ad with a wrapping listener and the size
 * given at construction, then stores the renderer's view for getABNativeExrepssView.
 */
package com.ab.ads.adapter;

import android.view.View;

import com.ab.ads.abadinterface.ABNativeExpressAd;
import com.ab.ads.abadinterface.entity.ABAdSize;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.adlistener.ABNativeExpressAdInteractionListener;
import com.ab.ads.abnativead.NativeAdRenderer;

/**
 * 自渲染广告 实现类
 */
public class NativeExpressAdWrapper implements ABNativeExpressAd{

    private NativeAdRenderer nativeExpressAd;
    private ABNativeExpressAdInteractionListener listener;
    private ABAdSize adSize;

    public void setView(View view) {
        this.view = view;
    }

    private View view;

    public NativeExpressAdWrapper(NativeAdRenderer nad ,ABAdSize size){
        this.nativeExpressAd = nad;
        this.adSize = size;
    }

    @Override
    public void destroy() {

    }

    @Override
    public View getABNativeExrepssView() {
        // Null until setInteractionListener, or an outside setView call, stores a view.
        return view;
    }

    @Override
    public AdPlatform getAdSourcePlatform() {
        return AdPlatform.kABPlatform;
    }

    @Override
    public void render() {

    }

    @Override
    public void setInteractionListener(ABNativeExpressAdInteractionListener listener) {
        this.listener = listener;
        NativeExpressAdListenerWrapper listenerWrapper = new NativeExpressAdListenerWrapper(this,listener);
        // Rendering happens here rather than in render(), so a listener has to be set before the
        // view is requested.
        nativeExpressAd.render(listenerWrapper,adSize);
        setView(nativeExpressAd.getAdView());
    }
}
