/*
 * Watches MediaStore image changes and reports likely screenshots to the Handler the caller
 * supplies, which also serves as the dispatch handler for onChange. For each change under the
 * external images URI it reads the newest row's file path and DATE_ADDED. If the path names a
 * screenshot and the time is within ten seconds of now, it sends a message carrying the path; the
 * other outcomes send the same message code with a null object.
 */
package com.ixrivex.android.activity.main.observer;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

/**
 * description: 用于监听截屏事件的ContentObserver
 **/
public class ScreenshotContentObserver extends ContentObserver {
    private static final String TAG = "ScreenshotContentObserver";

    /**
     * String prefix of the external images content URI; onChange accepts only changed Uris that
     * start with it, including per-item Uris formed by appending an id.
     */
    private static final String EXTERNAL_CONTENT_URI_MATCHER = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();
    private static final String[] PROJECTION = {MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED};
    /**
     * Newest first by DATE_ADDED, so moveToFirst lands on the most recently added image when the
     * query matches more than one row.
     */
    private static final String SORT_ORDER = MediaStore.Images.ImageColumns.DATE_ADDED + " DESC";
    /**
     * 时间范围(秒)，检测到截屏时间在该范围内则以为匹配
     */
    private static final long DEFAULT_DETECT_WINDOW_SECONDS = 10;

    private Context context;
    private Handler handler;

    public ScreenshotContentObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange);
        Logger.LOG(TAG, ">>>>>>++++++ScreenshotContentObserver onChange++++++>>>>>>");
        // Returns before any query or message when IdolUtil.isFastDoubleClick(1000) reports true,
        // so such changes send nothing at all, not even a null message.
        if (IdolUtil.isFastDoubleClick(1000)) return;
        Cursor cursor = null;
        if (uri != null && uri.toString() != null && uri.toString().startsWith(EXTERNAL_CONTENT_URI_MATCHER)) {
            Logger.LOG(TAG, ">>>>>>++++++ScreenshotContentObserver onChange uri==" + uri);
            ContentResolver resolver = IdolApplication.getContext().getContentResolver();
            try {
                cursor = resolver.query(uri, PROJECTION, null, null, SORT_ORDER);
                // An empty cursor sends no message, unlike the other non-matching paths, which all
                // send a null one.
                if (cursor != null && cursor.moveToFirst()) {
                    int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    String path = cursor.getString(dataIndex);
                    int dateAdded = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED);
                    long addTime = cursor.getLong(dateAdded);
                    // Converted to seconds to match DATE_ADDED; e.g. 1,000,008,000 ms becomes
                    // 1,000,008 s.
                    long currentTime = System.currentTimeMillis() / 1000;
                    Logger.LOG(TAG, ">>>>>>++++++path: " + path + " + dateAdded: " + addTime + " + currentTime: " + currentTime);
                    // Both checks must pass; e.g. a path containing "Screenshots" added at
                    // 1,000,000 with current time 1,000,008 differs by 8 s, so the path is sent.
                    if (matchPath(path) && matchTime(currentTime, addTime)) {
                        Logger.LOG(TAG, ">>>>>>++++++matchPath++++++>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++matchTime++++++>>>>>>");
                        handler.obtainMessage(1700740, path).sendToTarget();
                    } else {
                        handler.obtainMessage(1700740, null).sendToTarget();
                    }
                }
            } catch (Exception e) {
                // Any failure from the query or the column reads lands here, including a null path
                // that throws in matchPath, and sends a null message.
                Logger.LOG(TAG, ">>>>>>++++++open cursor fail>>>>>>");
                handler.obtainMessage(1700740, null).sendToTarget();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            Logger.LOG(TAG, ">>>>>>++++++ScreenshotContentObserver onChange uri==null>>>>>>");
            handler.obtainMessage(1700740, null).sendToTarget();
        }
    }

    /**
     * 判断照片的路径是否匹配
     */
    private static boolean matchPath(String path) {
        // Only the English word is compared after lowercasing, so "Screenshot", "SCREENSHOTS" and
        // "screenshot" all match; the two Chinese terms must appear exactly as written.
        if (path.toLowerCase().contains("screenshot")
                || path.contains("截屏")
                || path.contains("截图")) {
            return true;
        }
        return false;
    }

    /**
     * 判断照片的时间是否匹配
     */
    private static boolean matchTime(long currentTime, long screenshotTime) {
        // Uses the absolute difference, so a DATE_ADDED slightly ahead of the device clock also
        // matches; e.g. current 500 and added 510 give 10, inside the window, while added 489
        // gives 11 and fails.
        if (Math.abs(currentTime - screenshotTime) <= DEFAULT_DETECT_WINDOW_SECONDS) {
            return true;
        }
        return false;
    }
}
