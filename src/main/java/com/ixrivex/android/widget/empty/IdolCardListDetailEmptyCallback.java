/*
 * LoadSir empty state for the idol card list detail screen; onReloadEvent returns true, so taps
 * are handled here and skip the reload listener.
 */
package com.ixrivex.android.widget.empty;

import android.content.Context;
import android.view.View;

import com.ixrivex.android.R;
import com.kingja.loadsir.callback.Callback;

public class IdolCardListDetailEmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_idol_card_detail_empty;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
