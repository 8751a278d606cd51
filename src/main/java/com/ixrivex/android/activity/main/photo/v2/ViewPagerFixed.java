package com.ixrivex.android.activity.main.photo.v2;

import android.content.Context;
import android.util.AttributeSet;

import com.ixrivex.android.support.photoview.gallery.ImageGalleryViewPager;

/**
 * The pager of the full-screen photo viewer (layout star_photo_detail_full). It is the gallery
 * ViewPager that ignores the pointer-index IllegalArgumentException a multi-finger zoom can raise.
 */
public class ViewPagerFixed extends ImageGalleryViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
