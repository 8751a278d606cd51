/*
 * Shows MainVideoFragment in fl_contentFrame under a status bar tinted light_red. initedViews
 * reuses a fragment the manager already holds in that container, as after recreation. Only when
 * there is none does it create one, give it the inherited bundle when non-null, and add it, so the
 * container never gets a second copy.
 */
package com.ixrivex.android.activity.maintab.fragment.video;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.util.statusbar.StatusBarUtil;

public class MainVideoFragmentActivity extends BaseActivityNew {
    private MainVideoFragment fragment;

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_idol_live_detail;
    }

    @Override
    public void initedViews() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_red), 0);
        fragment = (MainVideoFragment) getSupportFragmentManager().findFragmentById(R.id.fl_contentFrame);
        if (fragment != null) {
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
        }
        if (fragment == null) {
            fragment = MainVideoFragment.newInstance(null);
            if (fragment != null) {
                if (bundle != null) {
                    fragment.setArguments(bundle);
                }
            }

            // The add is committed once, and only on the branch that found no existing fragment.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fl_contentFrame, fragment);
            ft.commit();
        }
    }
}
