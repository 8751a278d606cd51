/*
 * Opens VideoFeedActivity with a star's sid and name as Intent extras and waits for the seeded
 * video to be listed. It then clicks the praise button and checks the like in the backend store.
 */
package com.ixrivex.android.activity.main.video;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15: a star's video feed, opened as JumpUtil.jump2VideoFeed opens it, lists the stand-in's videos; praising one stores the like. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VideoFeedActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Video f7 belongs to sid 101, the sid passed in the Intent below, and starts with 0
        // likes.
        backend = StandInApp.start("{\"users\":[" + StandInApp.USER + "],\"feed_videos\":[{\"_id\":\"f7\",\"sid\":101,\"title\":\"Airport look\","
                + "\"author_name\":\"fan02\",\"source_url\":\"http://files.backend.example/uploads/f7.mp4\",\"likes\":0}]}");
        StandInApp.consent();
        StandInApp.signIn("10001", "fan01", "123456");
    }

    @After
    public void tearDown() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void feedListsTheStarsVideosAndAPraiseIsStored() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoFeedActivity.class).putExtra("sid", 101).putExtra("starName", "Lin Xiao");
        VideoFeedActivity activity = Robolectric.buildActivity(VideoFeedActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        View list = root.findViewById(R.id.recycler);
        // Polls for up to 5 s until a view inside the list shows the title.
        assertTrue(Await.until(() -> StandInApp.find(list, 0, "Airport look") != null, 5000));
        // idleFor moves the paused main looper's clock forward one second, so the click below
        // falls outside that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the praise ignores taps in the app's first second
        StandInApp.find(list, R.id.iv_praise, null).performClick();
        // Expects exactly one like record, and the video's counter raised from 0 to 1.
        assertTrue(Await.until(() -> backend.store.snapshot("feed_video_likes").size() == 1, 5000));
        assertEquals("1", backend.store.find("feed_videos", "_id", "f7").get("likes").getAsString());
    }
}
