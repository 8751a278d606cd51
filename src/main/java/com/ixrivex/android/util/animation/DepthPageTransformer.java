package com.ixrivex.android.util.animation;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * ViewPager calls this for pages while scrolling. Position 0 is the centered page, -1 is one page
 * to the left and 1 is one page to the right.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
     private static float MIN_SCALE = 0.75f;

   public void transformPage(View view, float position) {
     int pageWidth = view.getWidth();

     // Off-screen pages only get their alpha set. Scale and translation keep their last values
     // until the page comes back into range.
     if (position < -1) { // [-Infinity,-1)
         // This page is way off-screen to the left.
         view.setAlpha(0);

     } else if (position <= 0) { // [-1,0]
         // Use the default slide transition when
         // moving to the left page
         view.setAlpha(1);
         // Reset needed, because this view may have been shrunk and shifted while it was on the
         // right.
         view.setTranslationX(0);
         view.setScaleX(1);
         view.setScaleY(1);

     } else if (position <= 1) { // (0,1]
         // Fade the page out.
         view.setAlpha(1 - position);

         // Counteract the default slide transition
         view.setTranslationX(pageWidth * -position);

         // Scale the page down (between MIN_SCALE and 1)
         float scaleFactor = MIN_SCALE
                 + (1 - MIN_SCALE) * (1 - Math.abs(position));
         // At position 0.5, alpha is 0.5, scale is 0.75 + 0.25 * 0.5 = 0.875, and the translation
         // of -width/2 holds the page in place.
         view.setScaleX(scaleFactor);
         view.setScaleY(scaleFactor);

     } else { // (1,+Infinity]
         // This page is way off-screen to the right.
         view.setAlpha(0);
     }
   }
}
