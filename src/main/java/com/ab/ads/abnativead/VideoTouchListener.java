/*
 * Any touch on the video view, whatever its action, finishes AdVideoActivity at once.
 */
package com.ab.ads.abnativead;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class VideoTouchListener implements View.OnTouchListener {

    final AdVideoActivity activity;

    VideoTouchListener(AdVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Log.e(AdVideoActivity.TAG, "videoView的点击");
        //直接finish
        activity.finish();
        // Returning false lets the touch pass on to other handlers, although the activity is
        // already finishing.
        return false;
    }
}
