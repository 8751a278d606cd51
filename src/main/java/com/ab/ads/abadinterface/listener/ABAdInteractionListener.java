package com.ab.ads.abadinterface.listener;

import android.view.View;

import com.ab.ads.abadinterface.ABNativeAd;

/**
 * 广告交互接口
 */
public interface ABAdInteractionListener {

    /**
     * 广告展示回调
     * @param adView 关联到的view
     * 可以根据这个view的是否显示来追踪广告是否被看到
     * 如果关联多个广告，adView为null
     */
    void onAdShow(ABNativeAd adView);

    /**
     * 广告点击回调
     * @param view 交互点击view
     * @param inter 被点击的广告
     */
    void onAdClicked(View view, ABNativeAd inter);

    /**
     * 广告创意区域点击回调
     * @param view 广告创意区域
     * @param inter 被点击的广告
     */
    void onAdCreativeClick(View view, ABNativeAd inter);

    /**
     * 弹窗展示
     */
    void onDialogShow();
    /**
     * 弹窗取消
     */
    void onDialogDismiss();
    /**
     * 弹窗确定
     */
    void onDialogConfirm();
}
