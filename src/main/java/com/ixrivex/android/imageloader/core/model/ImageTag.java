package com.ixrivex.android.imageloader.core.model;

/**
 * What an ImageView should show: the url, the wanted size, the image shown while loading and the
 * one shown when loading fails. Set as the view's tag before ImageManager.getLoader().load(view).
 */
public class ImageTag {
    private final String url;
    private final int width;
    private final int height;
    private final int loadingResourceId;
    private final int errorResourceId;
    private int imageScaleType;

    public ImageTag(String url, int loadingResourceId, int errorResourceId, int width, int height) {
        this.url = url;
        this.loadingResourceId = loadingResourceId;
        this.errorResourceId = errorResourceId;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getLoadingResourceId() {
        return loadingResourceId;
    }

    public int getErrorResourceId() {
        return errorResourceId;
    }

    public int getImageScaleType() {
        return imageScaleType;
    }

    public void setImageScaleType(int imageScaleType) {
        this.imageScaleType = imageScaleType;
    }
}
