package com.ixrivex.android.activity.main.fanrank;

import android.app.Activity;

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

import static com.ixrivex.android.StandInApp.text;
import static org.junit.Assert.assertTrue;

/** J23: the fans rank lists the stand-in's fans by score. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FanRankTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = StandInApp.start("{\"fan_ranks\":[{\"type\":\"vip\",\"score\":50,\"user_info\":{\"_id\":\"8\",\"nickname\":\"Bo\"}},"
                + "{\"type\":\"vip\",\"score\":90,\"user_info\":{\"_id\":\"9\",\"nickname\":\"Ann\"}}]}");
        StandInApp.consent();
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void vipRankListsFansByScore() throws Exception {
        Activity rank = Robolectric.buildActivity(IdolFanRankMain.class).setup().get();
        assertTrue(Await.until(() -> text(rank.getWindow().getDecorView()).matches("(?s).*Ann.*Bo.*"), 5000));
    }
}
