/*
 * Checks the notifications entry screen, the reply notices it opens, and the system-notice screen.
 * The first test reads entry labels from the adapter and clicks the reply entry. It takes the
 * recorded Intent from the application shadow, builds that activity from it, then checks read
 * flags in the backend store. The second test skips the backend: it stores parsed NotificationItem
 * objects through NotificationSystemDataParamSharedPreference, opens MainIdolSystemMsgActivity,
 * taps each row and reads the items back.
 */
package com.ixrivex.android.activity.main.usermessage;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.apis.bean.NotificationItem;
import com.ixrivex.android.config.sharedpreference.api.NotificationSystemDataParamSharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J29: the notifications screen (MainIdolMsgActivity, the Me tab's entry) shows the stand-in's unread counts; an entry opens its notices, which show their age and are then read. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainIdolMsgActivityTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // n3 is dated 400 days back from the real clock (400 × 86,400,000 ms), which puts its age
        // past a year; n4 belongs to user 10002 and must be neither counted nor changed.
        backend = StandInApp.start("{\"users\":[" + StandInApp.USER + "],\"notifications\":["
                + "{\"_id\":\"n1\",\"userid\":\"10001\",\"type\":1,\"public_time\":\"300\",\"text\":\"Nice\"},"
                + "{\"_id\":\"n2\",\"userid\":\"10001\",\"type\":3,\"public_time\":\"200\",\"text\":\"Agreed\"},"
                + "{\"_id\":\"n3\",\"userid\":\"10001\",\"type\":3,\"public_time\":\"" + (System.currentTimeMillis() - 400L * 86400000) + "\",\"text\":\"Me too\"},"
                + "{\"_id\":\"n4\",\"userid\":\"10002\",\"type\":3,\"public_time\":\"100\",\"text\":\"Not mine\"}]}");
        StandInApp.consent();
        StandInApp.signIn("10001", "fan01", "123456");
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void entriesShowUnreadCountsAndOpenTheirNotices() throws Exception {
        MainIdolMsgActivity activity = Robolectric.buildActivity(MainIdolMsgActivity.class).setup().get();
        ListView entries = StandInApp.first(activity.getWindow().getDecorView(), ListView.class);
        // Counts load asynchronously, so the test waits on entry 1: user 10001 has two type 3
        // notices, n2 and n3, which gives 2.
        assertTrue(Await.until(() -> "回复 (2)".equals(entries.getAdapter().getItem(1)), 8000));
        // Entry 0 counts the single type 1 notice, n1, and entry 2 carries no count.
        assertEquals("评论 (1)", entries.getAdapter().getItem(0));
        assertEquals("系统通知", entries.getAdapter().getItem(2));

        // Position 1 and id 1 select the reply entry checked above; no row view is passed.
        entries.performItemClick(null, 1, 1);
        // Under Robolectric the start is only recorded, so the test pops the Intent and builds the
        // activity itself.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainNoticeFragmentInteractiveReplyMain.class.getName(), next.getComponent().getClassName());
        MainNoticeFragmentInteractiveReplyMain replies = Robolectric.buildActivity(MainNoticeFragmentInteractiveReplyMain.class, next).setup().get();
        // Opening the reply notices marks them read in the store, where read is stored as the
        // string 1.
        assertTrue(Await.until(() -> "1".equals(backend.store.find("notifications", "_id", "n3").get("read").getAsString()), 8000));
        assertTrue(Await.until(() -> StandInApp.listShows(replies.getWindow().getDecorView(), "1年前"), 8000)); // the notice of a year ago
        // n2, the other type 3 notice of this user, is read as well.
        assertEquals("1", backend.store.find("notifications", "_id", "n2").get("read").getAsString());
        // A missing read field shows that n1, of a different type, and n4, another user's, were
        // left untouched.
        assertTrue(backend.store.find("notifications", "_id", "n1").get("read") == null);
        assertTrue(backend.store.find("notifications", "_id", "n4").get("read") == null);
    }

    @Test
    public void systemNoticesWithAnEmptyDataListOpenNothingWhenTapped() throws Exception {
        // A schedule notice (type 1) and a live notice (type 2) that the server sent with an empty data list.
        ArrayList<NotificationItem> items = new Gson().fromJson("["
                + "{\"_id\":\"s1\",\"title\":\"New schedule\",\"type\":1,\"starid\":1,\"begin_time\":\"100\",\"data\":[]},"
                + "{\"_id\":\"s2\",\"title\":\"Live now\",\"type\":2,\"starid\":1,\"begin_time\":\"100\",\"data\":[]}]",
                new TypeToken<ArrayList<NotificationItem>>() { }.getType());
        NotificationSystemDataParamSharedPreference.getInstance().setNotificationSystemArrayList(RuntimeEnvironment.getApplication(), items);
        MainIdolSystemMsgActivity notices = Robolectric.buildActivity(MainIdolSystemMsgActivity.class).setup().get();
        ListView list = StandInApp.first(notices.getWindow().getDecorView(), ListView.class);
        // Unwraps a header or footer wrapper so that the count and positions cover only the two
        // notices.
        ListAdapter rows = list.getAdapter() instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
        assertEquals(2, rows.getCount());
        for (int i = 0; i < 2; i++) {
            // Each row view is built fresh from the adapter and its root_view is clicked.
            rows.getView(i, null, list).findViewById(R.id.root_view).performClick();
        }
        // Lets work posted by the taps run on the paused looper before the test checks that
        // nothing was started.
        Await.settle(300);
        // Null means neither tap on notices with an empty data list recorded an activity start.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        for (NotificationItem item : NotificationSystemDataParamSharedPreference.getInstance().getNotificationSystemArrayList(RuntimeEnvironment.getApplication())) {
            assertEquals("1", item.getMsgstate()); // both taps went through and marked their notice read
        }
    }
}
