/*
 * Carousel over VideoBannerEntity items that hands page creation and filling to an optional
 * VideoImageLoaderInterface, as Banner does for BannerEntity. setBanners only stores the list;
 * start builds the pages, and update replaces the list and rebuilds them, restarting auto play if
 * the banner was started.
 */
package com.ixrivex.android.util.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixrivex.android.apis.entity.VideoBannerEntity;
import com.ixrivex.android.util.banner.loader.VideoImageLoaderInterface;

import java.util.List;

/**
 * Carousel of {@link VideoBannerEntity} pages (video and subscribe tops); each page view is made and
 * filled by the image loader.
 */
public class VideoBanner extends BaseBanner<VideoBannerEntity> {

    private VideoImageLoaderInterface imageLoader;

    public VideoBanner(Context context) {
        super(context);
    }

    public VideoBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoBanner setImageLoader(VideoImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public VideoBanner setBanners(List<? extends VideoBannerEntity> banners) {
        setEntities(banners);
        return this;
    }

    /** Replaces the pages with the given entities and plays on. */
    public void update(List<? extends VideoBannerEntity> banners) {
        rebuild(banners);
    }

    @Override
    boolean isAd(VideoBannerEntity entity) {
        // Ad entities are left out of the pages while showAd is off.
        return entity.isAd;
    }

    @Override
    View createPage(Context context, VideoBannerEntity entity) {
        // Null when no loader is set, which makes BaseBanner skip this entity, so the loader must
        // be set before start or update for any page to appear.
        return imageLoader == null ? null : imageLoader.createImageView(context, entity);
    }

    @Override
    @SuppressWarnings("unchecked")
    void displayPage(Context context, VideoBannerEntity entity, int position, View view) {
        if (imageLoader != null) {
            imageLoader.displayImage(context, entity, position, view);
        }
    }
}
