package com.ixrivex.android.widget.empty;

import com.ixrivex.android.R;
import com.kingja.loadsir.callback.Callback;

/**
 * The app-wide "loading failed" page registered with LoadSir at start; a tap on it asks the page's
 * reload listener to try again (LoadSir's default).
 */
public class TimeoutCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_detial_timeout;
    }
}
