// Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: one state page (loading,
// empty, timeout...) that a LoadService can show over its target. A subclass names its layout;
// a tap on the page reaches the OnReloadListener unless onReloadEvent consumes it.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;

    /** Called by LoadService: the page's root view, inflated (once) into parent's context. */
    public View getRootView(ViewGroup parent, OnReloadListener listener) {
        this.onReloadListener = listener;
        if (rootView == null) {
            context = parent.getContext();
            rootView = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReloadEvent(context, rootView)) {
                        return;
                    }
                    if (onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
            onViewCreate(context, rootView);
        }
        return rootView;
    }

    public Context getContext() {
        return context;
    }

    protected abstract int onCreateView();

    /** true: the tap is handled here and the reload listener is not called. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** The page's view was just inflated. */
    protected void onViewCreate(Context context, View view) {
    }

    /** The page is now shown. */
    public void onAttach(Context context, View view) {
    }

    /** The page is no longer shown. */
    public void onDetach() {
    }
}
