package com.ixrivex.android.activity.main.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the app's fragments. viewcreated tells the hosting screen whether the fragment's view
 * has been built (set once onViewCreated has run, cleared again in onDestroyView), so a screen can
 * wait for its pages before it scrolls or binds them.
 */
public class BaseFragment extends Fragment {

    public boolean viewcreated = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewcreated = true;
    }

    @Override
    public void onDestroyView() {
        viewcreated = false;
        super.onDestroyView();
    }
}
