// Stand-in for wlf FileDownloader (org.wlf.filedownloader), which no registry serves:
// one download: its url, file, sizes and status. Status values: 0 unknown, 1 waiting,
// 2 preparing, 3 prepared, 4 downloading, 5 completed, 6 paused, 7 error, 8 file not exist,
// 9 retrying.
package org.wlf.filedownloader;

import java.io.File;

public class DownloadFileInfo {

    public static final int STATUS_UNKNOWN = 0;
    public static final int STATUS_WAITING = 1;
    public static final int STATUS_PREPARING = 2;
    public static final int STATUS_PREPARED = 3;
    public static final int STATUS_DOWNLOADING = 4;
    public static final int STATUS_COMPLETED = 5;
    public static final int STATUS_PAUSED = 6;
    public static final int STATUS_ERROR = 7;
    public static final int STATUS_FILE_NOT_EXIST = 8;
    public static final int STATUS_RETRYING = 9;

    final int id;
    final String url;
    final String fileDir;
    final String fileName;
    volatile long fileSize;
    volatile long downloadedSize;
    volatile int status;

    DownloadFileInfo(int id, String url, String fileDir, String fileName) {
        this.id = id;
        this.url = url;
        this.fileDir = fileDir;
        this.fileName = fileName;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFileDir() {
        return fileDir;
    }

    public String getFilePath() {
        return fileDir + File.separator + fileName;
    }

    String getTempFilePath() {
        return getFilePath() + ".temp";
    }

    public long getFileSizeLong() {
        return fileSize;
    }

    public long getDownloadedSizeLong() {
        return downloadedSize;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "DownloadFileInfo{url=" + url + ", status=" + status + ", " + downloadedSize + "/" + fileSize + "}";
    }
}
