package com.ab.ads.abadinterface;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy;
import com.ab.ads.abadinterface.entity.Image;
import com.ab.ads.abadinterface.enums.AdCreativeType;
import com.ab.ads.abadinterface.enums.AdInteractType;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.enums.ClickType;
import com.ab.ads.abadinterface.listener.ABAdInteractionListener;

import java.util.List;
import java.util.Map;

/**
 * A loaded native ad. Callers read its creative fields, attach it to their own views for show and
 * click callbacks, and can ask for a video view built with a playback policy.
 */
public interface ABNativeAd {

    /**
     * 注册一个交互区域view
     * @param containerView 交互容器，包括操作控件和广告区等
     * @param clickViews 交互操作控件view
     * @param listener 广告交互监听器
     * @param creativeViewList 原生广告绑定后的view容器
     */
    void registerViewForInteraction(ViewGroup containerView, Map<ClickType, View> clickViews, ABAdInteractionListener listener, ViewGroup creativeViewList);

    /**
     * 获取视频广告视图，创建视频时可以指定视频的显示模式
     * @param activity 上下文context
     * @param policy 视频广告播放的显示配置
     * @return vView 原生视频广告视图
     */
    View getVideoView(Activity activity, ABAdNativeVideoPolicy policy);

    /**
     * 获取广告创意类型
     * @return AdCreativeType 广告创意类型
     */
    AdCreativeType getCreativeType();

    /**
     * 获取广告交互形式
     * @return adInteractType 广告交互形式
     */
    AdInteractType getInteractType();

    /**
     * 获取广告来源
     * @return adSourcePlatform 广告来源
     */
    AdPlatform getAdSourcePlatform();

    /**
     * 获取ab广告多图创意列表
     * @return imageList 多图里列表
     */
    List<Image> getImageList();

    /**
     * 获取标题
     * @return title 广告标题
     */
    String getTitle();

    /**
     * 获取描述
     * @return desc 广告描述
     */
    String getDesc();

    /**
     * 获取icon的Url
     * @return iconUrl 获取icon的Url
     */
    String getIconUrl();

    /**
     * Meant for when the ad is no longer needed, after its views have been registered or its video
     * view created.
     */
    void destroyNativeAd();
}
