/*
 * Picture carousel over BannerEntity items that forwards BaseBanner's page hooks to an optional
 * image loader, so page views are made and filled only when a loader is set. setBanners only
 * stores the list; pages are built when start or update runs.
 */
package com.ixrivex.android.util.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixrivex.android.util.banner.entity.BannerEntity;
import com.ixrivex.android.util.banner.loader.ImageLoaderInterface;

import java.util.List;

/**
 * Carousel of {@link BannerEntity} pages; each page view is made and filled by the image loader.
 */
public class Banner extends BaseBanner<BannerEntity> {

    private ImageLoaderInterface imageLoader;

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setBanners(List<BannerEntity> banners) {
        setEntities(banners);
        return this;
    }

    /** Replaces the pages with the given entities and plays on. */
    public void update(List<BannerEntity> banners) {
        rebuild(banners);
    }

    @Override
    boolean isAd(BannerEntity entity) {
        return entity.isAd;
    }

    @Override
    View createPage(Context context, BannerEntity entity) {
        // Without a loader no page is made, and BaseBanner then leaves this entity out of the
        // carousel.
        return imageLoader == null ? null : imageLoader.createImageView(context, entity);
    }

    @Override
    @SuppressWarnings("unchecked")
    void displayPage(Context context, BannerEntity entity, int position, View view) {
        // Skipped when no loader is set, so the page keeps the view as created.
        if (imageLoader != null) {
            imageLoader.displayImage(context, entity, position, view);
        }
    }
}
