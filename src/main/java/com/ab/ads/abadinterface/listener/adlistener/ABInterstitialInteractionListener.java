package com.ab.ads.abadinterface.listener.adlistener;

import android.view.View;

import com.ab.ads.abadinterface.enums.AdInteractType;

/**
 * 插屏广告交互接口
 */
public interface ABInterstitialInteractionListener {
    /**
     * 广告展示回调
     * @param adView 关联到的view
     * @param interactType
     */
    void onAdShow(View adView, AdInteractType interactType);

    /**
     * 广告点击回调
     * @param view 交互点击view
     * @param interactType
     */
    void onAdClicked(View view, AdInteractType interactType);

    /**
     * 广告关闭回调
     */
    void onAdClose();
}
