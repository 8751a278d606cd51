package com.ab.ads.abadinterface.entity;

/**
 * Display settings of a full-screen video ad: size in dp and orientation (1 portrait, 2 landscape).
 */
public class ABFullScreenInfo {
    private float width;
    private float height;
    private int orientation;

    public ABFullScreenInfo(float width, float height, int orientation) {
        this.width = width;
        this.height = height;
        this.orientation = orientation;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public int getOrientation() {
        return orientation;
    }
}
