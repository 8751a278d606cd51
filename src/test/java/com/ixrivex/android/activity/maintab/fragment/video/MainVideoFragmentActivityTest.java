package com.ixrivex.android.activity.maintab.fragment.video;

import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.live.IdolLiveLandscapeActivity;
import com.ixrivex.android.live.IdolLivePortraitActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15: the video tab's live page shows the stand-in's live on screen, and a tap on its cell opens the room. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainVideoFragmentActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandInApp.start("{\"lives\":[{\"_id\":\"l1\",\"title\":\"Fan meeting\",\"is_pay\":1,\"live_status\":1,"
                + "\"start_time\":\"1765700000\",\"orientation\":\"portrait\",\"author\":{\"_id\":\"20001\",\"nickname\":\"Host\"}}]}");
        StandInApp.consent();
    }

    @After
    public void tearDown() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void theLiveShowsOnScreenAndItsCellOpensTheRoom() throws Exception {
        MainVideoFragmentActivity activity = Robolectric.buildActivity(MainVideoFragmentActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> {
            View title = StandInApp.find(root, 0, "Fan meeting");
            return title != null && title.getGlobalVisibleRect(new Rect());
        }, 5000));
        ListView list = root.findViewById(android.R.id.list);
        View cell = null;
        for (int i = 0; cell == null && i < list.getChildCount(); i++) {
            cell = StandInApp.find(list.getChildAt(i), R.id.rl_video_top_left, null);
        }
        cell.performClick();
        assertTrue(Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000));
        assertEquals(IdolLivePortraitActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLiveWithNoOrientationOpensTheLandscapeRoom() throws Exception {
        backend.store.find("lives", "_id", "l1").remove("orientation");
        MainVideoFragmentActivity activity = Robolectric.buildActivity(MainVideoFragmentActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> StandInApp.find(root, 0, "Fan meeting") != null, 5000));
        ListView list = root.findViewById(android.R.id.list);
        View cell = null;
        for (int i = 0; cell == null && i < list.getChildCount(); i++) {
            cell = StandInApp.find(list.getChildAt(i), R.id.rl_video_top_left, null);
        }
        cell.performClick();
        assertTrue(Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000));
        assertEquals(IdolLiveLandscapeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
