package com.ixrivex.android.activity.main.userplayrecord;

import android.view.View;

import com.ixrivex.android.Await;
import com.ixrivex.android.StandInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;

import static org.junit.Assert.assertTrue;

/** J16: a signed-in user's watch history (opened from the Me tab) lists the movies the stand-in's play records name. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainFoundPlayRecordTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandInApp.start("{\"users\":[" + StandInApp.USER + "],\"movies\":[{\"_id\":\"m7\",\"title\":\"Spring Days\",\"type\":\"1\"}],"
                + "\"play_records\":[{\"_id\":\"r1\",\"userid\":\"10001\",\"type\":\"2\",\"collection_id\":\"m7\",\"play_time\":\"1765700000000\"}]}");
        StandInApp.consent();
        StandInApp.signIn("10001", "fan01", "123456");
    }

    @After
    public void tearDown() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void historyListsTheUsersRecords() throws Exception {
        MainFoundPlayRecord activity = Robolectric.buildActivity(MainFoundPlayRecord.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> StandInApp.listShows(root, "Spring Days"), 5000));
    }
}
