package com.ixrivex.android;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AbsSeekBar;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.ixrivex.android.activity.main.service.MyUpnpService;
import com.ixrivex.android.activity.main.userdownload.G13StatFs;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import standin.backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start runner: not a test (surefire's default pattern leaves it out), run on purpose with
 * {@code mvn -B test -Dtest=AppRunner}. It starts the backend stand-in (standin.backend.Backend) with
 * its bundled seed, or -Dbackend=<seed file>, and points the JVM at it (system proxy and trust store).
 * Robolectric is the Android host: it creates the application from the manifest, starts the launcher
 * activity and then each activity that the current one starts, up to -Dsteps (default 5); with
 * -Dscreen=<activity class> it opens that screen instead (as a person who agreed to the privacy
 * dialog before), with -Dextras=key=value,... as string extras (int:key=n for an int, \, for a comma
 * in a value) and -Ddata=<uri> as the link the system hands it; -Dgallery=<folder> makes that folder's
 * pictures the device's photos (GalleryProvider). For each screen it prints the view tree (class, id
 * name, visible text, a WebView's loaded URL), and any dialog or popup showing, and saves a PNG of the
 * window under target/screens/; "(no size)" marks a shown view that takes no room. Toasts print as they
 * show, and the services the app starts run as the system runs them.
 * It acts as a person: -Dtype=id=value,... fills text fields when they show, and -Dclick=a,b,...
 * takes, in order, each of these steps as it shows on the screen, its dialog or its popup: a tap on an
 * id name (tv_confirm), a visible text (text:Log in) or a list row (row:<list id>:<position>,
 * row:android:list:2), a drag to a list's end (scroll:<list id>), a finger's down and up (touch:<id>),
 * a finger dragged across a view, a seek bar from its thumb, to a share of its width (drag:<id>=<percent>),
 * typing (type:<id>=<value>), the keyboard's action key (key:<id>=search, done, go, send, next or
 * enter), the Back key (back), the answer to the last permission request (allow, deny), the app sent to
 * the background for some seconds (background:<seconds>), the app closed and opened again from its icon
 * (relaunch) or a system broadcast (broadcast:<action>). A
 * step reaches only a view with room on the screen. A tap that opens another screen moves there; a
 * screen that finishes goes back to the one before. A screen that asks for landscape or portrait and takes the
 * turn itself (manifest configChanges) is turned.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {G13StatFs.class, RoomyWebView.class, InjectedInput.class})
public class AppRunner {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<String> clicks = new ArrayList<>();
    private final Map<String, String> types = new LinkedHashMap<>();
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private int pictures;
    private int toasts;
    private int startIds;
    /** The last permission request nobody answered yet, and the screen that made it. */
    private Intent asked;
    private Activity askedBy;

    private static final Map<String, Integer> IME_ACTIONS = new LinkedHashMap<>();

    static {
        IME_ACTIONS.put("search", EditorInfo.IME_ACTION_SEARCH);
        IME_ACTIONS.put("done", EditorInfo.IME_ACTION_DONE);
        IME_ACTIONS.put("go", EditorInfo.IME_ACTION_GO);
        IME_ACTIONS.put("send", EditorInfo.IME_ACTION_SEND);
        IME_ACTIONS.put("next", EditorInfo.IME_ACTION_NEXT);
    }

