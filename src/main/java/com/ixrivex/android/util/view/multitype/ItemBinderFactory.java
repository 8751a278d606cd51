package com.ixrivex.android.util.view.multitype;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
 * arguments, and added into the container as soon as the container is in the window, so that its
 * view exists within that layout pass (callers such as a scroll listener calling loadMore use it).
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
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment != null) {
            // left over under this tag from an earlier container (e.g. before a restore): move it here
            transaction.remove(fragment);
        }
        transaction.add(containerId, created, data.getKey());
        data.setFragment(created);
        // The fragment is added once its container is in the window, at once, so that its view
        // exists within the same layout pass (a scroll listener may call into it right after).
        if (view.isAttachedToWindow()) {
            commit(transaction);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                commit(transaction);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private static void commit(FragmentTransaction transaction) {
        try {
            transaction.commitNowAllowingStateLoss();
        } catch (IllegalStateException busy) {
            // the fragment manager is running its own transactions: add after them
            transaction.commitAllowingStateLoss();
        }
    }
}
