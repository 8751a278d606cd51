/*
 * Download callbacks: start, percentage progress, finish with path and URL, and failure with URL.
 */
package com.ixrivex.android.util;

public interface FileDownloaderInterface {
    
    public void downloadStart();
    
    public void downloadProgressUpdate(int progress);
    
    public void downloadFinish(String fileFullPath, String fileUrl);
    
    public void downloadFail(String fileUrl);
}
