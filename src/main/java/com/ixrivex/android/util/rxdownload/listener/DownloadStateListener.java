package com.ixrivex.android.util.rxdownload.listener;

/**
 * 接口，用户接收下载状态回调
 */
public interface DownloadStateListener<T> {

  /**
   * Named after the Rx observer callbacks; updateProgress reports progress against totalBytes for
   * the given url.
   */
  void onNext(T t);

  void onError(Throwable e);

  void onComplete();

  /**
   * 更新下载状态回调
   * @param progress  下载进度
   * @param totalBytes  总共大小
   */
  void updateProgress(String url, long progress, long totalBytes);

}
