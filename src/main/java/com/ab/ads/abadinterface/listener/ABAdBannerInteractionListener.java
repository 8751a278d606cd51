package com.ab.ads.abadinterface.listener;

/**
 * Banner广告交互接口
 */
public interface ABAdBannerInteractionListener extends ABAdInteractionListener {

    /**
     * 文件加载失败
     * @param code 错误码
     * @param msg 错误信息
     */
    void loadFileFailed(int code, String msg);

    /**
     * Success counterpart of loadFileFailed for the same file load.
     */
    void loadFileSuccessed();
}
