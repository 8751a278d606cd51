/*
 * Runnable posted to the view's handler that makes the cover image invisible once frames start
 * rendering.
 */
package com.ab.ads.view;

import android.view.View;

class HideCoverTask implements Runnable {
    final VideoInfoListener parent;

    HideCoverTask(VideoInfoListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.parent.view.coverView.setVisibility(View.INVISIBLE);
    }
}
