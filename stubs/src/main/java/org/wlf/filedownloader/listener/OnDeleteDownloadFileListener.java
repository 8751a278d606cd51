// Stand-in for wlf FileDownloader (org.wlf.filedownloader), which no registry serves:
// hears the outcome of FileDownloader.delete (the app passes none).
package org.wlf.filedownloader.listener;

import org.wlf.filedownloader.DownloadFileInfo;

public interface OnDeleteDownloadFileListener {
    void onDeleteDownloadFileSuccess(DownloadFileInfo downloadFileDeleted);

    void onDeleteDownloadFileFailed(DownloadFileInfo downloadFileInfo, Exception failReason);
}
