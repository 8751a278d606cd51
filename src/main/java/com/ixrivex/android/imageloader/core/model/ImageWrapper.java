/*
 * Wraps one ImageView so callers can read the ImageTag set on it and put a bitmap on it, without
 * failing when the view is null.
 */
package com.ixrivex.android.imageloader.core.model;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * The ImageView a load or a resource image is meant for, with its tag.
 */
public class ImageWrapper {
    private final ImageView imageView;

    public ImageWrapper(ImageView imageView) {
        this.imageView = imageView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public ImageTag getImageTag() {
        Object tag = imageView == null ? null : imageView.getTag();
        // Any tag that is not an ImageTag counts as none, so getUrl then returns null too.
        return tag instanceof ImageTag ? (ImageTag) tag : null;
    }

    public String getUrl() {
        ImageTag tag = getImageTag();
        return tag == null ? null : tag.getUrl();
    }

    public void setBitmap(Bitmap bitmap) {
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    public void setResourceBitmap(Bitmap bitmap) {
        setBitmap(bitmap);
    }
}
