/*
 * Finds AccountListActivity's recycler, next-button and back-button views by id and assigns them
 * to its fields, then sets those fields back to null in unbind.
 */
package com.ixrivex.android.activity.main.register;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class AccountListActivity_ViewBinding implements Unbinder {
    private AccountListActivity target;

    public AccountListActivity_ViewBinding(AccountListActivity target) {
        // Searches the window's decor view, so any view in the activity's full layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public AccountListActivity_ViewBinding(AccountListActivity target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
        target.mIbtBack = Utils.findRequiredViewAsType(source, R.id.ibt_back, "field 'mIbtBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        AccountListActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mTvNext = null;
        target.mIbtBack = null;
    }
}