    /** What a step found on the screen. */
    private enum Found { TAKEN, ABSENT, NO_ROOM }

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
        String gallery = System.getProperty("gallery", "");
        if (!gallery.isEmpty()) {
            // the pictures of that folder are the device's photos, in the media store the app reads
            ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new GalleryProvider(new File(gallery)));
        }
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
            // a comma inside a value is written \,
            for (String pair : extras.split("(?<!\\\\),")) {
                pair = pair.replace("\\,", ",");
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.startsWith("int:")) {
                    intent.putExtra(pair.substring(4, eq), Integer.parseInt(pair.substring(eq + 1)));
                } else if (eq > 0) {
                    intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
            String data = System.getProperty("data", "");
            if (!data.isEmpty()) {
                intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(data));
            }
        } else {
            intent = launcher();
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

    /** The intent of the app's icon: the manifest's launcher activity. */
    private static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        return main.setClassName(app, found.get(0).activityInfo.name);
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
        // a screen that has already started another is behind it: a person sees the new one
        Intent next = nextScreen();
        while (next == null) {
            View root = top(activity);
            type(root);
            if (clicks.isEmpty()) {
                break;
            }
            Found found = step(root, clicks.get(0));
            if (found == Found.NO_ROOM) {
                System.out.println("(not tappable: " + clicks.get(0) + " has no size)");
            }
            if (found != Found.TAKEN) {
                break;
            }
            clicks.remove(0);
            settle();
            next = nextScreen();
            if (next != null) {
                break;
            }
            if (activity.isFinishing()) {
                return back();
            }
            show();
        }
        if (next != null || (next = nextScreen()) != null) {
            open(next);
            return true;
        }
        if (activity.isFinishing()) {
            return back();
        }
        System.out.println("(" + activity.getClass().getName() + " started no further activity"
                + (clicks.isEmpty() ? "" : "; not taken: " + clicks.get(0)) + ")");
        return false;
    }

    /** The next activity the app started, resolved as the system resolves it; null when none. */
    private Intent nextScreen() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                return next;
            }
            // an implicit intent (an action such as android.intent.locker) reaches the activity that declares it
            ResolveInfo info = app.getPackageManager().resolveActivity(next, 0);
            if (info != null && info.activityInfo.packageName.equals(app.getPackageName())) {
                return new Intent(next).setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                asked = next;
                askedBy = stack.peek().get();
                System.out.println("(permission asked: " + Arrays.toString(
                        next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")) + ")");
            } else {
                System.out.println("(no activity of the app answers " + next + ")");
            }
        }
        return null;
    }

    private boolean back() throws Exception {
        ActivityController<? extends Activity> done = stack.pop();
        System.out.println("(" + done.get().getClass().getName() + " finished)");
        done.pause().stop().destroy();
        if (stack.isEmpty()) {
            return false;
        }
        // a screen started for a result hands its result back to the one that started it
        Activity finished = done.get();
        try {
            shadowOf(stack.peek().get()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                    shadowOf(finished).getResultIntent());
        } catch (RuntimeException notForAResult) {
            // it was not started for a result
        }
        stack.peek().restart().resume();
        settle();
        System.out.println("=== back to: " + stack.peek().get().getClass().getName());
        show();
        return true;
    }

    /**
     * Runs the main looper, its clock and the backend's answers for a while (-Dwait ms, default 3000),
     * the services the app starts, and prints the toasts that show.
     */
    private void settle() throws InterruptedException {
        long until = System.currentTimeMillis() + Long.getLong("wait", 3000L);
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            runServices();
            printToasts();
            Thread.sleep(50);
        }
        turn();
    }

    /**
     * The system turns the screen to the orientation that the top screen asks for, where the screen takes the
     * turn itself (its manifest configChanges hold orientation: it hears onConfigurationChanged); the runner
     * recreates no screen.
     */
    private void turn() {
        if (stack.isEmpty()) {
            return; // relaunch closed every screen: none is up until the launcher opens
        }
        Activity activity = stack.peek().get();
        int asked = activity.getRequestedOrientation();
        int want = asked == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? Configuration.ORIENTATION_LANDSCAPE
                : asked == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? Configuration.ORIENTATION_PORTRAIT : 0;
        int handled;
        try {
            handled = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).configChanges;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (want != 0 && want != activity.getResources().getConfiguration().orientation
                && (handled & ActivityInfo.CONFIG_ORIENTATION) != 0) {
            System.out.println("(screen turned to " + (want == Configuration.ORIENTATION_LANDSCAPE ? "landscape)" : "portrait)"));
            RuntimeEnvironment.setQualifiers(want == Configuration.ORIENTATION_LANDSCAPE ? "+land" : "+port");
            stack.peek().configurationChange();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /** Creates each service the app started and hands it the intent; destroys those that stopped. */
    private void runServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            ComponentName component = intent.getComponent();
            if (component == null) {
                ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
                if (info == null) {
                    System.out.println("(no service answers " + intent + ")");
                    continue;
                }
                component = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
            }
            String name = component.getClassName();
            try {
                ServiceController<? extends Service> controller = services.get(name);
                if (controller == null) {
                    System.out.println("=== service: " + name);
                    @SuppressWarnings("unchecked")
                    Class<? extends Service> cls = (Class<? extends Service>) Class.forName(name);
                    controller = Robolectric.buildService(cls, intent).create();
                    services.put(name, controller);
                }
                controller.withIntent(intent).startCommand(0, ++startIds);
            } catch (Throwable e) {
                System.out.println("(service " + name + " failed: " + e + ")");
                e.printStackTrace(System.out);
                services.remove(name);
            }
        }
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            if (intent.getComponent() != null) {
                stopService(intent.getComponent().getClassName(), "stopped");
            }
        }
        for (String name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                stopService(name, "stopped itself");
            }
        }
    }

    private void stopService(String name, String how) {
        ServiceController<? extends Service> controller = services.remove(name);
        if (controller != null) {
            System.out.println("(service " + name + " " + how + ")");
            controller.destroy();
        }
    }

    private void printToasts() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            Toast toast = shown.get(toasts);
            String text = ReflectionHelpers.getField(shadowOf(toast), "text");
            if (text == null && toast.getView() != null) {
                StringBuilder texts = new StringBuilder();
                collectTexts(toast.getView(), texts);
                text = texts.toString();
            }
            System.out.println("(toast: " + text + ")");
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(texts.length() == 0 ? "" : " ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The window a person acts on: a showing popup, else a showing dialog, else the screen. */
    private static View top(Activity activity) {
        PopupWindow popup = popup();
        if (popup != null) {
            return popup.getContentView().getRootView();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    private static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && popup.getContentView() != null ? popup : null;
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
        PopupWindow popup = popup();
        if (popup != null) {
            System.out.println("--- popup " + popup.getClass().getName());
            View popupRoot = popup.getContentView().getRootView();
            dump(popupRoot, "");
            save(popupRoot, (pictures++) + "-" + activity.getClass().getSimpleName() + "-popup");
        }
    }

    private void type(View root) {
        for (Iterator<Map.Entry<String, String>> it = types.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> entry = it.next();
            View view = pick(byId(root, entry.getKey()));
            if (view instanceof TextView && hasRoom(view)) {
                System.out.println("(type #" + entry.getKey() + " = " + entry.getValue() + ")");
                ((TextView) view).setText(entry.getValue());
                it.remove();
            }
        }
    }

    /** Takes one step of -Dclick on the window a person sees. */
    private Found step(View root, String what) throws Exception {
        if (what.startsWith("background:")) {
            long seconds = Long.parseLong(what.substring(11));
            System.out.println("(background " + seconds + " s)");
            ActivityController<? extends Activity> current = stack.peek();
            current.pause().stop();
            // the app reads both clocks (SystemClock and System.currentTimeMillis): the seconds really pass
            long until = System.currentTimeMillis() + seconds * 1000;
            while (System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                runServices();
                Thread.sleep(200);
            }
            current.restart().resume();
            return Found.TAKEN;
        }
        if (what.equals("allow") || what.equals("deny")) {
            if (asked == null) {
                return Found.ABSENT;
            }
            // the system's permission dialog: the app holds the permissions or not, and the screen that
            // asked (its activity or fragment, by the request's target) gets the answer with its request code
            String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            int[] results = new int[names.length];
            if (what.equals("allow")) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            } else {
                shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(names);
                Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            }
            System.out.println("(" + what + " " + Arrays.toString(names) + ")");
            Intent request = asked;
            asked = null;
            shadowOf(askedBy).receiveResult(request, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
            return Found.TAKEN;
        }
        if (what.equals("back")) {
            System.out.println("(back)");
            key(KeyEvent.KEYCODE_BACK);
            return Found.TAKEN;
        }
        if (what.equals("relaunch")) {
            // a person backs out of every screen and opens the app again from its icon; the process,
            // its statics and the stored settings live on, as Android keeps them
            System.out.println("(relaunch: the app's screens closed, the app opened again from its icon)");
            stack.pop().pause().stop().destroy();
            while (!stack.isEmpty()) {
                stack.pop().destroy();
            }
            RuntimeEnvironment.getApplication().startActivity(launcher().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return Found.TAKEN;
        }
        if (what.startsWith("broadcast:")) {
            System.out.println("(broadcast " + what.substring(10) + ")");
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(what.substring(10)));
            return Found.TAKEN;
        }
        if (what.startsWith("type:")) {
            int eq = what.indexOf('=');
            List<View> fields = byId(root, what.substring(5, eq));
            View field = pick(fields);
            if (!(field instanceof TextView)) {
                return fields.isEmpty() ? Found.ABSENT : Found.NO_ROOM;
            }
            System.out.println("(type #" + what.substring(5, eq) + " = " + what.substring(eq + 1) + ")");
            ((TextView) field).setText(what.substring(eq + 1));
            return Found.TAKEN;
        }
        if (what.startsWith("row:")) {
            return tapRow(root, what);
        }
        if (what.startsWith("scroll:")) {
            return scroll(root, what);
        }
        if (what.startsWith("key:")) {
            int eq = what.indexOf('=');
            List<View> fields = byId(root, what.substring(4, eq));
            View field = pick(fields);
            if (!(field instanceof TextView)) {
                return fields.isEmpty() ? Found.ABSENT : Found.NO_ROOM;
            }
            String action = what.substring(eq + 1);
            if (!action.equals("enter") && !IME_ACTIONS.containsKey(action)) {
                throw new IllegalArgumentException(what + ": the action is search, done, go, send, next or enter");
            }
            System.out.println("(key #" + what.substring(4, eq) + " " + action + ")");
            field.requestFocus();
            if (action.equals("enter")) {
                key(KeyEvent.KEYCODE_ENTER);
            } else {
                // the keyboard's action key: the input method hands the field its editor action
                ((TextView) field).onEditorAction(IME_ACTIONS.get(action));
            }
            return Found.TAKEN;
        }
        if (what.startsWith("touch:")) {
            List<View> views = byId(root, what.substring(6));
            View view = pick(views);
            if (view == null) {
                return views.isEmpty() ? Found.ABSENT : Found.NO_ROOM;
            }
            System.out.println("(touch " + what.substring(6) + ")");
            touch(view);
            return Found.TAKEN;
        }
        if (what.startsWith("drag:")) {
            int eq = what.indexOf('=');
            List<View> views = byId(root, what.substring(5, eq));
            View view = pick(views);
            if (view == null) {
                return views.isEmpty() ? Found.ABSENT : Found.NO_ROOM;
            }
            System.out.println("(drag " + what.substring(5) + "%)");
            drag(view, Float.parseFloat(what.substring(eq + 1)) / 100f);
            return Found.TAKEN;
        }
        List<View> views = what.startsWith("text:") ? byText(root, what.substring(5), new ArrayList<View>()) : byId(root, what);
        View view = pick(views);
        if (view == null) {
            return views.isEmpty() ? Found.ABSENT : Found.NO_ROOM;
        }
        System.out.println("(tap " + what + ")");
        // the tap reaches the innermost view that takes it (a finger on the middle of a view that takes no tap
        // lands on the shown child there that does, as EnterView's label); a row of an AdapterView takes it as an item click
        View target = view.isClickable() ? view : childAtMiddle(view);
        while (!target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof AdapterView) {
                itemClick((AdapterView<?>) target.getParent(), target);
                return Found.TAKEN;
            }
            target = (View) target.getParent();
        }
        (target.isClickable() ? target : view).performClick();
        return Found.TAKEN;
    }

    /** The innermost shown view that takes taps under the middle of the view, else the view. */
    private static View childAtMiddle(View view) {
        Rect middle = new Rect();
        view.getGlobalVisibleRect(middle);
        View found = view;
        for (View v = view; v instanceof ViewGroup; ) {
            ViewGroup group = (ViewGroup) v;
            v = null;
            for (int i = group.getChildCount() - 1; i >= 0 && v == null; i--) {
                Rect rect = new Rect();
                View child = group.getChildAt(i);
                if (child.isShown() && child.getGlobalVisibleRect(rect) && rect.contains(middle.centerX(), middle.centerY())) {
                    v = child;
                    found = child.isClickable() ? child : found;
                }
            }
        }
        return found;
    }

    /**
     * A finger's down and up on the middle of the view, handed to its window as the system hands it
     * (the activity's, dialog's or popup's dispatchTouchEvent), so touch listeners and gesture detectors get them.
     */
    private void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        dispatch(view, MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        dispatch(view, MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * A finger put on the view (a seek bar's thumb, else the middle), moved across in steps to that share of its width
     * within its padding (as the view is laid out at each step) and lifted, handed to its window as touch() does: a
     * seek bar follows it as a user's drag.
     */
    private void drag(View view, float share) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        float from = at[0] + (view instanceof AbsSeekBar ? view.getPaddingLeft() + ((AbsSeekBar) view).getThumb().getBounds().centerX() : view.getWidth() / 2f);
        float x = from;
        long down = SystemClock.uptimeMillis();
        dispatch(view, MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int step = 1; step <= 5; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            view.getLocationInWindow(at);
            x = from + (at[0] + view.getPaddingLeft() + share * (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) - from) * step / 5;
            dispatch(view, MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        dispatch(view, MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * A key's down and up, handed to the window that has the keys as the system hands them: a focusable
     * popup, else a showing dialog (its onBackPressed), else the activity (its onKeyDown/onKeyUp, onBackPressed).
     */
    private void key(int code) {
        long now = SystemClock.uptimeMillis();
        PopupWindow popup = popup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent event = new KeyEvent(now, now, action, code, 0);
            if (popup != null && popup.isFocusable()) {
                popup.getContentView().getRootView().dispatchKeyEvent(event);
            } else if (dialog != null && dialog.isShowing()) {
                dialog.dispatchKeyEvent(event);
            } else {
                stack.peek().get().dispatchKeyEvent(event);
            }
        }
    }

    private void dispatch(View view, MotionEvent event) {
        View root = view.getRootView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (root == stack.peek().get().getWindow().getDecorView()) {
            stack.peek().get().dispatchTouchEvent(event);
        } else if (dialog != null && dialog.isShowing() && root == dialog.getWindow().getDecorView()) {
            dialog.dispatchTouchEvent(event);
        } else {
            root.dispatchTouchEvent(event);
        }
        event.recycle();
    }

    /** row:<list id>:<position>, or row:<package>:<list id>:<position> for a framework id (android:list). */
    private Found tapRow(View root, String what) {
        String[] p = what.split(":");
        String id = p.length > 3 ? p[1] + ":id/" + p[2] : p[1];
        int position = Integer.parseInt(p[p.length - 1]);
        View list = shownList(root, id);
        if (list == null) {
            return Found.ABSENT;
        }
        if (!hasRoom(list)) {
            return Found.NO_ROOM;
        }
        View row;
        if (list instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) list;
            if (recycler.getAdapter() == null || position >= recycler.getAdapter().getItemCount()) {
                return Found.ABSENT;
            }
            if (recycler.findViewHolderForAdapterPosition(position) == null) {
                recycler.scrollToPosition(position);
                shadowOf(Looper.getMainLooper()).idle();
            }
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
            row = holder == null ? null : holder.itemView;
        } else {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            if (position >= adapterView.getCount()) {
                return Found.ABSENT;
            }
            if (position < adapterView.getFirstVisiblePosition() || position > adapterView.getLastVisiblePosition()) {
                adapterView.setSelection(position);
                shadowOf(Looper.getMainLooper()).idle();
            }
            row = adapterView.getChildAt(position - adapterView.getFirstVisiblePosition());
        }
        if (row == null) {
            return Found.ABSENT;
        }
        if (!hasRoom(row)) {
            return Found.NO_ROOM;
        }
        System.out.println("(tap row " + position + " of #" + id + ")");
        int[] at = new int[2];
        row.getLocationInWindow(at);
        if (list instanceof RecyclerView) {
            row.performClick();
        } else if (listens(row, at[0] + row.getWidth() / 2, at[1] + row.getHeight() / 2)) {
            // the row takes the tap itself: a finger on it, as a person taps
            touch(row);
        } else {
            itemClick((AdapterView<?>) list, row);
        }
        return Found.TAKEN;
    }

    /** Whether a view at this point of the window, the row or one inside it, has its own click listener. */
    private static boolean listens(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return false;
        }
        if (view.hasOnClickListeners()) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (listens(((ViewGroup) view).getChildAt(i), x, y)) {
                return true;
            }
        }
        return false;
    }

    /** The shown list that an id names. */
    private static View shownList(View root, String id) {
        for (View found : byId(root, id)) {
            View inner = list(found);
            if (inner != null && inner.isShown()) {
                return inner;
            }
        }
        return null;
    }

    /**
     * scroll:<list id>, or scroll:<package>:<list id> for a framework id: a finger drags the list to its
     * end; its scroll listeners hear the drag start, each scroll, then the list come to rest.
     */
    private Found scroll(View root, String what) {
        String[] p = what.split(":");
        String id = p.length > 2 ? p[1] + ":id/" + p[2] : p[1];
        View list = shownList(root, id);
        if (!(list instanceof RecyclerView || list instanceof AbsListView)) {
            return Found.ABSENT;
        }
        if (!hasRoom(list)) {
            return Found.NO_ROOM;
        }
        System.out.println("(scroll #" + id + ")");
        if (list instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) list;
            boolean across = recycler.getLayoutManager() != null && recycler.getLayoutManager().canScrollHorizontally();
            scrollState(recycler, RecyclerView.SCROLL_STATE_DRAGGING);
            for (int i = 0; i < 50 && (across ? recycler.canScrollHorizontally(1) : recycler.canScrollVertically(1)); i++) {
                recycler.scrollBy(across ? recycler.getWidth() / 2 : 0, across ? 0 : recycler.getHeight() / 2);
                shadowOf(Looper.getMainLooper()).idle();
            }
            scrollState(recycler, RecyclerView.SCROLL_STATE_IDLE);
        } else {
            AbsListView abs = (AbsListView) list;
            scrollState(abs, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
            for (int i = 0; i < 50 && abs.canScrollList(1); i++) {
                abs.scrollListBy(abs.getHeight() / 2);
                shadowOf(Looper.getMainLooper()).idle();
            }
            scrollState(abs, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        }
        return Found.TAKEN;
    }

    /** The list's own report of its scroll state, as its touch handling makes it. */
    private static void scrollState(View list, int state) {
        ReflectionHelpers.callInstanceMethod(list instanceof RecyclerView ? RecyclerView.class : AbsListView.class, list,
                list instanceof RecyclerView ? "setScrollState" : "reportScrollStateChange", ClassParameter.from(int.class, state));
    }

    /** The list an id names: the view itself, or the first list inside it (a refresh layout's list). */
    private static View list(View view) {
        if (view instanceof RecyclerView || view instanceof AdapterView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void itemClick(AdapterView<?> list, View row) {
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** The first of the shown views that has room on the screen (scrolled into view where a person would scroll). */
    private static View pick(List<View> views) {
        for (View view : views) {
            if (hasRoom(view)) {
                return view;
            }
        }
        return null;
    }

    /** Shown, with a size, in parents with a size, and on the screen once scrolled to. */
    private static boolean hasRoom(View view) {
        if (!view.isShown()) {
            return false;
        }
        for (View v = view; ; v = (View) v.getParent()) {
            if (v.getWidth() <= 0 || v.getHeight() <= 0) {
                return false;
            }
            if (!(v.getParent() instanceof View)) {
                break;
            }
        }
        Rect rect = new Rect();
        if (view.getGlobalVisibleRect(rect)) {
            return true;
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return view.getGlobalVisibleRect(rect);
    }

    /** The shown views with this id name (the app's, or a framework id as android:id/list). */
    private static List<View> byId(View root, String name) {
        int id = name.contains(":id/") ? root.getResources().getIdentifier(name, null, null)
                : root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        List<View> found = new ArrayList<>();
        if (id != 0) {
            byId(root, id, found);
        }
        return found;
    }

    private static void byId(View view, int id, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                byId(group.getChildAt(i), id, found);
            }
        }
    }

    private static List<View> byText(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (label(view) != null && text.contentEquals(label(view))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                byText(group.getChildAt(i), text, found);
            }
        }
        return found;
    }

    /** The words a view shows: a TextView's text, or a tab title that draws its own (MagicIndicator's ClipPagerTitleView). */
    private static CharSequence label(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText();
        }
        return view instanceof ClipPagerTitleView ? ReflectionHelpers.<String>getField(view, "mText") : null;
    }

    private static void dump(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                String pkg = view.getResources().getResourcePackageName(view.getId());
                line.append(" #").append("android".equals(pkg) ? "android:" : "")
                        .append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        } else if (view.getWidth() == 0 || view.getHeight() == 0) {
            line.append(" (no size)");
        }
        if (label(view) != null && label(view).length() > 0) {
            line.append(" \"").append(label(view)).append('"');
        }
        if (view instanceof WebView) {
            String url = ((WebView) view).getUrl();
            if (url == null) {
                url = shadowOf((WebView) view).getLastLoadedUrl();
            }
            if (url == null && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
                url = shadowOf((WebView) view).getLastLoadDataWithBaseURL().baseUrl;
            }
            line.append(" url=").append(url);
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
