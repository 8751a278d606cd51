/*
 * Seeds a user and one daily video coin task, signs in, opens the reward video screen and waits
 * for its status text to read No ads. It then lets pending work run a little longer. Finally it
 * checks that the backend recorded no coin task state and that the user's coin field was never
 * credited.
 */
package com.ixrivex.android.activity.main.rewardvideo;

import android.app.Activity;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;
import standin.backend.ops.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J26: the reward video's ad stand-in has no fill, so the page says so and the task stays undone. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RewardVideoNoFillTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // The stored password is Users.md5 of pw, which matches the plain pw that signIn passes
        // below.
        backend = StandInApp.start("{\"users\":[{\"_id\":\"7\",\"username\":\"fan\",\"password\":\"" + Users.md5("pw") + "\"}],"
                + "\"coin_tasks\":[{\"_id\":\"5d4bde3f15923132c96e2713\",\"section\":\"daily\",\"title\":\"Watch a video\",\"task_type\":\"video\","
                + "\"now_gift\":[{\"type\":\"coin\",\"text\":\"2 coins\",\"num\":2}]}]}");
        StandInApp.signIn("7", "fan", "pw");
    }

    @After
    public void stop() {
        StandInApp.stop(backend);
    }

    @Test
    public void noFillShowsNoAdAndGivesNoReward() throws Exception {
        Activity video = Robolectric.buildActivity(RewardVideoActivity.class).setup().get();
        TextView status = video.findViewById(R.id.tv_status);
        assertTrue(Await.until(() -> "No ads".equals(status.getText().toString()), 5000));
        // Settling after the status appears gives any reward call queued alongside it time to
        // reach the backend, so the zero counts below are not just early readings.
        Await.settle(500);
        assertEquals(0, backend.store.collection("coin_task_states").size());
        assertEquals("", standin.backend.Store.text(backend.store.find("users", "_id", "7"), "coin"));
    }
}
