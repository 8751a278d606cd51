package com.ixrivex.android.activity.main.firework.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps an input view above the soft keyboard: attached to an activity and bound to a root view and
 * the view to keep visible, it moves the root up by as much as the keyboard covers of that view
 * (plus the offset in dp) and back down when the keyboard goes away.
 */
public class InputManagerHelper {
    private final Activity activity;
    private ViewGroup root;
    private View target;
    private int offset;

    private InputManagerHelper(Activity activity) {
        this.activity = activity;
    }

    public static InputManagerHelper attachToActivity(Activity activity) {
        return new InputManagerHelper(activity);
    }

    public InputManagerHelper bind(ViewGroup root, View target) {
        this.root = root;
        this.target = target;
        final View decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjust(decor);
            }
        });
        return this;
    }

    public InputManagerHelper offset(int offsetDp) {
        this.offset = (int) (offsetDp * activity.getResources().getDisplayMetrics().density + 0.5f);
        return this;
    }

    private void adjust(View decor) {
        if (root == null || target == null) {
            return;
        }
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int screenHeight = decor.getRootView().getHeight();
        // Less than a quarter of the screen hidden is system bars, not the keyboard.
        if (screenHeight - visible.bottom < screenHeight / 4 || !target.hasFocus()) {
            root.scrollTo(0, 0);
            return;
        }
        int[] location = new int[2];
        target.getLocationInWindow(location);
        int targetBottom = location[1] + target.getHeight() + root.getScrollY();
        int covered = targetBottom + offset - visible.bottom;
        root.scrollTo(0, covered > 0 ? covered : 0);
    }
}
