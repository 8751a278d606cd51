package com.ixrivex.android.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Adds a saved file to the media library (e.g. so a downloaded picture shows in the gallery).
 */
public class MediaScanner {

    private final Context context;

    public MediaScanner(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** mimeType may be null: the scanner then guesses it from the file name. */
    public void scanFile(String filePath, String mimeType) {
        if (filePath == null) {
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{filePath},
                mimeType == null ? null : new String[]{mimeType},
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }
}
