/*
 * Drives two star screens against a seeded backend under Robolectric's paused looper: the star's
 * social page, fed an in-memory StarInfoListItem, and the Weibo-online log, opened by star id. The
 * seed links the two screens. Star 101 owns the post, and account 501 points back to it through
 * starid and owns today's online span. Each test builds its activity straight from an Intent, then
 * polls the decor view with Await.until, because the backend answers asynchronously and nothing
 * shows until the looper runs.
 */
package com.ixrivex.android.activity.main.social.idol;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.weiboonline.MainFoundWeiboOnLine;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;

import static com.ixrivex.android.StandInApp.shows;
import static org.junit.Assert.assertTrue;

/** J10: a star's social page (JumpUtil.jump2MainPersonalStarsocialIdolPageActivity) shows the stand-in's posts and their age; the
 * Weibo-online log (JumpUtil.jump2WeiboOnlineAc) opens on the star's Weibo account and loads its day. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainPersonalStarsocialIdolPageActivityTest {

    /**
     * Computed once when the class loads, in the system zone; the seed's times are epoch
     * milliseconds offset from it, so the seeded times stay relative to the run's own day.
     */
    private static final long MIDNIGHT = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    private static final String TODAY = java.time.LocalDate.now().toString();
    /**
     * The post is 400 days old: 400L * 86400000 = 34,560,000,000 ms, which needs the long literal
     * because it overflows int. The online span runs from one to two hours after midnight.
     */
    private static final String SEED = "{\"stars\":[{\"sid\":101,\"name\":\"Lin\",\"platform\":\"idolstar\"},"
            + "{\"sid\":501,\"starid\":101,\"name\":\"Lin Weibo\",\"platform\":\"weibo\",\"sina_uid\":\"5550001\"}],"
            + "\"weibo_online\":[{\"_id\":\"w1\",\"starid\":501,\"date\":\"" + TODAY + "\",\"begin_time\":\"" + (MIDNIGHT + 3600000L) + "\",\"end_time\":\"" + (MIDNIGHT + 7200000L) + "\"}],"
            + "\"star_posts\":[{\"_id\":\"s1\",\"starid\":101,\"type\":\"idol_message\",\"add_time\":\"" + (MIDNIGHT - 400L * 86400000) + "\","
            + "\"data_idol_message\":{\"_id\":\"m1\",\"content\":\"Rehearsal today\",\"ctime\":\"" + (MIDNIGHT - 400L * 86400000) + "\",\"type\":\"text\"}}]}";
    private Backend backend;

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
    public void showsThePosts() throws Exception {
        // Only sid and name are set, and the sid must match the seeded post's starid 101 for the
        // post to appear.
        StarInfoListItem star = new StarInfoListItem();
        star.setSid(101);
        star.setName("Lin");
        Intent intent = new Intent(IdolApplication.getContext(), MainPersonalStarsocialIdolPageActivity.class)
                .putExtra("starInfoListItem", (android.os.Parcelable) star);
        MainPersonalStarsocialIdolPageActivity activity = Robolectric.buildActivity(MainPersonalStarsocialIdolPageActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> shows(root, "Rehearsal today"), 5000));
        assertTrue(shows(root, "1年前")); // a post of a year ago (times in ms, the list's sys_time too)
    }

    @Test
    public void weiboOnlineLogOpensOnTheStarsWeiboAccount() throws Exception {
        // starid is the idolstar's 101, not the Weibo account's 501, so the screen must reach the
        // account whose starid is 101 for "Lin Weibo" to show.
        Intent intent = new Intent(IdolApplication.getContext(), MainFoundWeiboOnLine.class).putExtra("from", 0).putExtra("starid", 101);
        MainFoundWeiboOnLine activity = Robolectric.buildActivity(MainFoundWeiboOnLine.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> shows(root, "Lin Weibo"), 5000));
        // today's page: the account's state from its spans, and the day's log finishes loading
        TextView state = (TextView) activity.findViewById(R.id.tv_weibo_time);
        // The state label is polled rather than read once, since it is filled only after the
        // account and its spans arrive.
        assertTrue(Await.until(() -> state.getText().toString().startsWith("last online"), 5000));
        // Any fragment counts. The null check skips fragments whose views are not created yet, and
        // the longer 8 s wait covers the day's log loading after the account.
        assertTrue(Await.until(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getView() != null && f.getView().findViewById(R.id.pull_refresh_list).isShown()), 8000));
    }
}
