/*
 * Makes ImageTags that all carry the same width, height, loading image, error image and scale
 * type, taken from the factory's fields at the moment build is called. The size is either given
 * directly or read from the screen's pixel dimensions. The setters change only tags built after
 * them, since each build copies the current values into a new ImageTag.
 */
package com.ixrivex.android.imageloader.core.model;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Builds ImageTags that share a size, a loading image and an error image.
 */
public class ImageTagFactory {
    private int width;
    private int height;
    private int defaultImageResId;
    private int errorImageResId;
    private int imageScaleType;

    private ImageTagFactory(int width, int height, int defaultImageResId) {
        this.width = width;
        this.height = height;
        this.defaultImageResId = defaultImageResId;
        // The error image starts out as the loading image, so a factory that never calls
        // setErrorImageId shows the same resource for both.
        this.errorImageResId = defaultImageResId;
    }

    /**
     * Tags sized to the screen.
     */
    public static ImageTagFactory newInstance(Context context, int defaultImageResId) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new ImageTagFactory(dm.widthPixels, dm.heightPixels, defaultImageResId);
    }

    public static ImageTagFactory newInstance(int width, int height, int defaultImageResId) {
        return new ImageTagFactory(width, height, defaultImageResId);
    }

    public void setErrorImageId(int errorImageResId) {
        this.errorImageResId = errorImageResId;
    }

    public void setDefaultImageResId(int defaultImageResId) {
        this.defaultImageResId = defaultImageResId;
    }

    public void setImageScaleType(int imageScaleType) {
        this.imageScaleType = imageScaleType;
    }

    public ImageTag build(String url, Context context) {
        ImageTag tag = new ImageTag(url, defaultImageResId, errorImageResId, width, height);
        tag.setImageScaleType(imageScaleType);
        return tag;
    }
}
