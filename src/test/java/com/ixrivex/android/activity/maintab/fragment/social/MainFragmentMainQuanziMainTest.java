/*
 * Seeds a signed-in user who follows circle qz1 of two circles, plus one banner and three posts
 * with public_time 100, 200 and 300; the newest is in the unfollowed qz2. Each test hosts the
 * circles tab in a bare FragmentActivity and waits for at least two titled posts. It then checks
 * the ordering, a delete broadcast followed by a follow broadcast, or the cached follow list after
 * an unfollow broadcast. titles rebuilds every adapter row to read post titles.
 */
package com.ixrivex.android.activity.maintab.fragment.social;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainQuanziNewParamSharedPreference;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J11: the circles tab (MainFragmentMainQuanziMain, as the main screen's tab shell holds it) shows the signed-in user's timeline: posts of the circles they follow, newest first. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainFragmentMainQuanziMainTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // Follow f1 ties user 10001 to qz1 only. Post m3 in qz2 must therefore stay out of the
        // timeline even though it is the newest.
        backend = StandInApp.start("{\"users\":[" + StandInApp.USER + "],"
                + "\"quanzi\":[{\"_id\":\"qz1\",\"title\":\"Lumi Fans\"},{\"_id\":\"qz2\",\"title\":\"Film Talk\"}],"
                + "\"quanzi_follows\":[{\"_id\":\"f1\",\"userid\":\"10001\",\"qzid\":\"qz1\"}],"
                + "\"quanzi_lunbotu\":[{\"_id\":\"l1\",\"qzid\":\"qz1\",\"message_id\":\"m1\",\"title\":\"Banner\"}],"
                + "\"quanzi_messages\":["
                + "{\"_id\":\"m1\",\"qzid\":\"qz1\",\"title\":\"Older Lumi post\",\"public_time\":\"100\",\"userinfo\":{\"_id\":\"10001\",\"nickname\":\"StarFan\"},\"quanzi\":{\"_id\":\"qz1\",\"title\":\"Lumi Fans\"}},"
                + "{\"_id\":\"m2\",\"qzid\":\"qz1\",\"title\":\"Newer Lumi post\",\"public_time\":\"200\",\"userinfo\":{\"_id\":\"10001\",\"nickname\":\"StarFan\"},\"quanzi\":{\"_id\":\"qz1\",\"title\":\"Lumi Fans\"}},"
                + "{\"_id\":\"m3\",\"qzid\":\"qz2\",\"title\":\"Not followed\",\"public_time\":\"300\",\"userinfo\":{\"_id\":\"10001\",\"nickname\":\"StarFan\"},\"quanzi\":{\"_id\":\"qz2\",\"title\":\"Film Talk\"}}]}");
        StandInApp.consent();
        StandInApp.signIn("10001", "fan01", "123456");
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void timelineShowsPostsOfFollowedCircles() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainFragmentMainQuanziMain tab = new MainFragmentMainQuanziMain();
        // commitNow attaches the tab synchronously, so its view is ready for the list lookup.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ListView list = ((PullToRefreshListView) tab.getView().findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Once two titled rows exist, m2 (time 200) must come before m1 (time 100), and m3 must be
        // absent.
        assertTrue(Await.until(() -> titles(list).size() >= 2, 10000));
        assertEquals("Newer Lumi post", titles(list).get(0));
        assertEquals("Older Lumi post", titles(list).get(1));
        assertTrue(!titles(list).contains("Not followed"));
    }

    @Test
    public void deletedPostStaysGoneWhenACircleIsFollowed() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainFragmentMainQuanziMain tab = new MainFragmentMainQuanziMain();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ListView list = ((PullToRefreshListView) tab.getView().findViewById(R.id.pull_refresh_list)).getRefreshableView();
        assertTrue(Await.until(() -> titles(list).size() >= 2, 10000));
        // The delete broadcast names circle qz1 and post m2. The test waits until m2's title has
        // left the list.
        activity.sendBroadcast(new Intent("delete_quanzi_huati_detail_done").putExtra("qzid", "qz1").putExtra("messageid", "m2"));
        assertTrue(Await.until(() -> !titles(list).contains("Newer Lumi post"), 10000));
        QuanziNew circle = new QuanziNew();
        circle.set_id("qz2");
        circle.setTitle("Film Talk");
        // Following qz2 with needRequest false must leave m1 listed and must not bring the deleted
        // m2 back.
        activity.sendBroadcast(new Intent("main_follow_quanzi").putExtra("quanziNew", (Parcelable) circle).putExtra("needRequest", false));
        // A fixed wait is used here because the check that follows asserts an absence, which
        // polling could not confirm early.
        Await.settle(1000);
        assertTrue(titles(list).contains("Older Lumi post"));
        assertFalse(titles(list).contains("Newer Lumi post"));
    }

    @Test
    public void unfollowingTheOnlyCircleForgetsIt() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainFragmentMainQuanziMain tab = new MainFragmentMainQuanziMain();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ListView list = ((PullToRefreshListView) tab.getView().findViewById(R.id.pull_refresh_list)).getRefreshableView();
        assertTrue(Await.until(() -> titles(list).size() >= 2, 10000));
        // Before the unfollow, the cache holds exactly the one seeded follow, of qz1.
        assertEquals(1, follows().size());
        QuanziNew circle = new QuanziNew();
        circle.set_id("qz1");
        circle.setTitle("Lumi Fans");
        // Unfollowing qz1, the only followed circle, with needRequest false; after the settle the
        // cached follow list must be empty.
        activity.sendBroadcast(new Intent("main_unfollow_quanzi").putExtra("quanziNew", (Parcelable) circle).putExtra("needRequest", false));
        Await.settle(1000);
        assertTrue(follows().isEmpty());
    }

    private static List<QuanziNew> follows() {
        List<QuanziNew> stored = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(RuntimeEnvironment.getApplication());
        // A null stored list is treated as empty, so the final check passes whether the cache was
        // cleared or emptied.
        return stored == null ? new ArrayList<>() : stored;
    }

    /**
     * Builds each adapter row fresh with a null convertView and collects its non-empty
     * tv_quanzi_huati_title text in adapter order. Rows without that view are skipped, and a null
     * adapter gives an empty list.
     */
    private static List<String> titles(ListView list) {
        List<String> out = new ArrayList<>();
        if (list.getAdapter() == null) {
            return out;
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            View title = row == null ? null : row.findViewById(R.id.tv_quanzi_huati_title);
            if (title instanceof TextView && ((TextView) title).getText().length() > 0) {
                out.add(((TextView) title).getText().toString());
            }
        }
        return out;
    }
}
