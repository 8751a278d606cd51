package com.ab.ads.abadinterface.enums;

/**
 * Only two kinds exist; no value stands for an unknown interaction.
 */
public enum  AdInteractType {
    /**
     * 跳Web页
     */
    kWeb,
    /**
     * 跳下载或 App Store
     */
    kDownloadApp,
}
