/*
 * Callbacks for FileDownloaderAd: start, progress 0 to 100, then finish with the path or null.
 */
package com.ixrivex.android.util;

import com.ixrivex.android.apis.bean.AdIdol;

public interface FileDownloaderAdInterface {
    
    public void downloadStart();
    
    public void downloadProgressUpdate(int progress);
    
    public void downloadFinish(String fileFullPath, String fileUrl, AdIdol adIdol, int close_interval);
}
