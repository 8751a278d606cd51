package com.ixrivex.android.activity.main.userplayrecord;

import android.view.View;

import com.ixrivex.android.Await;
import com.ixrivex.android.activity.main.player.G13Host;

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
        backend = Backend.startWithJson("{\"users\":[" + G13Host.USER + "],\"movies\":[{\"_id\":\"m7\",\"title\":\"Spring Days\",\"type\":\"1\"}],"
                + "\"play_records\":[{\"_id\":\"r1\",\"userid\":\"10001\",\"type\":\"2\",\"collection_id\":\"m7\",\"play_time\":\"1765700000000\"}]}").useAsSystemProxy();
        G13Host.start();
        G13Host.signIn();
    }

    @After
    public void tearDown() throws Exception {
        G13Host.stop(backend);
    }

    @Test
    public void historyListsTheUsersRecords() throws Exception {
        MainFoundPlayRecord activity = Robolectric.buildActivity(MainFoundPlayRecord.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> G13Host.listShows(root, "Spring Days"), 5000));
    }
}
