package com.ixrivex.android.activity.main.newsedit;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.view.View;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.apis.bean.StarPlanEditNewsType;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import standin.backend.Backend;

import static com.ixrivex.android.StandInApp.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8: the news editor's back office (JumpUtil.jumpToMainPlanStarEdit) lists the stand-in's admin news;
 * approving a news item in its audit list changes its status there. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainPlanStarEditFragmentActivityTest {

    /**
     * User 7 is the news admin of star 101 (editadmin 1, admin_status 1). n1 is published (status
     * 1) by user 7, and n2 waits for review (status 0) from user 8; the approval test flips n2 to
     * 1.
     */
    private static final String SEED = "{\"users\":[{\"_id\":\"7\",\"username\":\"ann\",\"password\":\"e14fcd72fc01736928c70c08a0328de5\",\"nickname\":\"Ann\"}],"
            + "\"news_admins\":[{\"_id\":\"7\",\"starid\":101,\"nickname\":\"Ann\",\"editadmin\":1,\"admin_status\":1}],"
            + "\"news\":[{\"_id\":\"n1\",\"starid\":101,\"title\":\"Lin on tour\",\"public_time\":\"1700000000\",\"status\":1,\"userid\":\"7\"},"
            + "{\"_id\":\"n2\",\"starid\":101,\"title\":\"Waiting for review\",\"public_time\":\"1700000100\",\"status\":0,\"userid\":\"8\"}]}";
    private Backend backend;

    @Before
    public void start() throws Exception {
        // The backend must be up before consent and sign-in, since both talk to it.
        backend = StandInApp.start(SEED);
        StandInApp.consent();
    }

    @After
    public void stop() throws Exception {
        // Stopping after every test means the next one starts from SEED again, not from the
        // records an earlier test added.
        StandInApp.stop(backend);
    }

    @Test
    public void listsTheAdminNews() throws Exception {
        StandInApp.signIn("7", "ann", "123456");
        Intent intent = new Intent(IdolApplication.getContext(), MainPlanStarEditFragmentActivity.class).putExtra("starid", 101);
        MainPlanStarEditFragmentActivity activity = Robolectric.buildActivity(MainPlanStarEditFragmentActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> shows(root, "Lin on tour"), 5000));
    }

    @Test
    public void theTitleRingShowsHowFarTheScoreHasGone() throws Exception {
        // The properties are added to the stored admin record, so they are in place before sign-in
        // and before the screen reads it.
        backend.store.find("news_admins", "_id", "7").addProperty("title", 2);
        backend.store.find("news_admins", "_id", "7").addProperty("score", 1250); // half way from 500 to 2000
        StandInApp.signIn("7", "ann", "123456");
        Intent intent = new Intent(IdolApplication.getContext(), MainPlanStarEditFragmentActivity.class).putExtra("starid", 101);
        MainPlanStarEditFragmentActivity activity = Robolectric.buildActivity(MainPlanStarEditFragmentActivity.class, intent).setup().get();
        // The view is looked up once and then polled, because it only turns visible after the
        // admin's title and score have been read.
        View ring = activity.findViewById(R.id.pg_user_title_circle_level_2);
        assertTrue(Await.until(() -> ring.getVisibility() == View.VISIBLE && shows(activity.getWindow().getDecorView(), "1250"), 5000));
        // The bitmap takes the ring's laid-out size, and drawing onto the canvas records each arc
        // so the shadow can list them.
        Canvas canvas = new Canvas(Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888));
        ring.draw(canvas);
        // the rest of the ring (drawn first) and the progress arc: half each, in colours that tell them apart
        assertEquals(2, shadowOf(canvas).getArcPaintHistoryCount());
        // Arc 1 is the progress arc, drawn after the rest. (1250 − 500) / (2000 − 500) = 0.5, and
        // 0.5 × 360° = 180°, with half a degree allowed for float rounding.
        assertEquals(180f, shadowOf(canvas).getDrawnArc(1).sweepAngle, 0.5f);
        assertNotEquals(shadowOf(canvas).getDrawnArc(1).paint.getColor(), shadowOf(canvas).getDrawnArc(0).paint.getColor());
    }

    @Test
    public void approvingANewsItemPublishesItThere() throws Exception {
        StandInApp.signIn("7", "ann", "123456");
        Intent intent = new Intent(IdolApplication.getContext(), MainPlanStarEditNewsListAuditMain.class).putExtra("starid", 101);
        MainPlanStarEditNewsListAuditMain activity = Robolectric.buildActivity(MainPlanStarEditNewsListAuditMain.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The approve button is tapped only after n2's row is on screen, so a button exists to be
        // found.
        assertTrue(Await.until(() -> shows(root, "Waiting for review"), 5000));
        activity.findViewById(R.id.tv_audit_approve).performClick();
        // The latest dialog must also be showing, not merely created, before its confirm button is
        // tapped.
        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 2000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ll_confirm).performClick();
        // getAsString reads the status as text, so a stored number 1 and a stored "1" both pass.
        assertTrue(Await.until(() -> backend.store.find("news", "_id", "n2").get("status").getAsString().equals("1"), 5000));
    }

    @Test
    public void publishingANewsItemAddsItForReview() throws Exception {
        StandInApp.signIn("7", "ann", "123456");
        File photo = File.createTempFile("news", ".jpg");
        // Three bytes are enough for the path to name an existing file; the test never opens the
        // file as an image.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Intent intent = new Intent(IdolApplication.getContext(), MainPlanStarEditNewsPublish.class).putExtra("starid", 101);
        MainPlanStarEditNewsPublish activity = Robolectric.buildActivity(MainPlanStarEditNewsPublish.class, intent).setup().get();
        // These broadcasts hand over the news type and the photo list the way the picker screens
        // would, so each action string must match the one the screen registers, character for
        // character.
        activity.sendBroadcast(new Intent("updtae_star_plan_edit_news_type").putExtra("starPlanEditNewsType", new StarPlanEditNewsType("News", "1")));
        activity.sendBroadcast(new Intent("main_plan_star_edit_news_publish_photo_change")
                .putStringArrayListExtra("galleryurlList", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // Idling delivers the posted broadcasts, so the type and photo are set before the fields
        // are filled and publish is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.edt_publish_title)).setText("Lin starts her tour");
        ((EditText) activity.findViewById(R.id.edt_publish_source)).setText("Daily");
        ((EditText) activity.findViewById(R.id.edt_publish_content)).setText("Lin opens her ten-city tour in Taipei on Friday night.");
        activity.findViewById(R.id.ll_publish).performClick();
        assertTrue(Await.until(() -> backend.store.find("news", "title", "Lin starts her tour") != null, 5000));
        // A newly published item is stored with status "0", so it waits for review instead of
        // going out.
        assertEquals("0", backend.store.find("news", "title", "Lin starts her tour").get("status").getAsString());
        // setClass reuses the publish intent, so the list screen still gets starid 101.
        View list = Robolectric.buildActivity(MainPlanStarEditFragmentActivity.class, intent.setClass(activity, MainPlanStarEditFragmentActivity.class)).setup().get().getWindow().getDecorView();
        assertTrue(Await.until(() -> list.findViewById(R.id.tv_edit_topublish_n) != null, 5000));
        list.findViewById(R.id.tv_edit_topublish_n).performClick(); // the editor's news waiting for review
        assertTrue(Await.until(() -> shows(list, "Lin starts her tour"), 5000));
    }

    @Test
    public void anotherTabAfterLoadMoreListsItsFirstPage() throws Exception {
        // ten published news of the editor, so the list can be pulled up, and one waiting for review
        StringBuilder more = new StringBuilder("{\"news\":[");
        // i from 2 to 10 adds nine items, p2 to p10, with public_time 1700000002 to 1700000010;
        // with n1 that makes ten published by user 7.
        for (int i = 2; i <= 10; i++) {
            more.append("{\"_id\":\"p").append(i).append("\",\"starid\":101,\"title\":\"Lin news ").append(i)
                    .append("\",\"public_time\":\"").append(1700000000 + i).append("\",\"status\":1,\"userid\":\"7\"},");
        }
        // w1 is the only item of user 7 with status 0, so it shows only in the waiting-for-review
        // tab.
        more.append("{\"_id\":\"w1\",\"starid\":101,\"title\":\"Lin waits for review\",\"public_time\":\"1700000500\",\"status\":0,\"userid\":\"7\"}]}");
        backend.store.load(more.toString());
        StandInApp.signIn("7", "ann", "123456");
        Intent intent = new Intent(IdolApplication.getContext(), MainPlanStarEditFragmentActivity.class).putExtra("starid", 101);
        MainPlanStarEditFragmentActivity activity = Robolectric.buildActivity(MainPlanStarEditFragmentActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> shows(root, "Lin news 10"), 5000)); // the newest, on top
        MainPlanStarEditFragmentPublish publish = null;
        // The loop keeps the last matching fragment. If none is found, publish stays null and the
        // next line fails.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainPlanStarEditFragmentPublish) {
                publish = (MainPlanStarEditFragmentPublish) fragment;
            }
        }
        PullToRefreshListView pull = (PullToRefreshListView) publish.getView().findViewById(R.id.pull_refresh_list);
        ListView list = pull.getRefreshableView();
        // Waiting for at least ten rows makes sure the first page is in before the gesture.
        assertTrue(Await.until(() -> list.getCount() >= 10, 5000));
        // the published tab's next page is asked for (and is empty): a first gesture scrolls
        // the last, taller-than-the-list row to its end, a second pulls up past it
        list.setSelection(list.getCount() - 1);
        // Settling lets the new selection scroll and lay out before the finger goes down.
        Await.settle(300);
        pullUp(activity, pull);
        Await.settle(300);
        pullUp(activity, pull);
        // Refreshing right after the second pull shows the load-more request was started.
        assertTrue(pull.isRefreshing());
        // It stops once the empty next page comes back, so the tab switch below does not race that
        // request.
        assertTrue(Await.until(() -> !pull.isRefreshing(), 5000));
        // the tab of news waiting for review starts at its first page
        root.findViewById(R.id.tv_edit_topublish_n).performClick();
        // The waiting item only shows if the new tab asks for its own first page.
        assertTrue(Await.until(() -> shows(root, "Lin waits for review"), 5000));
    }

    @Test
    public void backLeavesThePublishScreen() throws Exception {
        StandInApp.signIn("7", "ann", "123456");
        Intent intent = new Intent(IdolApplication.getContext(), MainPlanStarEditNewsPublish.class).putExtra("starid", 101);
        MainPlanStarEditNewsPublish activity = Robolectric.buildActivity(MainPlanStarEditNewsPublish.class, intent).setup().get();
        assertFalse(activity.isFinishing());
        // A full press needs both down and up; one without the other does not count as a back
        // press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Idling runs any work the back press posted, so the finishing state can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** A finger put on the list's lower part and moved up by 600 px, then lifted. */
    private static void pullUp(Activity page, View view) {
        // getLocationInWindow fills this pair with the view's left and top, in window pixels.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        // Starting 20 px above the view's bottom keeps the finger inside the list.
        float y = at[1] + view.getHeight() - 20;
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twelve moves of 50 px, 16 ms apart, bring the finger from y to y − 600 by 192 ms.
        for (int i = 1; i <= 12; i++) {
            page.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 16, MotionEvent.ACTION_MOVE, x, y - i * 50, 0));
        }
        // The lift comes at 220 ms, at the last move's point, so the up event adds no extra
        // distance.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 220, MotionEvent.ACTION_UP, x, y - 600, 0));
    }
}
