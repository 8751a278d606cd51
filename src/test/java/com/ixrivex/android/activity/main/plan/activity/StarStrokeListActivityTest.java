package com.ixrivex.android.activity.main.plan.activity;

import android.content.Intent;
import android.view.View;

import com.ixrivex.android.Await;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.plandetail.v2.StarStrokeDetailActivity;
import com.ixrivex.android.application.IdolApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;

import static com.ixrivex.android.StandInApp.shows;
import static org.junit.Assert.assertTrue;

/** J9: a star's schedule list (JumpUtil.jump2StarStrokeList) shows the stand-in's schedule items. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StarStrokeListActivityTest {

    private static final String SEED = "{\"plans\":[{\"_id\":\"p1\",\"starid\":101,\"action\":\"Concert in Shanghai\",\"xdate\":\"1700000000000\",\"type\":1}]}";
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
    public void listsTheSchedule() throws Exception {
        Intent intent = new Intent(IdolApplication.getContext(), StarStrokeListActivity.class)
                .putExtra("starId", 101).putExtra("starName", "Lin").putExtra("from", 0);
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
    }
}
