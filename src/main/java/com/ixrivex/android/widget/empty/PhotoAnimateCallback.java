/*
 * A LoadSir state from the photo animate layout that plays the iv_refresh background frame
 * animation while shown: it is cached on view creation, restarted on attach, stopped on detach,
 * and taps are consumed.
 */
package com.ixrivex.android.widget.empty;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.ixrivex.android.R;
import com.kingja.loadsir.callback.Callback;

public class PhotoAnimateCallback extends Callback {
    private AnimationDrawable animationDrawable;

    @Override
    protected void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
        ImageView imageView = view.findViewById(R.id.iv_refresh);
        // Requires that background to be an AnimationDrawable, or view creation throws
        // ClassCastException.
        animationDrawable = (AnimationDrawable) imageView.getBackground();
    }


    @Override
    public void onAttach(Context context, View view) {
        if (animationDrawable == null) return;
        // Stop before start so a still-running animation replays from its first frame; start alone
        // ignores a running animation.
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        animationDrawable.start();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (animationDrawable == null) return;
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

    @Override
    protected int onCreateView() {
        return R.layout.layout_photo_animate;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        // A true return marks the tap handled, so the LoadSir reload listener is not called.
        return true;
    }
}
