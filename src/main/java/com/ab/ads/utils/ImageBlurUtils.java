package com.ab.ads.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

/**
 * A frame of an ad video (its first), used as the blurred backdrop and cover of the video
 * screens; null when the video cannot be read.
 */
public class ImageBlurUtils {
    public static Bitmap getVideoFrame(String videoUrl) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoUrl, new HashMap<String, String>());
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            Logger2.warnTagged("ImageBlurUtils", "no frame: " + e, true);
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
