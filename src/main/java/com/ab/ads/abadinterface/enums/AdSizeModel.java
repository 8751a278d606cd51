package com.ab.ads.abadinterface.enums;

/**
 * @Description 根据宽高以哪个为基准来适配广告
 */

public enum AdSizeModel {
    /**
     * 宽适配
     */
    width,
    /**
     * 高适配
     */
    height
}
