/*
 * Drives the topic page, the topic square and the followed-topics timeline through Robolectric
 * against a local Backend seeded with one topic and 21 messages. Each test starts that backend in
 * start and stops it in stop, and opens screens as the app's own jump helper does. Each then waits
 * on list contents with Await.until rather than fixed sleeps. scrollToEnd fakes the end-of-list
 * gesture the pages rely on to fetch their next page, so the arrival of a page is judged by which
 * message titles the list shows.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.google.gson.JsonParser;
import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.JumpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import standin.backend.Backend;
import standin.backend.ops.Users;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14: a topic's page, opened as the app's links open it, shows its posts' age and its next pages as the list is scrolled to its end. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainFragmentMainsubscribeMainTest {

    /**
     * The 400L keeps the product in long: 400 * 86400000 is 34,560,000,000 ms, far past int's
     * range. 400 days is over a year, so a row stamped with it shows as a year old.
     */
    private static final long YEAR_AGO = System.currentTimeMillis() - 400L * 86400000;
    private Backend backend;

    @Before
    public void start() throws Exception {
        // Builds 21 message objects, m1 to m21, for topic t1, joined by commas. Only m1 gets a
        // current-era timestamp (YEAR_AGO); the others get small values falling with n, e.g. m2
        // gets 998 and m21 gets 979.
        StringBuilder messages = new StringBuilder();
        for (int n = 1; n <= 21; n++) {
            messages.append(n > 1 ? "," : "").append("{\"_id\":\"m").append(n).append("\",\"themeid\":\"t1\",\"title\":\"Stop ")
                    .append(n).append("\",\"text\":\"On tour.\",\"public_time\":\"").append(n == 1 ? YEAR_AGO : 1000 - n).append("\"}");
        }
        backend = StandInApp.start("{\"themes\":[{\"_id\":\"t1\",\"title\":\"Lumi on tour\",\"status\":1}],"
                + "\"theme_messages\":[" + messages + "]}");
        StandInApp.consent();
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void scrollingToTheEndShowsPageTwoThenAsksForPageThree() throws Exception {
        // With a null context the started intent lands in the application's queue, and the next
        // line takes it from there to build the activity.
        JumpUtil.jumpToMainsubscribe(null, "t1");
        MainFragmentMainsubscribeMain screen = Robolectric.buildActivity(MainFragmentMainsubscribeMain.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Stop 10 showing means the first page is in; the age label is checked only after that.
        assertTrue(Await.until(() -> StandInApp.listShows(list, "Stop 10"), 8000));
        assertTrue(StandInApp.listShows(list, "1年前")); // the post of a year ago (its time and the answer's sys_time in ms)

        // After the first scroll page two must be appended: Stop 20 joins, Stop 1 stays, and Stop
        // 21 is still absent, so exactly two pages are loaded.
        scrollToEnd(list);
        assertTrue(Await.until(() -> StandInApp.listShows(list, "Stop 20"), 8000));
        assertTrue(StandInApp.listShows(list, "Stop 1"));
        assertFalse(StandInApp.listShows(list, "Stop 21"));

        // A second end-of-list gesture must ask for page three, the only one holding Stop 21.
        scrollToEnd(list);
        assertTrue(Await.until(() -> StandInApp.listShows(list, "Stop 21"), 8000));
    }

    @Test
    public void tappingAMixedPostsVideoWhoseVideoDataIsMissingKeepsThePageOpen() throws Exception {
        // m22 claims a video in mix_pics but carries no video fields, so the tap below reaches the
        // video path with nothing to play.
        backend.store.add("theme_messages", JsonParser.parseString("{\"_id\":\"m22\",\"themeid\":\"t1\",\"title\":\"Backstage\","
                + "\"text\":\"A clip soon.\",\"public_time\":\"" + System.currentTimeMillis() + "\",\"mix_pics\":[{\"is_video\":\"true\"}]}").getAsJsonObject());
        JumpUtil.jumpToMainsubscribe(null, "t1");
        MainFragmentMainsubscribeMain screen = Robolectric.buildActivity(MainFragmentMainsubscribeMain.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        assertTrue(Await.until(() -> StandInApp.listShows(list, "Backstage"), 8000));
        View row = null;
        // Rows are built straight from the adapter with a null convertView, so the row is found
        // even when it lies off screen; the loop stops at the first match.
        for (int i = 0; row == null && i < list.getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            row = StandInApp.shows(v, "Backstage") ? v : null;
        }
        row.findViewById(R.id.rl_subscribe_photo_top_left).performClick();
        Await.settle(300);
        // No started activity and a page that is not finishing mean the tap was absorbed instead
        // of launching something or closing the page.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aPostWithNoTextPicturesOrVideoLeavesTheOtherRowsOfEachList() throws Exception {
        // m22 has only a title and a time, with no text, pictures or video; each of the three
        // lists below must still show Stop 9 beside it.
        backend.store.add("theme_messages", JsonParser.parseString("{\"_id\":\"m22\",\"themeid\":\"t1\",\"title\":\"Poll\","
                + "\"public_time\":\"" + System.currentTimeMillis() + "\"}").getAsJsonObject());
        MainFragmentMainsubscribeSquare square = Robolectric.buildActivity(MainFragmentMainsubscribeSquare.class).setup().visible().get();
        ListView squareList = ((PullToRefreshListView) square.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        assertTrue(Await.until(() -> StandInApp.listShows(squareList, "Stop 9"), 8000));

        JumpUtil.jumpToMainsubscribe(null, "t1");
        MainFragmentMainsubscribeMain topic = Robolectric.buildActivity(MainFragmentMainsubscribeMain.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
        ListView topicList = ((PullToRefreshListView) topic.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        assertTrue(Await.until(() -> StandInApp.listShows(topicList, "Stop 9"), 8000));

        // the timeline of the topics a user follows
        backend.store.add("users", JsonParser.parseString("{\"_id\":\"7\",\"username\":\"fan\",\"password\":\"" + Users.md5("pw") + "\"}").getAsJsonObject());
        // Links user 7 to topic t1, so the followed timeline, opened after signing in as that
        // user, lists t1's messages.
        backend.store.add("theme_follows", JsonParser.parseString("{\"userid\":\"7\",\"themeid\":\"t1\"}").getAsJsonObject());
        StandInApp.signIn("7", "fan", "pw");
        MainFragmentMainsubscribePush followed = Robolectric.buildActivity(MainFragmentMainsubscribePush.class).setup().visible().get();
        ListView followedList = ((PullToRefreshListView) followed.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        assertTrue(Await.until(() -> StandInApp.listShows(followedList, "Stop 9"), 8000));
    }

    @Test
    public void aPullDownThatFindsNoTopicsKeepsTheSquaresRowsWhenItsNextPageComes() throws Exception {
        MainFragmentMainsubscribeSquare screen = Robolectric.buildActivity(MainFragmentMainsubscribeSquare.class).setup().visible().get();
        PullToRefreshListView pull = (PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list);
        ListView list = pull.getRefreshableView();
        assertTrue(Await.until(() -> StandInApp.listShows(list, "Stop 10"), 8000));

        // The themes collection is cleared under the store's lock, so no code synchronizing on the
        // same store sees it half changed.
        synchronized (backend.store) {
            backend.store.collection("themes").clear(); // the hot topics now answer an empty list
        }
        // This pull-down now gets no topics; waiting until it stops refreshing makes sure its
        // answer is handled before the next page is asked for.
        pull.setRefreshing();
        assertTrue(Await.until(() -> !pull.isRefreshing(), 8000));
        scrollToEnd(list);
        // Stop 1 and Stop 10 surviving next to Stop 20 show that the empty pull-down answer did
        // not wipe the rows page two is appended to.
        assertTrue(Await.until(() -> StandInApp.listShows(list, "Stop 20"), 8000));
        assertTrue(StandInApp.listShows(list, "Stop 1"));
        assertTrue(StandInApp.listShows(list, "Stop 10"));
    }

    /** A finger drags the list to its last row and lets go: its scroll listener hears the drag, then the rest. */
    private static void scrollToEnd(ListView list) throws InterruptedException {
        list.setSelection(list.getCount() - 1);
        Await.settle(300);
        // TOUCH_SCROLL is reported before IDLE because AbsListView passes a state to its listener
        // only when it differs from the last one, so the idle report always arrives as a change.
        // reportScrollStateChange is private, hence the reflective call.
        for (int state : new int[] {AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL, AbsListView.OnScrollListener.SCROLL_STATE_IDLE}) {
            ReflectionHelpers.callInstanceMethod(AbsListView.class, list, "reportScrollStateChange", ClassParameter.from(int.class, state));
        }
    }
}
