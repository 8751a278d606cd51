package com.ixrivex.android.activity.main.userplayrecord;

import android.view.View;

import com.google.gson.JsonParser;
import com.ixrivex.android.Await;
import com.ixrivex.android.StandInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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

    @Test
    public void loadingMoreUnderTheCachedPageKeepsIt() throws Exception {
        // Twelve records: page 1 holds Film 01 to Film 10, page 2 Film 11 and Film 12.
        synchronized (backend.store) {
            backend.store.collection("play_records").clear();
            for (int i = 1; i <= 12; i++) {
                backend.store.collection("movies").add(JsonParser.parseString(String.format("{\"_id\":\"f%d\",\"title\":\"Film %02d\",\"type\":\"1\"}", i, i)).getAsJsonObject());
                backend.store.collection("play_records").add(JsonParser.parseString(String.format(
                        "{\"_id\":\"p%d\",\"userid\":\"10001\",\"type\":\"2\",\"collection_id\":\"f%d\",\"play_time\":\"%d\"}", i, i, 1765700000000L - i)).getAsJsonObject());
            }
        }
        // A first visit caches page 1.
        ActivityController<MainFoundPlayRecord> first = Robolectric.buildActivity(MainFoundPlayRecord.class).setup();
        assertTrue(Await.until(() -> StandInApp.listShows(first.get().getWindow().getDecorView(), "Film 10"), 5000));
        first.pause().stop().destroy();
        // The next visit shows the cached page; its automatic refresh fails, as the session ran out at the server.
        StandInApp.signOutAtStandIn();
        MainFoundPlayRecord activity = Robolectric.buildActivity(MainFoundPlayRecord.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> StandInApp.listShows(root, "Film 01"), 5000));
        Await.settle(1000);
        // Signed in again, the user scrolls to the end of the list: page 2 comes under page 1.
        StandInApp.signIn("10001", "fan01", "123456");
        activity.startLoadMorePlayRecordListDataTask();
        assertTrue(Await.until(() -> StandInApp.listShows(root, "Film 12"), 5000));
        assertTrue(StandInApp.listShows(root, "Film 01"));
    }
}
