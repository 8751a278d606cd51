/*
 * Shows the account-cancellation screen by placing one cancellation fragment in the content frame
 * and tinting the status bar. It passes the activity's restart and back-key events on to that
 * fragment.
 */
package com.ixrivex.android.activity.main.cancellation;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.cancellation.fragment.IdolCancellationFragment;
import com.ixrivex.android.util.statusbar.StatusBarUtil;

/**
 *
 * APP账户 注销 偶像卡等
 *
 */
public class IdolCancellationActivity extends BaseActivityNew {

    /**
     * Kept so that restart and back-key events can be passed on. It stays null until initedViews
     * runs, which is why both forwarding methods check for null.
     */
    private IdolCancellationFragment idolCardDetailFragment;

    @Override
    public void initedViews() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_red), 0);
        // Reuses a fragment that is already attached to the frame, for example one restored after
        // the activity was recreated, so a second copy is not added on top of it.
        idolCardDetailFragment = (IdolCancellationFragment) getSupportFragmentManager().findFragmentById(R.id.fl_contentFrame);
        if (idolCardDetailFragment == null) {
            idolCardDetailFragment = IdolCancellationFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_contentFrame, idolCardDetailFragment);//只能添加不能替换到 传入的fragment
            transaction.commit();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (idolCardDetailFragment != null) {
            idolCardDetailFragment.onRestart();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is always consumed here: returning true stops the default finish, and
            // the fragment's pageBack decides what happens.
            case KeyEvent.KEYCODE_BACK://返回键
                if (idolCardDetailFragment != null) {
                    idolCardDetailFragment.pageBack();
                }
                return true;
        }
        // All other keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancellation_detail;
    }

}
