/*
 * Represents a loaded vertical video ad whose layout the host app builds itself. It exposes the
 * title, description, icon URL, image list, creative and interaction types and source platform for
 * that layout. registerViewForInteraction then links the host's container, and the views mapped by
 * ClickType, to SDK click tracking and to the listener. Video behavior is set through the pause
 * icon and the interruption flag, and destroyNativeAd releases the ad's resources.
 */
package com.ab.ads.abadinterface;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy;
import com.ab.ads.abadinterface.entity.Image;
import com.ab.ads.abadinterface.enums.AdCreativeType;
import com.ab.ads.abadinterface.enums.AdInteractType;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.enums.ClickType;
import com.ab.ads.abadinterface.listener.adlistener.ABDrawNativeAdInteractionListener;

import java.util.List;
import java.util.Map;

public interface ABDrawNativeVideoAd {
    /**
     * 设置广告行为监听
     *
     * @param adcontainer       广告容器
     * @param clickViews        想要对广告的那些view设置sdk控制监测点击事件
     * @param listener          广告交互监听
     * @param extraInteractView 额外的可交互view
     */
    void registerViewForInteraction(ViewGroup adcontainer,
                                    Map<ClickType, View> clickViews,
                                    ABDrawNativeAdInteractionListener listener,
                                    ViewGroup extraInteractView);

    /**
     * 广告标题
     */
    String getTitle();

    /**
     * 广告描述
     */
    String getDesc();

    /**
     * icon的url
     *
     * @return url
     */
    String getIconUrl();

    /**
     * 获取广告类型： 图文 视频
     *
     * @return 广告类型
     */
    AdCreativeType getCreativeType();

    /**
     * 获取广告交互类型
     *
     * @return 广告交互类型
     */
    AdInteractType getInteractType();

    /**
     * 获取广告源平台
     */
    AdPlatform getAdSourcePlatform();

    /**
     * 销毁当前广告位，释放资源
     */
    public void destroyNativeAd();

    /**
     * 设置视频广告的暂停按钮图标
     *
     * @param icon 用于显示在暂停播放位置的icon
     */
    void setPauseIcon(Bitmap icon);

    /**
     * 设置是否允许打断视频播放
     *
     * @param canInterrupt 是否允许打断
     */
    void setCanInterruptVideoPlay(boolean canInterrupt);

    /**
     * 获取广告图片列表
     */
    List<com.ab.ads.abadinterface.entity.Image> getImageList();

    /**
     * Unlike the other getters it needs an Activity, and the given policy sets how the returned
     * video view plays.
     */
    View getVideoView(Activity activity, ABAdNativeVideoPolicy videoPolicy);

}
