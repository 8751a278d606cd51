package com.ixrivex.android.live;

import android.content.Intent;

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

/** J15/J18: a short video's gift rank, opened from its danmu page's gift panel, shows the stand-in's givers. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IdolLiveFragmentRankActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The seed joins the shared test user with one rank row keyed by videoid v7, which matches
        // the roomId and videoId extras below.
        backend = StandInApp.start("{\"users\":[" + StandInApp.USER + "],\"video_ranks\":[{\"videoid\":\"v7\","
                + "\"userinfo\":{\"_id\":\"10002\",\"nickname\":\"Mina\"},\"magic_bean_num\":40}]}");
        StandInApp.consent();
        StandInApp.signIn("10001", "fan01", "123456");
    }

    @After
    public void tearDown() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void theVideosGiftRankShowsItsGivers() throws Exception {
        // cid is passed empty, and liveUserId is the signed-in user's id.
        Intent intent = new Intent().putExtra("liveUserId", "10001").putExtra("roomId", "v7").putExtra("videoId", "v7").putExtra("cid", "");
        IdolLiveFragmentRankActivity activity = Robolectric.buildActivity(IdolLiveFragmentRankActivity.class, intent).setup().get();
        assertTrue(Await.until(() -> StandInApp.listShows(activity.getWindow().getDecorView(), "Mina"), 5000));
    }
}
