/*
 * Robolectric tests for a star's schedule against a backend seeded from SEED and started fresh
 * before each test. The first test reads the schedule card on MainIdolActivity, follows its link
 * intent and builds StarStrokeListActivity from it. The other two open StarStrokeDetailActivity
 * directly with starid, _id "p1" and from 0. They check p1's video and photo count, then delete
 * two of the signed-in user's comments one after another. The deletion test checks each one in the
 * list, the toast and the backend store.
 */
package com.ixrivex.android.activity.main.plan.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.pageidol.MainIdolActivity;
import com.ixrivex.android.activity.main.plandetail.v2.StarStrokeDetailActivity;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Backend;

import static com.ixrivex.android.StandInApp.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9: the star's home page shows the coming schedule in its card (days from now, past ones left out), whose link
 * opens the schedule list with the stand-in's items; a schedule's detail shows it with its photos and videos, and
 * one's own comments on it can be deleted, one after another. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StarStrokeListActivityTest {

    /**
     * p1's xdate is now plus 5 × 86400000 ms, five days ahead, so the card text starts with "Next
     * trip: 5天后"; p0's xdate is fixed. The photo and plan video link to p1 through xcid. Both
     * comments are by user 10001, the account the deletion test signs in with.
     */
    private static final String SEED = "{\"plans\":[{\"_id\":\"p0\",\"starid\":101,\"action\":\"Rehearsal\",\"xdate\":\"1700000000000\",\"type\":1},"
            + "{\"_id\":\"p1\",\"starid\":101,\"action\":\"Concert in Shanghai\",\"xdate\":\"" + (System.currentTimeMillis() + 5 * 86400000L) + "\",\"type\":1}],"
            + "\"photos\":[{\"_id\":\"f1\",\"starid\":101,\"xcid\":\"p1\",\"img_url\":{\"thumbnail_pic\":\"http://img.backend.example/f1.png\"}}],"
            + "\"plan_videos\":[{\"_id\":\"v1\",\"starid\":101,\"xcid\":\"p1\",\"text\":\"Opening song\"}],"
            + "\"users\":[" + StandInApp.USER + "],\"quanzi_comments\":[" + comment("c1", "See you there") + "," + comment("c2", "Front row") + "]}";
    private Backend backend;

    /**
     * Builds a comment on p1 owned by user 10001. text is spliced into the JSON unescaped, so it
     * must hold no quote or backslash.
     */
    private static String comment(String id, String text) {
        return "{\"_id\":\"" + id + "\",\"messageid\":\"p1\",\"starid\":101,\"text\":\"" + text + "\",\"public_time\":\"1765710000000\","
                + "\"userid\":\"10001\",\"userinfo\":{\"_id\":\"10001\",\"nickname\":\"StarFan\"}}";
    }

    @Before
    public void start() throws Exception {
        backend = StandInApp.start(SEED);
        StandInApp.consent();
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void homePageCardOpensTheSchedule() throws Exception {
        StarInfoListItem star = new StarInfoListItem();
        star.setSid(101);
        star.setName("Lin");
        Intent home = new Intent(IdolApplication.getContext(), MainIdolActivity.class).putExtra("starInfoListItem", (Parcelable) star);
        View page = Robolectric.buildActivity(MainIdolActivity.class, home).setup().get().getWindow().getDecorView();
        assertTrue(Await.until(() -> shows(page, "Concert in Shanghai"), 5000));
        // find is called with an id and null text, so it matches on tv_time alone.
        assertTrue(((TextView) StandInApp.find(page, R.id.tv_time, null)).getText().toString().startsWith("Next trip: 5天后"));
        // The card's link is recorded as the next started intent, which is then used to build the
        // list screen.
        StandInApp.find(page, R.id.tv_more, null).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StarStrokeListActivity.class.getName(), intent.getComponent().getClassName());
        StarStrokeListActivity activity = Robolectric.buildActivity(StarStrokeListActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> shows(root, "Concert in Shanghai"), 5000));
    }

    @Test
    public void detail() throws Exception {
        Intent intent = new Intent(IdolApplication.getContext(), StarStrokeDetailActivity.class)
                .putExtra("starid", 101).putExtra("_id", "p1").putExtra("from", 0);
        StarStrokeDetailActivity activity = Robolectric.buildActivity(StarStrokeDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> shows(root, "Concert in Shanghai"), 5000));
        // "All photos (1)" matches the single seeded photo f1 of p1.
        assertTrue(Await.until(() -> shows(root, "Opening song") && shows(root, "All photos (1)"), 5000));
    }

    @Test
    public void deletesOnesOwnComments() throws Exception {
        // Signs in as 10001, the owner of both seeded comments.
        StandInApp.signIn("10001", "fan01", "123456");
        Intent intent = new Intent(IdolApplication.getContext(), StarStrokeDetailActivity.class)
                .putExtra("starid", 101).putExtra("_id", "p1").putExtra("from", 0);
        StarStrokeDetailActivity activity = Robolectric.buildActivity(StarStrokeDetailActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        for (String text : new String[] {"See you there", "Front row"}) {
            assertTrue(Await.until(() -> row(list, text) != null, 5000));
            // Cleared so the latest toast checked below comes from this deletion, not the previous
            // one.
            ShadowToast.reset();
            row(list, text).findViewById(R.id.tv_comments_more).performClick();
            Await.settle(300);
            // The more button opens a popup window; its delete entry is taken from the newest
            // popup the shadow recorded.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_delete).performClick();
            assertTrue(Await.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && row(list, text) == null, 5000));
            assertNull(backend.store.find("quanzi_comments", "text", text));
        }
    }

    /**
     * Forces a measure and layout at 720 by 20000 so the list binds its rows as children before
     * they are scanned. It returns the row whose tv_comment equals text, or null when none does.
     */
    private static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView comment = list.getChildAt(i).findViewById(R.id.tv_comment);
            if (comment != null && text.contentEquals(comment.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
