package com.ixrivex.android.widget.empty;

import android.content.Context;
import android.view.View;

import com.ixrivex.android.R;
import com.kingja.loadsir.callback.Callback;

/**
 * The app-wide "nothing here" page registered with LoadSir at start.
 */
public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_detail_empty;
    }

    /**
     * Returning true consumes taps on this view, so LoadSir's reload listener never fires.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
