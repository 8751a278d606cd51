package com.ixrivex.android.util.view.multitype;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixrivex.android.util.view.multitype.provider.FragmentData;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes and fills the rows of a MultiTypeAdapter. A FragmentData row is a container whose id is
 * fixed for that row; when it is bound, the row's fragment is found by its tag in the fragment
 * manager given here (the activity's, or a fragment's child manager) or created with the row's
 * arguments, and added into the container. A new fragment is handed to its FragmentData once its
 * view exists, so that callers who find it there (e.g. a scroll listener calling loadMore) meet a
 * built fragment.
 */
public class ItemBinderFactory {

    private final FragmentManager fragmentManager;
    private final Map<String, Integer> containerIds = new HashMap<String, Integer>();

    public ItemBinderFactory(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Builds the empty row view for item. */
    View createView(ViewGroup parent, Object item) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (item instanceof FragmentData) {
            container.setId(containerId((FragmentData) item));
        }
        return container;
    }

    private int containerId(FragmentData data) {
        Integer id = containerIds.get(data.getKey());
        if (id == null) {
            id = View.generateViewId();
            containerIds.put(data.getKey(), id);
        }
        return id;
    }

    /** Puts item's content into view, a view made by createView for it. */
    void bind(View view, Object item) {
        if (!(item instanceof FragmentData)) {
            return;
        }
        final FragmentData data = (FragmentData) item;
        int containerId = containerId(data);
        Fragment fragment = fragmentManager.findFragmentByTag(data.getKey());
        if (fragment != null && fragment.getId() == containerId) {
            data.setFragment(fragment);
            return;
        }
        final Fragment created = Fragment.instantiate(view.getContext(), data.getFragmentClass().getName(), data.getArguments());
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                if (f == created) {
                    data.setFragment(created);
                    fm.unregisterFragmentLifecycleCallbacks(this);
                }
            }
        }, false);
        if (fragment == null) {
            fragmentManager.beginTransaction().add(containerId, created, data.getKey()).commitAllowingStateLoss();
        } else {
            // left over under this tag from an earlier container (e.g. before a restore): move it here
            fragmentManager.beginTransaction().remove(fragment).add(containerId, created, data.getKey())
                    .commitAllowingStateLoss();
        }
    }
}
