/*
 * Callback that receives byte counts per URL, the total length, a done flag and the content type.
 */
package com.ixrivex.android.util.rxdownload.listener;

import okhttp3.MediaType;

/**
 * 接口，回调进度接口
 */
public interface DownloadProgressListener {

	void update(String url, long bytesRead, long contentLength, boolean done, MediaType contentType);

}
