/*
 * Base for comment-list fragments: inflates the subclass's layout, binds its views with
 * ButterKnife, and then hands off to finishCreateView().
 */
package com.ixrivex.android.activity.main.comments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseCommentsFragment extends Fragment {
    private View parentView;
    /**
     * Becomes true once finishCreateView() has returned in onViewCreated; it is never set back to
     * false here.
     */
    public boolean init;
    /**
     * Public flag that no code in this class reads or writes.
     */
    public boolean initcommentnum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        parentView = inflater.inflate(getLayoutResId(), container, false);
        // Binding happens before the view is returned, so the bound fields are ready by the time
        // onViewCreated calls finishCreateView().
        ButterKnife.bind(this, parentView);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        finishCreateView(view, savedInstanceState);
        init = true;
    }
    /**
     * Called once per view creation, after binding and before init is set.
     */
    public abstract void finishCreateView(View view, Bundle savedInstanceState);

    public abstract void loadMore();

    public abstract int getLayoutResId() ;
}
