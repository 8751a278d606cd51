/*
 * Bridges an RxJava download stream and a byte-progress callback to one DownloadStateListener:
 * onNext, onCompleted and onError are forwarded to it, and update turns raw byte counts into
 * progress against the record's stored total. The listener must be set with
 * setDownloadStateListener before events arrive; until then each event is only logged and
 * otherwise dropped.
 */
package com.ixrivex.android.util.rxdownload.bean;

import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.rxdownload.http.HttpDownloadManager;
import com.ixrivex.android.util.rxdownload.listener.DownloadProgressListener;
import com.ixrivex.android.util.rxdownload.listener.DownloadStateListener;

import okhttp3.MediaType;

import rx.Subscriber;

public class ProgressDownSubscriber<T> extends Subscriber<T> implements DownloadProgressListener {
    private final static String TAG = "ProgressDownSubscriber";

    /**
     * When true, update never writes the read length into the record; it is false with the
     * one-argument constructor.
     */
    private boolean isM3u8;
    private DownloadRecord downloadRecord;

    public ProgressDownSubscriber(DownloadRecord downloadRecord) {
        this.downloadRecord = downloadRecord;
    }

    public ProgressDownSubscriber(DownloadRecord downloadRecord, boolean isM3u8) {
        this.isM3u8 = isM3u8;
        this.downloadRecord = downloadRecord;
    }

    public DownloadStateListener getDownloadStateListener() {
        return downloadStateListener;
    }

    public void setDownloadStateListener(DownloadStateListener downloadStateListener) {
        this.downloadStateListener = downloadStateListener;
    }

    private DownloadStateListener downloadStateListener;

    @Override
    public void onNext(T t) {
        if(downloadStateListener != null) {
            downloadStateListener.onNext(t);
        }else {
            Logger.LOG(TAG, "downloadStateListener == null");
        }
    }

    @Override
    public void update(String url, long currentLength, long totalLength, boolean done, MediaType contentType) {
        // If the record already holds a larger total than this response reports, the difference is
        // added to currentLength so progress stays measured against the stored total; otherwise
        // the reported total becomes the stored one. Example: stored 1000, reported total 600 and
        // current 100 give 100 + 400 = 500 of 1000. downloadRecord must not be null here.
        if (downloadRecord.getCountLength() > totalLength) {
            currentLength += downloadRecord.getCountLength() - totalLength;
        } else {
            downloadRecord.setCountLength(totalLength);
        }
        if(!isM3u8) downloadRecord.setReadLength(currentLength);
        if(downloadStateListener != null){
            downloadStateListener.updateProgress(url, currentLength, downloadRecord.getCountLength());
        }else {
            Logger.LOG(TAG, "downloadStateListener == null");
        }
    }

    @Override
    public void onCompleted() {
        Logger.LOG(TAG,"onCompleted:");
        if(downloadStateListener != null) {
            downloadStateListener.onComplete();
        }else {
            Logger.LOG(TAG, "downloadStateListener == null");
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            if(downloadStateListener != null) {
                downloadStateListener.onError(e);
            }else {
                Logger.LOG(TAG, "downloadStateListener == null");
            }
            Logger.LOG(TAG,"onError:"+e.toString());
            // After the listener is told, the shared download manager is stopped. If anything in
            // the try block throws, the catch passes the original error to the listener again, so
            // the listener can receive onError twice for one failure.
            HttpDownloadManager.getInstance().stopDown();
        }catch(Exception ex) {
            if(downloadStateListener != null){
                downloadStateListener.onError(e);
            }
        }
    }
}
