package com.ixrivex.android.activity.main.usermessage;

import android.content.Intent;
import android.widget.ListView;

import com.ixrivex.android.Await;
import com.ixrivex.android.StandInApp;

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
import static org.robolectric.Shadows.shadowOf;

/** J29: the notifications screen (MainIdolMsgActivity, the Me tab's entry) shows the stand-in's unread counts; an entry opens its notices, which show their age and are then read. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainIdolMsgActivityTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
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
        assertTrue(Await.until(() -> "回复 (2)".equals(entries.getAdapter().getItem(1)), 8000));
        assertEquals("评论 (1)", entries.getAdapter().getItem(0));
        assertEquals("系统通知", entries.getAdapter().getItem(2));

        entries.performItemClick(null, 1, 1);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainNoticeFragmentInteractiveReplyMain.class.getName(), next.getComponent().getClassName());
        MainNoticeFragmentInteractiveReplyMain replies = Robolectric.buildActivity(MainNoticeFragmentInteractiveReplyMain.class, next).setup().get();
        assertTrue(Await.until(() -> "1".equals(backend.store.find("notifications", "_id", "n3").get("read").getAsString()), 8000));
        assertTrue(Await.until(() -> StandInApp.listShows(replies.getWindow().getDecorView(), "1年前"), 8000)); // the notice of a year ago
        assertEquals("1", backend.store.find("notifications", "_id", "n2").get("read").getAsString());
        assertTrue(backend.store.find("notifications", "_id", "n1").get("read") == null);
        assertTrue(backend.store.find("notifications", "_id", "n4").get("read") == null);
    }
}
