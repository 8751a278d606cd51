/*
 * Closes the web ad activity by calling finish on it when the attached view is clicked.
 */
package com.ab.ads.abnativead;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    ABAdWebActivity activity;

    CloseClickListener(ABAdWebActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
