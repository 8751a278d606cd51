package com.ixrivex.android.activity.main.player.playernew;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Helpers for the feed players: the host activity of a context, hiding and showing the action
 * bar and status bar around full-screen views, how much of a row is visible, and the burst of
 * praise icons.
 */
public class PlayerUtil {

    /** Length of the praise burst, in milliseconds. */
    private static final long PRAISE_ANIM_DURATION = 600;

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * Walks the ContextWrapper chain down to the activity; null when the context belongs to no
     * activity (e.g. the application context).
     */
    public static Activity scanForActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    private static ActionBar getSupportActionBar(Context context) {
        Activity activity = scanForActivity(context);
        if (activity instanceof AppCompatActivity) {
            return ((AppCompatActivity) activity).getSupportActionBar();
        }
        return null;
    }

    /** Hides the action bar and the status bar, for a view that covers the whole screen. */
    public static void hideActionBar(Context context) {
        ActionBar actionBar = getSupportActionBar(context);
        if (actionBar != null) {
            actionBar.setShowHideAnimationEnabled(false);
            actionBar.hide();
        }
        Activity activity = scanForActivity(context);
        if (activity != null) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Undoes hideActionBar. */
    public static void showActionBar(Context context) {
        ActionBar actionBar = getSupportActionBar(context);
        if (actionBar != null) {
            actionBar.setShowHideAnimationEnabled(false);
            actionBar.show();
        }
        Activity activity = scanForActivity(context);
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * The visible share of the view's height, 0 to 100: a view 400 high of which 300 are on
     * screen gives 75; a view that is not shown at all gives 0.
     */
    public static int getVisibilityPercents(View view) {
        if (view == null || view.getHeight() == 0) {
            return 0;
        }
        Rect rect = new Rect();
        if (!view.getLocalVisibleRect(rect)) {
            return 0;
        }
        int height = view.getHeight();
        int visible;
        if (rect.top > 0) {
            // cut at the top
            visible = height - rect.top;
        } else if (rect.bottom > 0 && rect.bottom < height) {
            // cut at the bottom
            visible = rect.bottom;
        } else {
            visible = height;
        }
        return visible * 100 / height;
    }

    /**
     * Puts the eight praise icons at (dxOffset, dyOffset) in their parent and lets them fly out
     * in eight directions, 45 degrees apart, fading as they go; they are hidden when done.
     */
    public static void praiseAnim(int dyOffset, int dxOffset, ImageView... praises) {
        if (praises == null || praises.length == 0 || praises[0] == null) {
            return;
        }
        float distance = praises[0].getResources().getDisplayMetrics().density * 40;
        for (int i = 0; i < praises.length; i++) {
            final ImageView praise = praises[i];
            if (praise == null) {
                continue;
            }
            double angle = Math.toRadians(45 * i);
            praise.animate().cancel();
            praise.setX(dxOffset);
            praise.setY(dyOffset);
            praise.setAlpha(1f);
            praise.setScaleX(1f);
            praise.setScaleY(1f);
            praise.setVisibility(View.VISIBLE);
            praise.animate()
                    .x((float) (dxOffset + distance * Math.cos(angle)))
                    .y((float) (dyOffset - distance * Math.sin(angle)))
                    .alpha(0f)
                    .scaleX(0.5f)
                    .scaleY(0.5f)
                    .setDuration(PRAISE_ANIM_DURATION)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            praise.setVisibility(View.INVISIBLE);
                        }
                    })
                    .start();
        }
    }
}
