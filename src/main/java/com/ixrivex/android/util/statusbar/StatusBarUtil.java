/*
 * Static helpers for the status bar. setColor tints the bar, natively from Lollipop; on KitKat it
 * makes the bar translucent and lays a coloured view of the status bar's height into the decor
 * view. SetStatusBarLightMode switches the icons between dark and light, trying Meizu's window
 * flag through reflection and then, from Marshmallow, the system UI flag.
 */
package com.ixrivex.android.util.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * Status bar colour and icon colour (dark icons on a light bar).
 */
public class StatusBarUtil {

    /**
     * A view id derived from the masked hash of the class name, so the KitKat bar view can be
     * found again on later calls instead of being added twice.
     */
    private static final int STATUS_BAR_VIEW_ID = 0x7f0fffff & "StatusBarUtil".hashCode();

    /**
     * Colours the status bar; statusBarAlpha (0..255) darkens the colour, 0 keeps it as it is.
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (activity == null) {
            return;
        }
        // For example, colour 0xFF3366CC with alpha 51 scales each channel by 0.8, giving
        // 0xFF2952A3.
        int blended = darken(color, statusBarAlpha);
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Drawing the bar background requires this flag and a non-translucent status bar, or
            // setStatusBarColor has no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(blended);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup decor = (ViewGroup) window.getDecorView();
            // A view added by an earlier call is reused, so repeated calls only recolour it.
            View bar = decor.findViewById(STATUS_BAR_VIEW_ID);
            if (bar == null) {
                bar = new View(activity);
                bar.setId(STATUS_BAR_VIEW_ID);
                decor.addView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        statusBarHeight(activity)));
            }
            bar.setBackgroundColor(blended);
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) {
                // Makes the activity's root view leave room for the status bar, since a
                // translucent bar lets the content start under it.
                content.getChildAt(0).setFitsSystemWindows(true);
            }
        }
    }

    /**
     * Dark (true) or light (false) status bar icons. True when the system took the setting.
     */
    public static boolean SetStatusBarLightMode(Activity activity, boolean dark) {
        if (activity == null) {
            return false;
        }
        // Meizu's flag is tried first on every version; on Marshmallow and later the system flag
        // is also set, and the result is true whatever the Meizu attempt gave.
        boolean result = FlymeSetStatusBarLightMode(activity, dark);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLightStatusBarM(activity, dark);
            result = true;
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static void setLightStatusBarM(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark icons on the bar; only this bit of the
            // visibility flags is changed.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Dark status bar icons on Meizu's Flyme, through its window flag. False on other systems.
     */
    public static boolean FlymeSetStatusBarLightMode(Activity activity, boolean dark) {
        if (activity == null) {
            return false;
        }
        Window window = activity.getWindow();
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            // If either field is absent, getDeclaredField throws and the method returns false.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag bit is a static field, read with a null target, while meizuFlags belongs to
            // the window's layout params.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            value = dark ? (value | bit) : (value & ~bit);
            meizuFlags.setInt(lp, value);
            // The changed params take effect only when handed back to the window.
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static int darken(int color, int alpha) {
        // Alpha 0 or less returns the colour unchanged, its own alpha included; otherwise the
        // result is always opaque.
        if (alpha <= 0) {
            return color;
        }
        // Alpha above 255 is capped at 255, and 255 gives black.
        float a = 1 - Math.min(alpha, 255) / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the system dimension is not found, which makes the bar view zero pixels
        // high.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
