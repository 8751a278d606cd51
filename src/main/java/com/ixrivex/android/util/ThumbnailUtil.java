package com.ixrivex.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;

/**
 * Decodes pictures from files at a reduced size, and makes video thumbnails and crops.
 */
public class ThumbnailUtil {

    private static ThumbnailUtil instance;

    private ThumbnailUtil() {
    }

    public static synchronized ThumbnailUtil getInstance() {
        if (instance == null) {
            instance = new ThumbnailUtil();
        }
        return instance;
    }

    /**
     * Decodes the picture sampled down so that its short side stays at least minSideLength (-1: no
     * such bound) and it has at most maxNumOfPixels pixels (-1: no bound).
     */
    public Bitmap getThumbnail(String path, int minSideLength, int maxNumOfPixels) {
        if (path == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            options.inSampleSize = computeSampleSize(options, minSideLength, maxNumOfPixels);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Decodes the picture sampled down to about width x height pixels at most. */
    public Bitmap getThumbnail(String path, int minSideLength, int width, int height) {
        return getThumbnail(path, minSideLength, width * height);
    }

    /** Width in px of the picture in the file, without decoding it; 0 when unreadable. */
    public int getBitmapWidth(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return Math.max(options.outWidth, 0);
    }

    /** The picture in the file scaled to cover width x height and cropped to it. */
    public Bitmap ratio(String path, int width, int height) {
        Bitmap source = getThumbnail(path, -1, width * height * 4);
        if (source == null || width <= 0 || height <= 0) {
            return source;
        }
        return ThumbnailUtils.extractThumbnail(source, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    /** Saves the picture as a file in the app's edit folder and gives its path (null on failure). */
    public String ratio(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return BitmapUtil.getInstance(IdolApplication.getContext())
                .saveBitmap("ratio_" + RandomNumUtil.random7(), IdolGlobalConfig.USER_EDIT_FILE_PATH, bitmap);
    }

    /** A frame of the video, fitted to width x height; kind is a MediaStore thumbnail kind. */
    public Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        if (bitmap == null) {
            return null;
        }
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    /** The largest centred square of the picture. */
    public Bitmap cropBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int side = Math.min(w, h);
        return Bitmap.createBitmap(bitmap, (w - side) / 2, (h - side) / 2, side, side);
    }

    private static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;
        int lowerBound = maxNumOfPixels == -1 ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = minSideLength == -1 ? 128
                : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));
        int initial;
        if (upperBound < lowerBound) {
            initial = lowerBound;
        } else if (maxNumOfPixels == -1 && minSideLength == -1) {
            initial = 1;
        } else if (minSideLength == -1) {
            initial = lowerBound;
        } else {
            initial = upperBound;
        }
        if (initial <= 8) {
            int size = 1;
            while (size < initial) {
                size <<= 1;
            }
            return size;
        }
        return (initial + 7) / 8 * 8;
    }
}
