package com.ab.ads.abadinterface.entity;

/**
 * Requested ad size in dp, as the host app asks for it; the factories turn it into pixels or hand
 * it on to the platforms.
 */
public class ABAdSize {
    private float width;
    private float height;

    public ABAdSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
