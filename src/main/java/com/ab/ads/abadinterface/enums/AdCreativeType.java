/*
 * Classifies an ad's creative as a single image, several images, a video, or anything else.
 */
package com.ab.ads.abadinterface.enums;

public enum AdCreativeType {
    /**
     * 单张海报图
     */
    kSingleImage,
    /**
     * 多张海报图
     */
    kMultiImage,
    /**
     * 视频
     */
    kVideo,
    /**
     * 其他
     */
    kOther
}
