package com.ab.ads.abadinterface;

/**
 * 下载回调
 */
public interface ABAdDownLoad {
    /**
     * 文件加载成功
     */
    void loadFileSuccessed();

    /**
     * 文件加载失败
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    void loadFileFailed(int errorCode, String errorMsg);
}
