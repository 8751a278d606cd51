package com.ixrivex.android.util.slide;

import android.view.View;

/**
 * Bottom view clicks are reported with a direction, foreground view clicks with the item position.
 */
public interface OnClickSlideItemListener {
    /**
     * when an bottom view is clicked, this method will be called
     *
     * @param slide     The SlideView source
     * @param view      The bottom view been clicked
     * @param direction direction
     */
    void onClick(ISlide slide, View view, int direction);

    /**
     * when a foreground view is clicked, this method will be called
     *
     * @param slide   The SlideViewH source
     * @param view    The foreground view been clicked
     * @param postion position
     */
    void onItemClick(ISlide slide, View view, int postion);
}
