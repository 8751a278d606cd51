package com.ixrivex.android.util.slide;

import android.view.View;

/**
 * The slide adapter interface to manage all slide view
 */
public interface ISlideAdapter {

    /**
     * main page will call this method to bind the slide state
     */
    void bindSlideState(View view);

    void bindSlidePosition(View view, int position);

    /**
     * Ids of the item views the adapter wants click handling bound to.
     */
    int[] getBindOnClickViewsIds();

    void closeAll();

    void setOnClickSlideItemListener(OnClickSlideItemListener listener);

}
