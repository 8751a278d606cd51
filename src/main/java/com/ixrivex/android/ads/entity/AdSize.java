package com.ixrivex.android.ads.entity;

/**
 * Size of an ad view in pixels, as taken from AdSizeFactory.
 */
public class AdSize {
    private int width;
    private int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
