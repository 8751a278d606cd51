package com.ixrivex.android.util.banner.loader;

import android.content.Context;
import android.view.View;

import com.ixrivex.android.util.banner.entity.BannerEntity;

/**
 * Makes the view of a {@link com.ixrivex.android.util.banner.Banner} page and fills it.
 */
public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, BannerEntity bannerEntity, int position, T view);

    T createImageView(Context context, BannerEntity bannerEntity);
}
