/*
 * Adapts the banner's loader contract to plain ImageViews. The banner asks createImageView for one
 * centre-cropped view per page, then displayImage hands that view and its position to the callback
 * given at construction, which does the actual loading.
 */
package com.ixrivex.android.util;

import android.content.Context;
import android.widget.ImageView;

import com.ixrivex.android.util.banner.entity.BannerEntity;
import com.ixrivex.android.util.banner.loader.ImageLoaderInterface;

/**
 * Banner page loader whose pages are plain ImageViews; the caller fills each one through
 * {@link DisplayCallback} (e.g. with Glide).
 */
public class GlideImageLoader implements ImageLoaderInterface<ImageView> {

    public interface DisplayCallback {
        void displayView(int position, ImageView imageView);
    }

    private final DisplayCallback displayCallback;

    public GlideImageLoader(DisplayCallback displayCallback) {
        this.displayCallback = displayCallback;
    }

    @Override
    public void displayImage(Context context, BannerEntity bannerEntity, int position, ImageView imageView) {
        // With no callback the page stays blank; the entity and context are not needed by this
        // path.
        if (displayCallback != null) {
            displayCallback.displayView(position, imageView);
        }
    }

    @Override
    public ImageView createImageView(Context context, BannerEntity bannerEntity) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
