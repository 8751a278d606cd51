/*
 * Holds a reference to the web ad activity and does nothing when the attached view is clicked.
 */
package com.ab.ads.abnativead;

import android.view.View;

class ActivityClickListener implements View.OnClickListener {

    ABAdWebActivity activity;

    ActivityClickListener(ABAdWebActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {

    }
}
