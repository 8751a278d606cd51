package com.ixrivex.android.util.banner.loader;

import android.content.Context;
import android.view.View;

import com.ixrivex.android.apis.entity.VideoBannerEntity;

/**
 * Makes the view of a {@link com.ixrivex.android.util.banner.VideoBanner} page and fills it.
 */
public interface VideoImageLoaderInterface<T extends View> {

    void displayImage(Context context, VideoBannerEntity videoBannerEntity, int position, T view);

    T createImageView(Context context, VideoBannerEntity videoBannerEntity);
}
