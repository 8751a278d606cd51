/*
 * Each instance shows one message as either a centred, title-less Dialog built in code or, when
 * there is no usable Activity, a plain Toast. Every show path calls cancel first, so an instance
 * holds at most one dialog or toast at a time. Timed hiding goes through a single Runnable on a
 * main-looper Handler, which cancel also removes.
 */
package com.ixrivex.android.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast drawn as a small dark box in the middle of the screen, with a spinner (loading), a cross
 * (error) or a tick (success) above the message. A loading toast stays until cancel(); error and
 * success toasts given autoHide=true go away by themselves after the duration (IdolToast.LENGTH_SHORT
 * or LENGTH_LONG). Without an activity to draw over, the message is shown as a plain Toast.
 */
public class CustomToast implements IToast {
    /**
     * Auto-hide delays in milliseconds, chosen by duration: LENGTH_LONG uses LONG_DELAY and any
     * other value uses SHORT_DELAY.
     */
    private static final long SHORT_DELAY = 2000;
    private static final long LONG_DELAY = 3500;

    private static final int STATE_TEXT = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_ERROR = 2;
    private static final int STATE_SUCCESS = 3;

    private final Context context;
    private final String message;
    private final int duration;
    private final int type;
    /**
     * Bound to the main looper, so the delayed hide always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog dialog;
    private Toast toast;
    /**
     * A single instance is kept so that cancel can remove a hide that is still pending.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            cancel();
        }
    };

    private CustomToast(Context context, String message, int duration, int type) {
        this.context = context;
        this.message = message;
        this.duration = duration;
        this.type = type;
    }

    public static CustomToast makeText(Context context, String message, int duration, int type) {
        return new CustomToast(context, message, duration, type);
    }

    /** Shows just the message; it goes away after the duration. */
    @Override
    public void show() {
        show(STATE_TEXT, true);
    }

    public void showLoading() {
        // With no auto-hide, a loading box stays until cancel is called.
        showLoading(false);
    }

    public void showLoading(boolean autoHide) {
        show(STATE_LOADING, autoHide);
    }

    public void showError(boolean autoHide) {
        show(STATE_ERROR, autoHide);
    }

    public void showSuccess(boolean autoHide) {
        show(STATE_SUCCESS, autoHide);
    }

    @Override
    public void cancel() {
        // The pending hide is removed first, so a timer left over from an earlier show cannot
        // dismiss the box that replaces it.
        handler.removeCallbacks(hideRunnable);
        if (dialog != null) {
            if (dialog.isShowing()) {
                // A failed dismiss is only printed; the dialog reference is still cleared below.
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            dialog = null;
        }
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    private void show(int state, boolean autoHide) {
        cancel();
        // The fallback covers a non-Activity context and an Activity that is finishing. autoHide
        // and the state icon are ignored there, and the platform decides how long the Toast stays.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            if (context != null) {
                toast = Toast.makeText(context.getApplicationContext(), message,
                        duration == IdolToast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                toast.show();
            }
            return;
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createView(state));
        // Back cannot dismiss a loading box; the other states can be cancelled that way.
        dialog.setCancelable(state != STATE_LOADING);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background and the cleared dim flag leave only the rounded
            // box visible over the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setGravity(Gravity.CENTER);
        }
        dialog.show();
        if (autoHide) {
            // For example, LENGTH_LONG hides after 3500 ms and any other duration after 2000 ms.
            handler.postDelayed(hideRunnable, duration == IdolToast.LENGTH_LONG ? LONG_DELAY : SHORT_DELAY);
        }
    }

    private LinearLayout createView(int state) {
        int padding = dp(16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setMinimumWidth(dp(120));
        GradientDrawable background = new GradientDrawable();
        // EMPHASIZE gives black at alpha 0xE6, about 90% opaque; any other type gives alpha 0xB3,
        // about 70% opaque.
        background.setColor(type == IdolToast.EMPHASIZE ? 0xE6000000 : 0xB3000000);
        background.setCornerRadius(dp(8));
        layout.setBackgroundDrawable(background);
        if (state == STATE_LOADING) {
            ProgressBar progressBar = new ProgressBar(context);
            layout.addView(progressBar, new LinearLayout.LayoutParams(dp(36), dp(36)));
        } else if (state == STATE_ERROR || state == STATE_SUCCESS) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(state == STATE_ERROR ? android.R.drawable.ic_delete : android.R.drawable.checkbox_on_background);
            layout.addView(icon, new LinearLayout.LayoutParams(dp(36), dp(36)));
        }
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setText(message);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The gap below the icon is added only when a spinner or icon sits above the text.
        if (state != STATE_TEXT) {
            params.topMargin = dp(8);
        }
        layout.addView(textView, params);
        return layout;
    }

    private int dp(float value) {
        // Converts dp to pixels for the current density; the cast truncates, so 16 dp at density
        // 2.625 gives 42 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
