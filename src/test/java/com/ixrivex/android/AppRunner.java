package com.ixrivex.android;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.ixrivex.android.activity.main.service.MyUpnpService;
import com.ixrivex.android.activity.main.userdownload.G13StatFs;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;

import standin.backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start runner: not a test (surefire's default pattern leaves it out), run on purpose with
 * {@code mvn -B test -Dtest=AppRunner}. It starts the backend stand-in (standin.backend.Backend) with
 * its bundled seed, or -Dbackend=<seed file>, and points the JVM at it (system proxy and trust store).
 * Robolectric is the Android host: it creates the application from the manifest, starts the launcher
 * activity and then each activity that the current one starts, up to -Dsteps (default 5); with
 * -Dscreen=<activity class> it opens that screen instead (as a person who agreed to the privacy
 * dialog before), with -Dextras=key=value,... as string extras (int:key=n for an int). For each screen it prints the view tree (class, id name, visible text), and any dialog
 * showing, and saves a PNG of the window under target/screens/; "(no size)" marks a shown view
 * that takes no room.
 * It acts as a person: -Dtype=id=value,... fills text fields when they show, and -Dclick=a,b,...
 * taps, in order, each of these as it shows: an id name (tv_confirm), a visible text (text:Log in)
 * or a list row (row:<list id>:<position>). A tap that opens another screen moves there; a screen
 * that finishes goes back to the one before.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = G13StatFs.class)
public class AppRunner {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<String> clicks = new ArrayList<>();
    private final Map<String, String> types = new LinkedHashMap<>();
    private int pictures;

    @Test
    public void run() throws Exception {
        Backend backend = Backend.start(System.getProperty("backend")).useAsSystemProxy();
        try {
            drive();
        } finally {
            backend.stop();
        }
    }

    private void drive() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the native graphics library looks up java.nio's buffer classes on its first buffer copy and
        // aborts when that first copy runs on an image loader's thread: it is made here, on the main thread
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
        System.out.println("application: " + app.getClass().getName());
        // the host is told the storage's size (downloads check the free space) and which service a
        // bind reaches (Robolectric hands a null name otherwise)
        ShadowStatFs.registerStats(app.getExternalFilesDir("idol/video_cache"), 262144, 262144, 262144);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MyUpnpService.class),
                Robolectric.buildService(MyUpnpService.class).create().get().onBind(new Intent()));
        for (String name : System.getProperty("click", "").split(",")) {
            if (!name.isEmpty()) {
                clicks.add(name);
            }
        }
        for (String pair : System.getProperty("type", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                types.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        Intent intent;
        String screen = System.getProperty("screen");
        if (screen != null && !screen.isEmpty()) {
            // a screen opened by name is opened by a person who agreed to the privacy dialog before
            SPUtils.put(app, "notify_privacy_onv2", false);
            IdolApplication.initTTAdSdk();
            intent = new Intent().setClassName(app, screen);
            String extras = System.getProperty("extras", "");
            for (String pair : extras.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.startsWith("int:")) {
                    intent.putExtra(pair.substring(4, eq), Integer.parseInt(pair.substring(eq + 1)));
                } else if (eq > 0) {
                    intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        } else {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            if (found.isEmpty()) {
                throw new IllegalStateException("no launcher activity in the manifest");
            }
            intent = main.setClassName(app, found.get(0).activityInfo.name);
        }
        int steps = Integer.getInteger("steps", 5);
        open(intent);
        for (int step = 1; step < steps && !stack.isEmpty(); step++) {
            if (!act()) {
                break;
            }
        }
        System.out.println("(done)");
    }

    private void open(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        System.out.println("=== screen: " + name);
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        settle();
        show();
    }

    /** Types and taps what shows on the current screen; false when nothing more happens. */
    private boolean act() throws Exception {
        Activity activity = stack.peek().get();
        Application app = RuntimeEnvironment.getApplication();
        while (true) {
            View root = top(activity);
            type(root);
            if (clicks.isEmpty() || !tap(root, clicks.get(0))) {
                break;
            }
            clicks.remove(0);
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                open(next);
                return true;
            }
            if (activity.isFinishing()) {
                return back();
            }
            show();
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        if (next != null && next.getComponent() != null) {
            open(next);
            return true;
        }
        if (activity.isFinishing()) {
            return back();
        }
        System.out.println("(" + activity.getClass().getName() + " started no further activity"
                + (clicks.isEmpty() ? "" : "; not shown: " + clicks.get(0)) + ")");
        return false;
    }

    private boolean back() throws Exception {
        ActivityController<? extends Activity> done = stack.pop();
        System.out.println("(" + done.get().getClass().getName() + " finished)");
        done.pause().stop().destroy();
        if (stack.isEmpty()) {
            return false;
        }
        stack.peek().restart().resume();
        settle();
        System.out.println("=== back to: " + stack.peek().get().getClass().getName());
        show();
        return true;
    }

    /** Runs the main looper, its clock and the backend's answers for a while (-Dwait ms, default 3000). */
    private static void settle() throws InterruptedException {
        long until = System.currentTimeMillis() + Long.getLong("wait", 3000L);
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    private static View top(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    private void show() throws Exception {
        Activity activity = stack.peek().get();
        View root = activity.getWindow().getDecorView();
        dump(root, "");
        save(root, (pictures++) + "-" + activity.getClass().getSimpleName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("--- dialog " + dialog.getClass().getName());
            View dialogRoot = dialog.getWindow().getDecorView();
            dump(dialogRoot, "");
            save(dialogRoot, (pictures++) + "-" + activity.getClass().getSimpleName() + "-dialog");
        }
    }

    private void type(View root) {
        for (Iterator<Map.Entry<String, String>> it = types.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> entry = it.next();
            View view = byId(root, entry.getKey());
            if (view instanceof TextView && view.isShown()) {
                System.out.println("(type #" + entry.getKey() + " = " + entry.getValue() + ")");
                ((TextView) view).setText(entry.getValue());
                it.remove();
            }
        }
    }

    private static boolean tap(View root, String what) {
        if (what.startsWith("row:")) {
            String[] p = what.split(":");
            View list = byId(root, p[1]);
            int position = Integer.parseInt(p[2]);
            if (list instanceof RecyclerView && list.isShown()) {
                RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(position);
                if (holder != null) {
                    System.out.println("(tap row " + position + " of #" + p[1] + ")");
                    holder.itemView.performClick();
                    return true;
                }
            } else if (list instanceof AdapterView && list.isShown()) {
                AdapterView<?> adapterView = (AdapterView<?>) list;
                View row = adapterView.getChildAt(position - adapterView.getFirstVisiblePosition());
                System.out.println("(tap row " + position + " of #" + p[1] + ")");
                adapterView.performItemClick(row, position, adapterView.getItemIdAtPosition(position));
                return true;
            }
            return false;
        }
        View view = what.startsWith("text:") ? byText(root, what.substring(5)) : byId(root, what);
        if (view == null || !view.isShown()) {
            return false;
        }
        System.out.println("(tap " + what + ")");
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.isClickable() ? target : view).performClick();
        return true;
    }

    private static View byId(View root, String name) {
        int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    private static View byText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void dump(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        } else if (view.getWidth() == 0 || view.getHeight() == 0) {
            line.append(" (no size)");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void save(View root, String name) throws Exception {
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(picture: " + file.getPath() + ")");
    }
}
