/*
 * Puts a home-screen shortcut that launches a given intent. From API 26 it asks ShortcutManager to
 * pin one; below that it broadcasts the launcher's install-shortcut action. One lazily created
 * instance holds the context that both paths use.
 */
package com.ixrivex.android.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;

/**
 * Puts shortcuts on the launcher's home screen.
 */
public class ShortCutUtil {

    /**
     * Broadcast action that launchers listen for on systems below API 26.
     */
    private static final String ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";

    private static ShortCutUtil instance;
    /**
     * The application context is stored when one exists, so the singleton does not keep an
     * activity alive.
     */
    private final Context context;

    private ShortCutUtil(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The first caller's context is the one stored; contexts passed on later calls are ignored.
     */
    public static synchronized ShortCutUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ShortCutUtil(context);
        }
        return instance;
    }

    /** Asks the launcher for a shortcut that starts the intent; duplicate allows a second copy. */
    public void addShortcut(Intent actionIntent, String name, boolean duplicate, Bitmap icon) {
        if (actionIntent == null || name == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            addPinnedShortcut(actionIntent, name, icon);
            return;
        }
        Intent shortcut = new Intent(ACTION_INSTALL_SHORTCUT);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        // Extra read by the launcher; false asks it not to add a second shortcut with the same
        // name.
        shortcut.putExtra("duplicate", duplicate);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, actionIntent);
        if (icon != null) {
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
        }
        context.sendBroadcast(shortcut);
    }

    @TargetApi(26)
    private void addPinnedShortcut(Intent actionIntent, String name, Bitmap icon) {
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        // When the launcher can't pin shortcuts, the request is dropped without any signal to the
        // caller.
        if (manager == null || !manager.isRequestPinShortcutSupported()) {
            return;
        }
        // ShortcutInfo needs an intent with an action, so ACTION_VIEW is set on the caller's own
        // intent object when it has none.
        if (actionIntent.getAction() == null) {
            actionIntent.setAction(Intent.ACTION_VIEW);
        }
        // The id is built from the name, so two requests with the same name share one id, and the
        // duplicate flag plays no part on this path.
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, "shortcut_" + name)
                .setShortLabel(name)
                .setIntent(actionIntent);
        if (icon != null) {
            builder.setIcon(Icon.createWithBitmap(icon));
        }
        // With a null callback, the app is not told whether the user accepted the pin.
        manager.requestPinShortcut(builder.build(), null);
    }
}
