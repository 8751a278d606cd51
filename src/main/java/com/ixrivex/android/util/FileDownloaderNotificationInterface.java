/*
 * Callbacks from the download thread: downloadStart first, then downloadProgressUpdate with
 * percentages, then downloadFinish at end of stream, with isCancel marking cancelled tasks.
 */
package com.ixrivex.android.util;

import com.ixrivex.android.apis.bean.AdIdol;

public interface FileDownloaderNotificationInterface {

    public void downloadStart(int notificationId);

    public void downloadProgressUpdate(int notificationId, int progress,
            String downloadPath, String fileUrl, AdIdol adIdol,boolean isCancel);

    public void downloadFinish(int notificationId, String filelength, String downloadPath, String fileUrl, AdIdol adIdol, boolean isCancel);

}
