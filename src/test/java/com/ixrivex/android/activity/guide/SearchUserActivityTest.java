/*
 * Drives the user-search screen and the idol video and news search screen under Robolectric
 * against a Backend seeded for each test, and checks what their lists and labels show once
 * requests have come back. start seeds two users and records consent before every test, and stop
 * shuts the backend down after it. Each test builds its own activity from an Intent whose "key"
 * extra carries the first keyword. With the looper paused, every check polls through Await.until
 * with a timeout, and pullUp produces the drag that asks for the next page. Row counts subtract
 * header and footer views because the pull-to-refresh list adds both around the data rows.
 */
package com.ixrivex.android.activity.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.search.IdolSearchVideosActivity;
import com.ixrivex.android.apis.GetUserInfoDetailResponse;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J30: a keyword from the search page reaches the stand-in; matches list, no match shows the empty page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchUserActivityTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // The tests expect "lum" to list Lumi first, "bo" to list only Bo, and "nobody" to list
        // neither.
        backend = StandInApp.start("{\"users\":[{\"_id\":\"10002\",\"nickname\":\"Lumi\",\"password\":\"x\"},"
                + "{\"_id\":\"10003\",\"nickname\":\"Bo\"}]}");
        // Runs before every test, so each screen is built with consent already recorded.
        StandInApp.consent();
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void keywordListsMatchesAndNoMatchShowsEmpty() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // No search tap follows, so the first request must come from the "key" extra alone while
        // the activity starts.
        Intent intent = new Intent(context, SearchUserActivity.class).putExtra("key", "lum").putExtra("pre_page", 0);
        SearchUserActivity page = Robolectric.buildActivity(SearchUserActivity.class, intent).setup().get();
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // The adapter can still be null before the first response arrives. A count above the
        // header count means at least one data row exists, and that first data row sits at index
        // getHeaderViewsCount().
        assertTrue(Await.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount(), 8000));
        GetUserInfoDetailResponse first = (GetUserInfoDetailResponse) list.getAdapter().getItem(list.getHeaderViewsCount());
        assertEquals("Lumi", first.getNickname());

        ((EditText) page.findViewById(R.id.et_search)).setText("nobody");
        // The search button reruns the search with the edited text, and the test expects it to end
        // on the no-result layout.
        page.findViewById(R.id.ll_search).performClick();
        View empty = page.findViewById(R.id.rl_search_no_result);
        assertTrue(Await.until(() -> empty.getVisibility() == View.VISIBLE, 8000));
    }

    @Test
    public void newKeyAfterLoadMoreListsOnlyItsUsers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, SearchUserActivity.class).putExtra("key", "lum").putExtra("pre_page", 0);
        SearchUserActivity page = Robolectric.buildActivity(SearchUserActivity.class, intent).setup().get();
        PullToRefreshListView pull = (PullToRefreshListView) page.findViewById(R.id.pull_refresh_list);
        ListView list = pull.getRefreshableView();
        assertTrue(Await.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount(), 8000));
        // Gives the list time to finish its layout after the first page, so the drag starts at the
        // list's end.
        Await.settle(300);
        // a finger pulls the list up past its end: the next page is asked for and added
        pullUp(page, pull);
        // Counts data rows only; with one header and one footer, for example, an adapter count of
        // 4 means 2 rows.
        assertTrue(Await.until(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2, 8000));

        EditText key = (EditText) page.findViewById(R.id.et_search);
        key.setText("bo");
        // The keyboard's search action is a second entry point to the search, separate from the
        // button tapped in the first test.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The last data row is at count − 1 − footers; it must become Bo before the row count is
        // checked.
        assertTrue(Await.until(() -> "Bo".equals(((GetUserInfoDetailResponse) list.getAdapter().getItem(list.getAdapter().getCount() - 1 - list.getFooterViewsCount())).getNickname()), 8000));
        Await.settle(300);
        // Exactly one data row proves the rows loaded for "lum", including the extra page, were
        // cleared instead of kept above Bo.
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertEquals("Bo", ((GetUserInfoDetailResponse) list.getAdapter().getItem(list.getHeaderViewsCount())).getNickname());
    }

    @Test
    public void aStarPickedForNewsResultsStaysTheirStar() throws Exception {
        // Status 1 is set on the item before the page opens so the first request can find it.
        backend.store.add("news", new Gson().fromJson("{\"_id\":\"n1\",\"title\":\"Lumi news\",\"status\":1}", JsonObject.class));
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, IdolSearchVideosActivity.class).putExtra("key", "news");
        IdolSearchVideosActivity page = Robolectric.buildActivity(IdolSearchVideosActivity.class, intent).setup().get();
        TextView star = (TextView) page.findViewById(R.id.tv_videos_idol);
        // The label first shows the default text it has before any star is picked.
        assertTrue(Await.until(() -> "所有明星".contentEquals(star.getText()), 8000));
        // the star picker's tap, as its grid sends it
        page.sendBroadcast(new Intent("idol_search_video_change_idol").putExtra("starid", "1001").putExtra("starName", "Lumi"));
        assertTrue(Await.until(() -> "Lumi".contentEquals(star.getText()), 8000));
    }

    @Test
    public void aVideoPageThatFailedToLoadIsAskedForAgainByTheNextPullUp() throws Exception {
        // Twenty clips, c1 to c20; the first page is expected to hold 10 of them.
        for (int i = 1; i <= 20; i++) {
            backend.store.add("videos", new Gson().fromJson("{\"_id\":\"c" + i + "\",\"text\":\"clip " + i + "\"}", JsonObject.class));
        }
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, IdolSearchVideosActivity.class).putExtra("key", "clip").putExtra("isVideoSearch", true);
        IdolSearchVideosActivity page = Robolectric.buildActivity(IdolSearchVideosActivity.class, intent).setup().get();
        PullToRefreshListView pull = (PullToRefreshListView) page.findViewById(R.id.pull_refresh_list);
        ListView list = pull.getRefreshableView();
        assertTrue(Await.until(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 10, 8000));
        Await.settle(300);
        // the second page comes back empty once
        List<JsonObject> videos = backend.store.collection("videos");
        List<JsonObject> later;
        // subList(10, 20) is half-open, so clips c11 to c20 are copied into a new list before
        // removeAll runs on the list the view was taken from. The store's lock is held for the
        // edit and again for the re-add.
        synchronized (backend.store) {
            later = new ArrayList<>(videos.subList(10, 20));
            videos.removeAll(later);
        }
        // Moves to row 9, the last of the ten loaded rows, so the drag happens at the end of the
        // list.
        list.setSelection(9);
        Await.settle(300);
        pullUp(page, pull);
        // Leaves time for the empty second page to come back before the clips are restored.
        Await.settle(1000);
        synchronized (backend.store) {
            videos.addAll(later);
        }
        // The second drag must ask for the same page again; only then can the list reach all 20
        // rows.
        pullUp(page, pull);
        assertTrue(Await.until(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 20, 8000));
    }

    /** A finger put on the list's lower part and moved up by 600 px, then lifted. */
    private static void pullUp(Activity page, View view) {
        // Starts 20 px above the view's bottom edge, in window coordinates, at its horizontal
        // centre. For a view at y 0 that is 800 px tall, the finger goes down at 780, moves up 50
        // px every 16 ms over 12 steps, and lifts at 180 after 220 ms.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() - 20;
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 12; i++) {
            page.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 16, MotionEvent.ACTION_MOVE, x, y - i * 50, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 220, MotionEvent.ACTION_UP, x, y - 600, 0));
    }
}
