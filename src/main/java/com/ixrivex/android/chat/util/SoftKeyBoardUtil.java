/*
 * Measures the soft keyboard height once, keeps it in a static field and in shared preferences,
 * and offers helpers for keyboard state, hiding the keyboard, screen size, navigation bar height
 * and per-session draft text. calculateHeight installs a layout listener on the decor view. The
 * first time the visible frame drops below 80% of the decor height, the listener subtracts the
 * visible height, the status bar height and the navigation bar height from the decor height.
 * getSoftKeyBoardHeight then reads the field, falls back to the preferences, and finally to two
 * fifths of the screen height. All state is static and shared by every activity. preferences and
 * imm are built from TUIKit's app context when the class loads, so that context must be set before
 * first use.
 */
package com.ixrivex.android.chat.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ixrivex.android.chat.config.TUIKit;

public class SoftKeyBoardUtil {
    /**
     * Resource entry name that isNavigationBarExist compares against the ids of the decor view's
     * direct children.
     */
    private static final String NAVIGATION = "navigationBarBackground";
    /**
     * Zero means not measured yet; once it is nonzero, the calculateHeight listener stops working
     * and getSoftKeyBoardHeight returns it directly.
     */
    private static int softKeyBoardHeight = 0;
    private static int rootViewVisibleHeight;
    private static View rootView;
    /**
     * Visibility seen on the previous layout pass, so the height is computed only on a change from
     * hidden to shown.
     */
    private static boolean isVisiableForLast = false;
    /**
     * Cached after the first lookup; zero means it has not been looked up yet.
     */
    private static int navigationBarHeight = 0;
    private static SharedPreferences preferences = TUIKit.getAppContext().getSharedPreferences(TUIKitConstants.UI_PARAMS, Context.MODE_PRIVATE);
    private static InputMethodManager imm = (InputMethodManager) TUIKit.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);

    public static void calculateHeight(final Activity activity) {
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Once any activity has produced a measurement, every installed listener returns
                // here on each later layout pass.
                if (softKeyBoardHeight != 0) return;
                Rect r = new Rect();
                View decorView = activity.getWindow().getDecorView();
                decorView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.bottom - r.top;
                // Despite its name, this holds the full decor view height, not a difference.
                int heightDiff = decorView.getHeight();
                // Example: visible 1200 of a decor height of 2000 gives 0.6, which counts as
                // shown. The division is done in double, so a decor height of 0 gives Infinity or
                // NaN rather than an exception, and the comparison is false.
                boolean isVisiable = (double) visibleHeight  / (double) heightDiff < 0.8;
                // Reused first for the resource id and then for the pixel size; if the lookup
                // throws before the id is read, it stays 0 and nothing is subtracted for the
                // status bar.
                int resourceId = 0;
                try {
                    // status bar height via the internal dimen resource
                    Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                    Object object = clazz.newInstance();
                    resourceId = Integer.parseInt(clazz.getField("status_bar_height")
                            .get(object).toString());
                    resourceId = activity.getResources().getDimensionPixelSize(resourceId);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                if (isVisiable && isVisiable != isVisiableForLast) {
                    // Example: decor 2000, visible 1200, status bar 60, navigation bar 100 gives
                    // 2000 - 1200 - 60 - 100 = 640.
                    softKeyBoardHeight = heightDiff - visibleHeight - resourceId - getNavigationBarHeight(activity);
                    preferences.edit().putInt(TUIKitConstants.SOFT_KEY_BOARD_HEIGHT, softKeyBoardHeight).apply();
                    Log.d("SoftKeyBoardUtil", "MMSL = " + softKeyBoardHeight);
                }
                // Updated on every pass so the next hidden-to-shown change is detected.
                isVisiableForLast = isVisiable;
            }
        };

        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public static int getNavigationBarHeight(Activity activity) {
        // The presence check is repeated on every call; only the height is cached.
        if (!isNavigationBarExist(activity)) return 0;
        if (navigationBarHeight != 0) return navigationBarHeight;
        Resources resources = TUIKit.getAppContext().getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return navigationBarHeight = resources.getDimensionPixelSize(resourceId);
    }

    public static int getSoftKeyBoardHeight() {
        // The screen-size fallback is never stored, so the preferences are read again on each call
        // until a measurement exists.
        if (softKeyBoardHeight != 0) return softKeyBoardHeight;
        softKeyBoardHeight = preferences.getInt(TUIKitConstants.SOFT_KEY_BOARD_HEIGHT, 0);
        if (softKeyBoardHeight == 0) {
            // Example: a screen height of 1920 gives 1920 * 2 / 5 = 768.
            return getScreenSize()[1] * 2 / 5;
        }
        Log.d("SoftKeyBoardUtil", "softKeyBoardHeight = " + softKeyBoardHeight);
        return softKeyBoardHeight;
    }

    public static int[] getScreenSize() {
        int[] screenSize = new int[2];
        DisplayMetrics dm = TUIKit.getAppContext().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        screenSize[0] = screenWidth;
        screenSize[1] = screenHeight;
        return screenSize;
    }

    public static int getInputMoreFragmentHeight() {
        // Returns 0 when no height has been saved.
        return preferences.getInt(TUIKitConstants.INPUT_MORE_FRAGMENT_HEIGHT, 0);
    }

    public static void setInputMoreFragmentHeight(int height) {
        preferences.edit().putInt(TUIKitConstants.INPUT_MORE_FRAGMENT_HEIGHT, height).apply();
    }

    /**
     * Unlike calculateHeight, this reports on every layout pass, calling opened or closed each
     * time even when nothing changed. The gap is the root height minus the visible bottom: a root
     * of 1800 with a bottom of 1000 gives 800, which is above 600, so onSoftKeyboardOpened(800) is
     * called.
     */
    public static void SoftKeyboardStateHelper(final View activityRootView, final SoftKeyboardStateListener listener) {

        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                activityRootView.getWindowVisibleDisplayFrame(r);
                int heightView = activityRootView.getRootView().getHeight();
                int heightDiff = heightView - r.bottom;

                boolean isKeyboardShown = heightDiff > heightView / 3;


                if (isKeyboardShown) {
                    listener.onSoftKeyboardOpened(heightDiff);
                } else {
                    listener.onSoftKeyboardClosed();
                }
            }
        });
    }

    public static void hideKeyBoard(EditText editText) {
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void hideKeyBoard(IBinder token) {
        imm.hideSoftInputFromWindow(token, 0);
    }


    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);
        void onSoftKeyboardClosed();
    }

    /**
     * Scans only the decor view's direct children for one whose id resolves to the entry name in
     * NAVIGATION.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Children without an id are skipped before their name is resolved, since
                // resolving NO_ID would throw.
                if (vp.getChildAt(i).getId() != View.NO_ID && NAVIGATION.equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Key prefix; the session id is appended to it, giving one draft entry per session.
     */
    public static String TEXT_INPUT_MSG = "text_input_msg";

    public static void saveTextInputMsg(String sessionId, String msg) {
        // Written with commit, which is synchronous, unlike the apply calls used elsewhere in this
        // class.
        preferences.edit().putString(TEXT_INPUT_MSG + sessionId, msg).commit();
    }

    public static String getTextInputMsg(String sessionId) {
        // Returns an empty string when the session has no saved draft.
        return preferences.getString(TEXT_INPUT_MSG + sessionId, "");
    }

}
