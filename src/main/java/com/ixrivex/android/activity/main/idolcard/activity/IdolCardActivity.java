/*
 * Hosts one detail fragment in the fl_contentFrame container and tints the status bar. The
 * fragment is created once for the current user and added by a transaction, and restart events are
 * passed on to it.
 */
package com.ixrivex.android.activity.main.idolcard.activity;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.idolcard.fragment.IdolCardDetailFragment;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.statusbar.StatusBarUtil;

public class IdolCardActivity extends BaseActivityNew {


    /**
     * Kept so that onRestart can reach the fragment. It is null until initedViews has run.
     */
    private IdolCardDetailFragment idolCardDetailFragment;

    @Override
    public void initedViews() {
        StatusBarUtil.setColor(IdolCardActivity.this, ContextCompat.getColor(this, R.color.light_red), 0);
        // Looks for a fragment already attached to the container, so an existing one is reused
        // instead of a second one being stacked on top of it.
        idolCardDetailFragment = (IdolCardDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fl_contentFrame);
        if (idolCardDetailFragment == null) {
            // Only reached when no fragment is attached. The new fragment is built for the user id
            // stored in shared preferences.
            idolCardDetailFragment = IdolCardDetailFragment.newInstance(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_contentFrame, idolCardDetailFragment);
            transaction.commit();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Skips the call if initedViews never assigned the field.
        if(null != idolCardDetailFragment){
            idolCardDetailFragment.onRestart();
        }
    }

    @Override
    public int getLayoutId() {
        // This layout is the one expected to supply the fl_contentFrame container used above.
        return R.layout.activity_true_love_detail;
    }
}
