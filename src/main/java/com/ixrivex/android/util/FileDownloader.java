/*
 * Downloads a URL to a file on a background thread and reports start, percent progress, finish and
 * failure through a callback interface. One shared instance holds an intercept flag, and setting
 * it stops the copy loop after the current chunk. Work begins only while external storage is
 * mounted, and the target directory and file are created if they are absent.
 */
package com.ixrivex.android.util;

import android.os.Environment;

import com.ixrivex.android.util.logger.Logger;
import com.mob.mobapm.proxy.URLConnectionInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FileDownloader {
    private final static String TAG = "FileDownloader";

    private static FileDownloader instance = null;
    /**
     * Checked after each chunk is written. When it is true, the loop ends without calling
     * downloadFinish or downloadFail.
     */
    private boolean isInterceptDownload = false;

    private FileDownloader() {
    }

    private static final int PROGRESS_MAX = 100;
    private static final int PROGRESS_MIN = 0;

    public static final int FILE_DOWNLOADING = 0;
    public static final int FILE_DOWNLOADED = 1;

    public boolean isInterceptDownload() {
        return isInterceptDownload;
    }

    public void setInterceptDownload(boolean isInterceptDownload) {
        this.isInterceptDownload = isInterceptDownload;
    }

    /**
     * Lazy creation, checked once without the class lock and again inside it.
     */
    public static FileDownloader getInstance() {
        if (instance == null) {
            synchronized (FileDownloader.class) {
                if (instance == null) {
                    instance = new FileDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * Returns at once. Every callback, including downloadStart, runs on the new worker thread, so
     * any UI work in a callback has to be posted to the main thread.
     */
    public void downloadFile(String fileUrl, String fileName, String fileExtension, String downloadPath, FileDownloaderInterface fileDownloaderInterface) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // When storage is not mounted, the callback is not called at all.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                        fileDownloaderInterface.downloadStart();

                        String fileUrlFormat = fileUrl;
                        Logger.LOG(TAG, ">>>>>>++++++fileUrlFormat ==" + fileUrlFormat);
                        // A null URL, an empty URL or the literal "null" in any case is only
                        // logged. downloadStart has already fired, and no finish or fail follows.
                        if(fileUrlFormat != null && !fileUrlFormat.equalsIgnoreCase("") && !fileUrlFormat.equalsIgnoreCase("null")){
                            Logger.LOG(TAG, ">>>>>>++++++fileUrlFormat != null>>>>>>");
                            HttpURLConnection urlConnection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(new URL(fileUrlFormat).openConnection());
                            urlConnection.connect();

                            // The Content-Length value, used as the denominator for the progress
                            // percentage.
                            int totalSize = urlConnection.getContentLength();

                            InputStream inputStream = urlConnection.getInputStream();

                            Logger.LOG(TAG, ">>>>downloadPath ==" + downloadPath);
                            File file = new File(downloadPath);
                            if (!file.exists()) {
                                Logger.LOG(TAG, ">>>>file not exist ==");
                                file.mkdirs();
                            }

                            // The name is fileName followed directly by fileExtension, so the
                            // extension should include its dot.
                            File outputFile = new File(downloadPath, fileName + fileExtension);
                            if (!outputFile.exists()) {
                                outputFile.createNewFile();
                            }

                            // Opening the stream truncates an existing file, so an earlier
                            // download with the same name is overwritten.
                            FileOutputStream fileOutputStream = new FileOutputStream(outputFile);

                            byte[] buffer = new byte[1024];
                            int len = 0;
                            int downloadSize = 0;

                            fileDownloaderInterface.downloadProgressUpdate(PROGRESS_MIN);
                            // Each pass reads up to 1024 bytes and reports downloaded / total *
                            // 100; for example, 3072 of 10240 bytes gives 30. When read returns
                            // -1, the loop reports 100 and then finish with the file's absolute
                            // path, and breaks.
                            do {
                                len = inputStream.read(buffer);

                                downloadSize += len;

                                int percent = (int) ((float) downloadSize / totalSize * 100);

                                fileDownloaderInterface.downloadProgressUpdate(percent);

                                if (len > 0) {
                                    fileOutputStream.write(buffer, 0, len);
                                } else {
                                    fileDownloaderInterface.downloadProgressUpdate(PROGRESS_MAX);
                                    fileDownloaderInterface.downloadFinish(outputFile.getAbsolutePath(), fileUrl);
                                    break;
                                }

                            } while (!isInterceptDownload);

                            // Reached after a finished download or an intercept stop.
                            fileOutputStream.close();
                            inputStream.close();
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++fileUrlFormat == null>>>>>>");
                        }


                    }
                } catch (MalformedURLException e) {
                    // Each of the three handlers logs the error and reports downloadFail with the
                    // requested URL.
                    e.printStackTrace();
                    Logger.LOG(TAG, ">>>>MalformedURLException error ==" + e.toString());
                    fileDownloaderInterface.downloadFail(fileUrl);
                } catch (IOException e) {
                    e.printStackTrace();
                    Logger.LOG(TAG, ">>>>IOException error ==" + e.toString());
                    fileDownloaderInterface.downloadFail(fileUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.LOG(TAG, ">>>>Exception error ==" + e.toString());
                    fileDownloaderInterface.downloadFail(fileUrl);
                }
            }
        }).start();
    }
}
