package com.ixrivex.android;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The photos on the device (the runner's -Dgallery=<folder>, a test's folder): the media store's images (authority "media",
 * as the system's media provider) are the pictures of that folder, the folder's name their album
 * (bucket). It answers the queries the app makes (AlbumController, ScreenshotContentObserver,
 * UriToFilePathUtil): the columns asked, one image by its URI's id, a "column = ?" selection, newest first.
 */
public class GalleryProvider extends ContentProvider {

    private static final String[] COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.MIME_TYPE};

    private final File folder;

    public GalleryProvider(File folder) {
        this.folder = folder.getAbsoluteFile();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        File[] files = folder.listFiles((dir, name) -> name.toLowerCase().matches(".*\\.(png|jpe?g|gif|webp)"));
        if (files == null || !uri.getPathSegments().contains("images")) {
            return cursor;
        }
        Arrays.sort(files);
        String id = uri.getLastPathSegment().matches("\\d+") ? uri.getLastPathSegment() : null;
        // the one selection the app makes: "column = ?"
        int where = selection == null || selectionArgs == null ? -1
                : Arrays.asList(COLUMNS).indexOf(selection.replaceAll("\\s*=\\s*\\?\\s*$", "").trim());
        Object[][] rows = new Object[files.length][];
        for (int i = 0; i < files.length; i++) {
            String name = files[i].getName();
            rows[i] = new Object[]{i + 1, files[i].getPath(), name, folder.getName(), files[i].lastModified() / 1000,
                    name.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg"};
        }
        Arrays.sort(rows, Comparator.comparing((Object[] row) -> (Long) row[4]).reversed());
        for (Object[] row : rows) {
            if (id != null && !id.equals(String.valueOf(row[0]))) {
                continue;
            }
            if (where >= 0 && !selectionArgs[0].equals(String.valueOf(row[where]))) {
                continue;
            }
            Object[] values = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                int at = Arrays.asList(COLUMNS).indexOf(columns[c]);
                values[c] = at < 0 ? null : row[at];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
