package com.ab.ads.abadinterface.listener.adlistener;

import android.view.View;

import com.ab.ads.abadinterface.enums.AdInteractType;

/**
 * @Description Banner广告交互接口
 */
public interface ABBannerInteractionListener {
    /**
     * 广告展示回调
     *
     * @param adView 关联到的view
     * @param type
     */
    void onAdShow(View adView, AdInteractType type);

    /**
     * 广告点击回调
     *
     * @param view 交互点击view
     * @param type
     */
    void onAdClicked(View view, AdInteractType type);

    /**
     * 广告关闭回调
     */
    void onClose();

    /**
     * 文件加载失败
     * @param code
     * @param msg
     */
    void loadFileFailed(int code, String msg);

    /**
     * Success counterpart of loadFileFailed. Unlike ABAdBannerInteractionListener, these callbacks
     * receive plain Views and the interact type rather than an ABNativeAd.
     */
    void loadFileSuccessed();
}
