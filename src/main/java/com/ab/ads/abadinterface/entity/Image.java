package com.ab.ads.abadinterface.entity;

import java.io.Serializable;

/**
 * One image of an ad: its url and pixel size, from the "images" array of the ad answer. Serializable
 * because it travels inside AdClickInfo and ABAdData.
 */
public class Image implements Serializable {
    private int width;
    private int height;
    private String url;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
