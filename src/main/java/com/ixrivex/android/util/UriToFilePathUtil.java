/*
 * Resolves a Uri to a readable file path in up to three steps. A file Uri or a Uri with no scheme
 * gives its own path. A content Uri is queried for the media store DATA column. If that yields no
 * readable file, the content is streamed into a new file in the app's cache. The singleton holds
 * no state, and each call works only from its arguments.
 */
package com.ixrivex.android.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Turns a picked or captured content Uri into a file path the app can read.
 */
public class UriToFilePathUtil {

    private static UriToFilePathUtil instance;

    private UriToFilePathUtil() {
    }

    public static synchronized UriToFilePathUtil getInstance() {
        if (instance == null) {
            instance = new UriToFilePathUtil();
        }
        return instance;
    }

    /**
     * The file path of the Uri: its path for file:// Uris, the media store's DATA column for content
     * Uris, else a copy of the content in the app's cache. Null when it can't be read.
     */
    public String convertUriToFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme is treated as a plain file path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Any other scheme, such as http, returns null without attempting a copy.
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    String path = cursor.getString(index);
                    // The column can be missing, null or point to a file the app cannot read; each
                    // of these cases falls through to the copy below.
                    if (path != null && new File(path).canRead()) {
                        return path;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even when the path is returned from inside the try, so the cursor is always
            // closed.
            if (cursor != null) {
                cursor.close();
            }
        }
        // Also reached after a failed query, so an exception there still leads to a copy attempt.
        return copyToCache(context, uri);
    }

    private String copyToCache(Context context, Uri uri) {
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            // Each copy gets a unique name from random7, so repeated calls leave separate files in
            // the cache; nothing here deletes them.
            File file = new File(context.getCacheDir(), "uri_" + RandomNumUtil.random7());
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }
}
