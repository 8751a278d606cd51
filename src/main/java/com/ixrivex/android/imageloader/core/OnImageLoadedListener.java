package com.ixrivex.android.imageloader.core;

import android.widget.ImageView;

/**
 * Told when a load for an ImageView ends. bitmapStatus: 1 default image shown, 2 taken from the
 * cache, 3 loaded from the network/disk, 4 load failed (error image shown).
 */
public interface OnImageLoadedListener {
    int STATUS_DEFAULT = 1;
    int STATUS_CACHED = 2;
    int STATUS_LOADED = 3;
    int STATUS_FAILED = 4;

    void onImageLoaded(ImageView imageView, int bitmapStatus);
}
