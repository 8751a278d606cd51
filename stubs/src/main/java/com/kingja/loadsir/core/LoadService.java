// Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: a registered target. The
// target is put inside a FrameLayout (the load layout) where it stood; showCallback lays a state
// page over it (the target is hidden), showSuccess shows the target again. As the library does, both
// change the views on the main thread: called on another thread, they post the change there.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.lang.reflect.Constructor;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LoadService {

    private final FrameLayout loadLayout;
    private final View successView;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    private Callback current;

    LoadService(View target, Callback.OnReloadListener onReloadListener, List<Callback> callbackList,
                Class<? extends Callback> defaultCallback) {
        this.successView = target;
        this.onReloadListener = onReloadListener;
        Context context = target.getContext();
        loadLayout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, lp);
        } else if (target.getLayoutParams() != null) {
            loadLayout.setLayoutParams(target.getLayoutParams());
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        for (Callback callback : callbackList) {
            // Each registered target gets its own page objects, since a page holds its views.
            callbacks.put(callback.getClass(), copyOf(callback));
        }
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        }
    }

    private static Callback copyOf(Callback callback) {
        try {
            Constructor<? extends Callback> c = callback.getClass().getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            return callback;
        }
    }

    private Callback find(Class<? extends Callback> callbackClass) {
        Callback callback = callbacks.get(callbackClass);
        if (callback == null) {
            throw new IllegalArgumentException("no callback " + callbackClass.getName()
                    + " was added to the LoadSir this target was registered with");
        }
        return callback;
    }

    public void showCallback(Class<? extends Callback> callbackClass) {
        Callback callback = find(callbackClass);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showCallback(callbackClass));
            return;
        }
        if (callback == current) {
            return;
        }
        detachCurrent();
        View view = callback.getRootView(loadLayout, onReloadListener);
        if (view.getParent() != loadLayout) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            loadLayout.addView(view);
        }
        view.setVisibility(View.VISIBLE);
        successView.setVisibility(View.INVISIBLE);
        current = callback;
        callback.onAttach(loadLayout.getContext(), view);
    }

    public void showSuccess() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::showSuccess);
            return;
        }
        detachCurrent();
        successView.setVisibility(View.VISIBLE);
    }

    private void detachCurrent() {
        if (current != null) {
            Callback old = current;
            current = null;
            loadLayout.removeView(old.getRootView(loadLayout, onReloadListener));
            old.onDetach();
        }
    }

    /** Runs transport on the page's view now (the page need not be shown). */
    public LoadService setCallBack(Class<? extends Callback> callbackClass, Transport transport) {
        Callback callback = find(callbackClass);
        View view = callback.getRootView(loadLayout, onReloadListener);
        transport.order(loadLayout.getContext(), view);
        return this;
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }
}
