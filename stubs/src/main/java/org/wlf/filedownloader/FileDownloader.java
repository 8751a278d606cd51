// Stand-in for wlf FileDownloader (org.wlf.filedownloader), which no registry serves: downloads
// files over HttpURLConnection into the configured folder (a ".temp" file until complete, resumed
// with a Range request after a pause), a few at a time, retrying failures the configured number of
// times, reporting every status change to the registered listeners on the main thread, and keeping
// the list of downloads in SharedPreferences so it survives a restart.
package org.wlf.filedownloader;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.wlf.filedownloader.listener.OnDeleteDownloadFileListener;
import org.wlf.filedownloader.listener.OnFileDownloadStatusListener;
import org.wlf.filedownloader.listener.OnRetryableFileDownloadStatusListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FileDownloader {

    private static final String PREFS = "org.wlf.filedownloader";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static FileDownloadConfiguration sConfiguration;
    private static ExecutorService sExecutor;
    private static final Map<String, DownloadFileInfo> sFiles = new LinkedHashMap<>();
    private static final Set<String> sPauseRequests =
            Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    private static final List<OnFileDownloadStatusListener> sListeners = new CopyOnWriteArrayList<>();
    private static int sNextId = 1;

    private FileDownloader() {
    }

    public static synchronized void init(FileDownloadConfiguration configuration) {
        sConfiguration = configuration;
        sExecutor = Executors.newFixedThreadPool(configuration.downloadTaskSize);
        load();
    }

    private static void checkInit() {
        if (sConfiguration == null) {
            throw new IllegalStateException("FileDownloader.init(FileDownloadConfiguration) has not been called");
        }
    }

    public static void registerDownloadStatusListener(OnFileDownloadStatusListener listener) {
        if (listener != null && !sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void unregisterDownloadStatusListener(OnFileDownloadStatusListener listener) {
        sListeners.remove(listener);
    }

    public static synchronized DownloadFileInfo getDownloadFile(String url) {
        checkInit();
        return sFiles.get(url);
    }

    public static synchronized List<DownloadFileInfo> getDownloadFiles() {
        checkInit();
        return new ArrayList<>(sFiles.values());
    }

    private static boolean isActive(int status) {
        return status == DownloadFileInfo.STATUS_WAITING || status == DownloadFileInfo.STATUS_PREPARING
                || status == DownloadFileInfo.STATUS_PREPARED || status == DownloadFileInfo.STATUS_DOWNLOADING
                || status == DownloadFileInfo.STATUS_RETRYING;
    }

    /** Starts (or resumes) downloading url; a download already running is left alone. */
    public static void start(String url) {
        final DownloadFileInfo info;
        synchronized (FileDownloader.class) {
            checkInit();
            DownloadFileInfo existing = sFiles.get(url);
            if (existing != null && isActive(existing.status)) {
                return;
            }
            if (existing != null && existing.status == DownloadFileInfo.STATUS_COMPLETED
                    && new File(existing.getFilePath()).exists()) {
                notifyStatus(existing, DownloadFileInfo.STATUS_COMPLETED, null);
                return;
            }
            if (existing == null) {
                existing = new DownloadFileInfo(sNextId++, url, sConfiguration.fileDownloadDir, fileNameOf(url));
                sFiles.put(url, existing);
            }
            info = existing;
            sPauseRequests.remove(url);
            info.status = DownloadFileInfo.STATUS_WAITING;
            save();
        }
        notifyStatus(info, DownloadFileInfo.STATUS_WAITING, null);
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                download(info);
            }
        });
    }

    public static void pause(String url) {
        DownloadFileInfo info;
        synchronized (FileDownloader.class) {
            checkInit();
            info = sFiles.get(url);
            if (info == null || !isActive(info.status)) {
                return;
            }
            sPauseRequests.add(url);
        }
    }

    /** Forgets url, and deletes its file too when deleteDownloadedFile. */
    public static void delete(String url, boolean deleteDownloadedFile, OnDeleteDownloadFileListener listener) {
        final DownloadFileInfo info;
        synchronized (FileDownloader.class) {
            checkInit();
            info = sFiles.remove(url);
            if (info != null && isActive(info.status)) {
                sPauseRequests.add(url);
            }
            save();
        }
        if (info == null) {
            if (listener != null) {
                listener.onDeleteDownloadFileFailed(null, new IllegalArgumentException("no download for " + url));
            }
            return;
        }
        if (deleteDownloadedFile) {
            new File(info.getFilePath()).delete();
            new File(info.getTempFilePath()).delete();
        }
        if (listener != null) {
            listener.onDeleteDownloadFileSuccess(info);
        }
    }

    private static String fileNameOf(String url) {
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? "download_" + Math.abs(url.hashCode()) : name;
    }

    // ---- the work ----

    private static void download(DownloadFileInfo info) {
        int retryTimes = sConfiguration.retryDownloadTimes;
        for (int attempt = 0; ; attempt++) {
            try {
                if (transfer(info)) {
                    return;
                }
                File temp = new File(info.getTempFilePath());
                File target = new File(info.getFilePath());
                target.delete();
                if (!temp.renameTo(target)) {
                    throw new IOException("cannot rename " + temp + " to " + target);
                }
                notifyStatus(info, DownloadFileInfo.STATUS_COMPLETED, null);
                return;
            } catch (IOException e) {
                if (sPauseRequests.remove(info.url)) {
                    notifyStatus(info, DownloadFileInfo.STATUS_PAUSED, null);
                    return;
                }
                if (attempt < retryTimes) {
                    notifyRetrying(info, attempt + 1);
                    SystemClock.sleep(1000);
                    continue;
                }
                notifyStatus(info, DownloadFileInfo.STATUS_ERROR,
                        new OnFileDownloadStatusListener.FileDownloadStatusFailReason(e.getMessage(), e));
                return;
            }
        }
    }

    /** Downloads into the temp file; returns true if stopped by a pause request. */
    private static boolean transfer(DownloadFileInfo info) throws IOException {
        if (sPauseRequests.remove(info.url)) {
            notifyStatus(info, DownloadFileInfo.STATUS_PAUSED, null);
            return true;
        }
        notifyStatus(info, DownloadFileInfo.STATUS_PREPARING, null);
        File dir = new File(info.fileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File temp = new File(info.getTempFilePath());
        long have = temp.exists() ? temp.length() : 0;
        HttpURLConnection connection = (HttpURLConnection) new URL(info.url).openConnection();
        connection.setConnectTimeout(sConfiguration.connectTimeout);
        connection.setReadTimeout(sConfiguration.connectTimeout);
        if (have > 0) {
            connection.setRequestProperty("Range", "bytes=" + have + "-");
        }
        try {
            int code = connection.getResponseCode();
            boolean append;
            if (code == HttpURLConnection.HTTP_PARTIAL) {
                append = true;
            } else if (code >= 200 && code < 300) {
                append = false;
                have = 0;
            } else {
                throw new IOException("HTTP " + code + " for " + info.url);
            }
            long length = connection.getContentLength();
            info.downloadedSize = have;
            info.fileSize = length >= 0 ? have + length : -1;
            notifyStatus(info, DownloadFileInfo.STATUS_PREPARED, null);

            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp, append);
            try {
                byte[] buffer = new byte[16384];
                int read;
                long windowStart = SystemClock.elapsedRealtime();
                long windowBytes = 0;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    info.downloadedSize += read;
                    windowBytes += read;
                    if (sPauseRequests.remove(info.url)) {
                        out.flush();
                        notifyStatus(info, DownloadFileInfo.STATUS_PAUSED, null);
                        return true;
                    }
                    long now = SystemClock.elapsedRealtime();
                    if (now - windowStart >= 500) {
                        float speed = windowBytes / 1024f / ((now - windowStart) / 1000f);
                        long remaining = info.fileSize > 0 && speed > 0
                                ? (long) ((info.fileSize - info.downloadedSize) / 1024f / speed) : -1;
                        notifyDownloading(info, speed, remaining);
                        windowStart = now;
                        windowBytes = 0;
                    }
                }
                notifyDownloading(info, 0, 0);
            } finally {
                out.close();
                in.close();
            }
            if (info.fileSize < 0) {
                info.fileSize = info.downloadedSize;
            }
            return false;
        } finally {
            connection.disconnect();
        }
    }

    // ---- notifications and storage ----

    private static void notifyStatus(final DownloadFileInfo info, final int status,
                                     final OnFileDownloadStatusListener.FileDownloadStatusFailReason reason) {
        info.status = status;
        if (status != DownloadFileInfo.STATUS_PREPARING && status != DownloadFileInfo.STATUS_PREPARED) {
            synchronized (FileDownloader.class) {
                save();
            }
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (OnFileDownloadStatusListener l : sListeners) {
                    switch (status) {
                        case DownloadFileInfo.STATUS_WAITING: l.onFileDownloadStatusWaiting(info); break;
                        case DownloadFileInfo.STATUS_PREPARING: l.onFileDownloadStatusPreparing(info); break;
                        case DownloadFileInfo.STATUS_PREPARED: l.onFileDownloadStatusPrepared(info); break;
                        case DownloadFileInfo.STATUS_PAUSED: l.onFileDownloadStatusPaused(info); break;
                        case DownloadFileInfo.STATUS_COMPLETED: l.onFileDownloadStatusCompleted(info); break;
                        case DownloadFileInfo.STATUS_ERROR: l.onFileDownloadStatusFailed(info.url, info, reason); break;
                        default: break;
                    }
                }
            }
        });
    }

    private static void notifyDownloading(final DownloadFileInfo info, final float speed, final long remaining) {
        info.status = DownloadFileInfo.STATUS_DOWNLOADING;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (OnFileDownloadStatusListener l : sListeners) {
                    l.onFileDownloadStatusDownloading(info, speed, remaining);
                }
            }
        });
    }

    private static void notifyRetrying(final DownloadFileInfo info, final int retryTimes) {
        info.status = DownloadFileInfo.STATUS_RETRYING;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (OnFileDownloadStatusListener l : sListeners) {
                    if (l instanceof OnRetryableFileDownloadStatusListener) {
                        ((OnRetryableFileDownloadStatusListener) l).onFileDownloadStatusRetrying(info, retryTimes);
                    }
                }
            }
        });
    }

    private static SharedPreferences prefs() {
        return sConfiguration.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void save() {
        JSONArray array = new JSONArray();
        try {
            for (DownloadFileInfo info : sFiles.values()) {
                JSONObject o = new JSONObject();
                o.put("id", info.id);
                o.put("url", info.url);
                o.put("dir", info.fileDir);
                o.put("name", info.fileName);
                o.put("size", info.fileSize);
                o.put("done", info.downloadedSize);
                o.put("status", info.status);
                array.put(o);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs().edit().putString("files", array.toString()).putInt("nextId", sNextId).apply();
    }

    private static void load() {
        sFiles.clear();
        SharedPreferences prefs = prefs();
        sNextId = Math.max(sNextId, prefs.getInt("nextId", 1));
        try {
            JSONArray array = new JSONArray(prefs.getString("files", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                DownloadFileInfo info = new DownloadFileInfo(o.getInt("id"), o.getString("url"),
                        o.getString("dir"), o.getString("name"));
                info.fileSize = o.optLong("size");
                info.downloadedSize = o.optLong("done");
                int status = o.optInt("status");
                if (isActive(status)) {
                    // The app stopped while it was downloading.
                    status = DownloadFileInfo.STATUS_PAUSED;
                } else if (status == DownloadFileInfo.STATUS_COMPLETED && !new File(info.getFilePath()).exists()) {
                    status = DownloadFileInfo.STATUS_FILE_NOT_EXIST;
                }
                info.status = status;
                sFiles.put(info.url, info);
            }
        } catch (JSONException e) {
            sFiles.clear();
        }
    }
}
