package com.ixrivex.android.util.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page change animations for the banners.
 */
public class Transformer {

    /** The plain slide of a ViewPager. */
    public static final ViewPager.PageTransformer Default = new DefaultTransformer();

    private Transformer() {
    }

    static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        }
    }
}
