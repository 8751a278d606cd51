package com.ixrivex.android.activity.main.plan.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.pageidol.MainIdolActivity;
import com.ixrivex.android.activity.main.plandetail.v2.StarStrokeDetailActivity;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;

import static com.ixrivex.android.StandInApp.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9: the star's home page shows the coming schedule in its card (days from now, past ones left out), whose link
 * opens the schedule list with the stand-in's items; a schedule's detail shows it with its photos and videos. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StarStrokeListActivityTest {

    private static final String SEED = "{\"plans\":[{\"_id\":\"p0\",\"starid\":101,\"action\":\"Rehearsal\",\"xdate\":\"1700000000000\",\"type\":1},"
            + "{\"_id\":\"p1\",\"starid\":101,\"action\":\"Concert in Shanghai\",\"xdate\":\"" + (System.currentTimeMillis() + 5 * 86400000L) + "\",\"type\":1}],"
            + "\"photos\":[{\"_id\":\"f1\",\"starid\":101,\"xcid\":\"p1\",\"img_url\":{\"thumbnail_pic\":\"http://img.backend.example/f1.png\"}}],"
            + "\"plan_videos\":[{\"_id\":\"v1\",\"starid\":101,\"xcid\":\"p1\",\"text\":\"Opening song\"}]}";
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = StandInApp.start(SEED);
        StandInApp.consent();
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void homePageCardOpensTheSchedule() throws Exception {
        StarInfoListItem star = new StarInfoListItem();
        star.setSid(101);
        star.setName("Lin");
        Intent home = new Intent(IdolApplication.getContext(), MainIdolActivity.class).putExtra("starInfoListItem", (Parcelable) star);
        View page = Robolectric.buildActivity(MainIdolActivity.class, home).setup().get().getWindow().getDecorView();
        assertTrue(Await.until(() -> shows(page, "Concert in Shanghai"), 5000));
        assertTrue(((TextView) StandInApp.find(page, R.id.tv_time, null)).getText().toString().startsWith("Next trip: 5天后"));
        StandInApp.find(page, R.id.tv_more, null).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StarStrokeListActivity.class.getName(), intent.getComponent().getClassName());
        StarStrokeListActivity activity = Robolectric.buildActivity(StarStrokeListActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> shows(root, "Concert in Shanghai"), 5000));
    }

    @Test
    public void detail() throws Exception {
        Intent intent = new Intent(IdolApplication.getContext(), StarStrokeDetailActivity.class)
                .putExtra("starid", 101).putExtra("_id", "p1").putExtra("from", 0);
        StarStrokeDetailActivity activity = Robolectric.buildActivity(StarStrokeDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> shows(root, "Concert in Shanghai"), 5000));
        assertTrue(Await.until(() -> shows(root, "Opening song") && shows(root, "All photos (1)"), 5000));
    }
}
