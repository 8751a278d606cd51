/*
 * Tests the video tab's live list and a star's live list against a local Backend seeded with one
 * live, l1. The first two tests wait for l1's title to render, tap its cell and read which room
 * activity was started, which depends on l1's orientation field. starLiveList adds 25 more lives
 * for star 1001 and opens that star's list, and pullUp triggers paging through the list's refresh
 * listener. The last two tests check that an offline pull-up neither skips nor repeats a page.
 * They also check that rebuilding the list fragment's view leaves no MainIdolLiveList receiver
 * registered once the activity is destroyed.
 */
package com.ixrivex.android.activity.maintab.fragment.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonParser;
import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.livelist.MainIdolLiveList;
import com.ixrivex.android.activity.main.livelist.MainIdolLiveListActivity;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.live.IdolLiveLandscapeActivity;
import com.ixrivex.android.live.IdolLivePortraitActivity;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J15: the video tab's live page shows the stand-in's live on screen, and a tap on its cell opens the
 * room. J18: a star's live list (MainIdolLiveList) pages on with a pull-up.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainVideoFragmentActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandInApp.start("{\"lives\":[{\"_id\":\"l1\",\"title\":\"Fan meeting\",\"is_pay\":1,\"live_status\":1,"
                + "\"start_time\":\"1765700000\",\"orientation\":\"portrait\",\"author\":{\"_id\":\"20001\",\"nickname\":\"Host\"}}]}");
        StandInApp.consent();
    }

    @After
    public void tearDown() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void theLiveShowsOnScreenAndItsCellOpensTheRoom() throws Exception {
        MainVideoFragmentActivity activity = Robolectric.buildActivity(MainVideoFragmentActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The title must have a visible rectangle on screen, not merely exist in the view tree.
        assertTrue(Await.until(() -> {
            View title = StandInApp.find(root, 0, "Fan meeting");
            return title != null && title.getGlobalVisibleRect(new Rect());
        }, 5000));
        ListView list = root.findViewById(android.R.id.list);
        View cell = null;
        // Only attached children are searched, so the cell must be among the rows the list has
        // laid out; the loop stops at the first child holding rl_video_top_left.
        for (int i = 0; cell == null && i < list.getChildCount(); i++) {
            cell = StandInApp.find(list.getChildAt(i), R.id.rl_video_top_left, null);
        }
        cell.performClick();
        assertTrue(Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000));
        assertEquals(IdolLivePortraitActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLiveWithNoOrientationOpensTheLandscapeRoom() throws Exception {
        // With orientation removed from the stored live, the client gets no orientation at all,
        // and the expected room becomes the landscape one.
        backend.store.find("lives", "_id", "l1").remove("orientation");
        MainVideoFragmentActivity activity = Robolectric.buildActivity(MainVideoFragmentActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> StandInApp.find(root, 0, "Fan meeting") != null, 5000));
        ListView list = root.findViewById(android.R.id.list);
        View cell = null;
        for (int i = 0; cell == null && i < list.getChildCount(); i++) {
            cell = StandInApp.find(list.getChildAt(i), R.id.rl_video_top_left, null);
        }
        cell.performClick();
        assertTrue(Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000));
        assertEquals(IdolLiveLandscapeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens a star's live list over 25 lives of that star (s1 the newest), 10 a page. */
    private ActivityController<MainIdolLiveListActivity> starLiveList() {
        for (int i = 1; i <= 25; i++) {
            // start_time 1765800000 - i makes s1 the latest (1765799999) and s25 the earliest
            // (1765799975).
            backend.store.add("lives", JsonParser.parseString("{\"_id\":\"s" + i + "\",\"starid\":1001,\"title\":\"Star live " + i
                    + "\",\"live_status\":1,\"start_time\":\"" + (1765800000 - i) + "\"}").getAsJsonObject());
        }
        return Robolectric.buildActivity(MainIdolLiveListActivity.class,
                new Intent().putExtra("from", 100747).putExtra("starid", 1001)).setup();
    }

    /** What a pull past the list's end does. */
    private static void pullUp(PullToRefreshListView pull) {
        // mOnRefreshListener2 is the listener the list calls when pulled past its end; calling
        // onPullUpToRefresh on it skips the touch gesture but runs the same loading code.
        PullToRefreshBase.OnRefreshListener2<ListView> listener = ReflectionHelpers.getField(pull, "mOnRefreshListener2");
        listener.onPullUpToRefresh(pull);
    }

    @Test
    public void aPullUpWhileOfflineThenOnlineLoadsTheSecondPageNotTheFirstAgain() throws Exception {
        MainIdolLiveListActivity activity = starLiveList().get();
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        assertTrue(Await.until(() -> list.getAdapter().getCount() == 10, 5000));
        ConnectivityManager net = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored after the offline pull-up.
        NetworkInfo online = net.getActiveNetworkInfo();
        PullToRefreshListView pull = (PullToRefreshListView) activity.findViewById(R.id.pull_refresh_list);

        // With no active network the first pull-up cannot load; the settle gives it time to finish
        // before the network comes back.
        shadowOf(net).setActiveNetworkInfo(null);
        pullUp(pull);
        Await.settle(300);
        shadowOf(net).setActiveNetworkInfo(online);
        pullUp(pull);

        // 20 rows, with s11 at index 10 and s20 at index 19, mean the second pull fetched page
        // two. A page count advanced by the failed pull (bringing s21 to s25, 15 rows) or a reload
        // of s1 to s10 would both fail here.
        assertTrue(Await.until(() -> list.getAdapter().getCount() == 20, 5000));
        assertEquals("s11", ((IdolLive) list.getAdapter().getItem(10)).get_id());
        assertEquals("s20", ((IdolLive) list.getAdapter().getItem(19)).get_id());
    }

    @Test
    public void aLiveListWhoseViewIsMadeAgainLeavesNoReceiverBehindWhenClosed() throws Exception {
        ActivityController<MainIdolLiveListActivity> screen = starLiveList();
        ListView first = (ListView) screen.get().findViewById(android.R.id.list);
        assertTrue(Await.until(() -> first.getAdapter().getCount() == 10, 5000));
        Fragment page = screen.get().getSupportFragmentManager().findFragmentById(R.id.rl_fragment);
        // detaching destroys the fragment's view and attaching makes it again, the fragment itself kept
        screen.get().getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        screen.get().getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        Await.settle(500);

        // After the full teardown, each receiver still registered with the application is checked,
        // and any whose class is declared inside MainIdolLiveList fails the test.
        // getEnclosingClass is null for top-level classes, so those pass.
        screen.pause().stop().destroy();
        for (ShadowApplication.Wrapper registered : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            BroadcastReceiver receiver = registered.broadcastReceiver;
            assertTrue(receiver.getClass().getEnclosingClass() != MainIdolLiveList.class);
        }
    }
}
