/*
 * Downloads a file from a URL into a directory on external storage on a new background thread,
 * reporting start, percentage progress and completion through a FileDownloaderAdInterface. All
 * callbacks run on that worker thread, not the caller's. The AdIdol and close_interval values are
 * never read here; they are passed unchanged to downloadFinish. There is one shared instance from
 * getInstance, so its intercept flag is seen by every download it starts.
 */
package com.ixrivex.android.util;

import android.os.Environment;

import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.util.logger.Logger;
import com.mob.mobapm.proxy.URLConnectionInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FileDownloaderAd {
    
    private static final String TAG = "FileDownloaderAd";
    
    /**
     * Progress is reported as a percentage within this range.
     */
    private static final int PROGRESS_MAX = 100; 
    private static final int PROGRESS_MIN = 0; 

    public static final int FILE_DOWNLOADING = 0;
    public static final int FILE_DOWNLOADED = 1;
    
    /**
     * Checked after each chunk is written; once true, a running loop stops without calling
     * downloadFinish.
     */
    private boolean isInterceptDownload = false;
    
    private FileDownloaderAd() {}
    
    public boolean isInterceptDownload() {
        return isInterceptDownload;
    }
    
    public void setInterceptDownload(boolean isInterceptDownload) {
        this.isInterceptDownload = isInterceptDownload;
    }
    
    /**
     * Lazy creation with a second null check inside the lock, so two threads racing here still get
     * the same instance.
     */
    public static FileDownloaderAd getInstance() {
        if (instance == null) {
            synchronized (FileDownloaderAd.class) {
                if (instance == null) {
                    instance = new FileDownloaderAd();
                }
            }
        }
        return instance;
    }
    
    public void downloadFile(
             final String fileUrl
            ,final String fileName
            ,final String fileExtension
            ,final String downloadPath
            ,final AdIdol adIdol
            ,final int close_interval
            ,final FileDownloaderAdInterface fileDownloaderInterface) {
        
        new Thread(new Runnable() {
            @Override
            public void run() {    
                try {
                    String sdCardStatus = Environment.getExternalStorageState();
                    // When storage is not mounted, the thread ends before any callback, including
                    // downloadStart.
                    if (sdCardStatus.equals("mounted")) {
                        fileDownloaderInterface.downloadStart();
                    } else {
                        return;
                    }
                    
                    URL url = new URL(fileUrl);    
                    HttpURLConnection urlConnection = (HttpURLConnection)URLConnectionInstrumentation.openConnection(url.openConnection());
                    urlConnection.connect();    
                    
                    // HttpURLConnection gives -1 here when the server sends no length.
                    int fileLength = urlConnection.getContentLength();
                    InputStream inputStream = urlConnection.getInputStream();
                    Logger.LOG(TAG,">>>>downloadPath =="+downloadPath);
                    File filePathUrl = new File(downloadPath);
                    if (!filePathUrl.exists()) {
                        Logger.LOG(TAG,">>>>file not exist ==");
                        // mkdirs also creates any missing parent directories.
                        filePathUrl.mkdirs();
                    }
                    // The extension is appended directly to the name, so it must carry its own
                    // dot: "ad" and ".mp4" give "ad.mp4".
                    File fileFullName = new File(downloadPath, fileName + fileExtension);
                    if (!fileFullName.exists()) {
                        fileFullName.createNewFile();
                    }
                    // Opening without append truncates a file left by an earlier download of the
                    // same name.
                    FileOutputStream fileOutputStream = new FileOutputStream(fileFullName);   
                    int totalDownloadedSize = 0;
                    byte[] buffer = new byte[1024];
                    int bufferLength = 0; 
                    
                    fileDownloaderInterface.downloadProgressUpdate(PROGRESS_MIN);
                    
                    // finish is reported when the stream ends (or, with no path, when the download fails), not when the download is intercepted
                    do {
                        // Reads at most 1024 bytes at a time and returns -1 at end of stream.
                        bufferLength = inputStream.read(buffer);
                        totalDownloadedSize += bufferLength;
                        // For example, after three full chunks of a 10240-byte file, 3072 / 10240
                        // * 100 gives 30.
                        fileDownloaderInterface.downloadProgressUpdate((int)(((float)totalDownloadedSize / (float)fileLength) * PROGRESS_MAX));
                        // End of stream forces progress to exactly 100 before finishing, whatever
                        // the running total gave.
                        if (bufferLength <= 0) {
                            fileDownloaderInterface.downloadProgressUpdate(PROGRESS_MAX);
                            
                            fileDownloaderInterface.downloadFinish(fileFullName.getAbsolutePath(), fileUrl, adIdol, close_interval);
                            break;
                        }
                        fileOutputStream.write(buffer, 0, bufferLength);
                    } while (!isInterceptDownload);
                    
                    // Reached after the loop ends by either end of stream or interception.
                    fileOutputStream.close();  
                    inputStream.close();
                    
                } catch (MalformedURLException e) {
                    e.printStackTrace();    
                    // A failed download finishes with no file path.
                    fileDownloaderInterface.downloadFinish(null, fileUrl, adIdol, close_interval);
                } catch (IOException e) {
                    // Covers failures to connect, read, create the file or write it.
                    e.printStackTrace();    
                    fileDownloaderInterface.downloadFinish(null, fileUrl, adIdol, close_interval);
                }  
            }
        }).start();
    }
    
    private static FileDownloaderAd instance;
}
