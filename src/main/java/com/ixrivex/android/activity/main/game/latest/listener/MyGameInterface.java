/*
 * Receives the download events that FileDownloadManager forwards from its FileDownloader listener,
 * one method per event, each given the task and, where relevant, byte counts.
 */
package com.ixrivex.android.activity.main.game.latest.listener;

import com.liulishuo.filedownloader.BaseDownloadTask;

public interface MyGameInterface  {

    //等待
    void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) ;
    //暂停时或异常
    void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) ;
    //下载中
    void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) ;

    void error(BaseDownloadTask task, Throwable e) ;

    void completed(BaseDownloadTask task) ;

    void warn(BaseDownloadTask task) ;
}
