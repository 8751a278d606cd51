/*
 * Presents a GDT native unified ad as a full screen video by handing it to
 * ABGdtFullscreenVideoAdActivity. setInteractionListener passes the listener, the ad data, the
 * screen info and the ids to that activity class. showFullScreenVideoAd then launches the activity
 * from the stored activity with an intent that carries none of this data, so the start call is
 * where the activity class receives it.
 */
package com.ab.ads.gdt;

import android.app.Activity;
import android.content.Intent;

import com.ab.ads.abadinterface.ABFullScreenVideoAd;
import com.ab.ads.abadinterface.entity.ABFullScreenInfo;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.adlistener.ABFullScreenVideoInteractionListener;
import com.ab.ads.abnativead.ABGdtFullscreenVideoAdActivity;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * 封装全屏视频
 */
public class GdtFullScreenVideoAd implements ABFullScreenVideoAd {
    private NativeUnifiedADData nativeAd;
    private String reqId;
    private String appId;
    private String posId;
    private Activity activity;
    private ABFullScreenInfo info;

    public GdtFullScreenVideoAd(NativeUnifiedADData nativeAd, Activity activity, String appId, String posId, String reqId, ABFullScreenInfo info) {
        this.nativeAd = nativeAd;
        this.appId = appId;
        this.posId = posId;
        this.reqId = reqId;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public AdPlatform getAdSourcePlatform() {
        return AdPlatform.kGDTPlatform;
    }

    @Override
    public TTFullScreenVideoAd getTTFullScreenVideoAd() {
        return null;
    }

    @Override
    public void setInteractionListener(ABFullScreenVideoInteractionListener listener) {
       ABGdtFullscreenVideoAdActivity.start(listener, nativeAd, info, appId, posId, reqId);
    }

    @Override
    public void showFullScreenVideoAd() {
        Intent intent = new Intent(activity, ABGdtFullscreenVideoAdActivity.class);
        activity.startActivity(intent);
    }

}
