package com.ixrivex.android.activity.guide;

import android.content.Intent;
import android.view.View;

import com.ixrivex.android.Await;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.follow.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;

import static com.ixrivex.android.activity.main.pageidol.MainIdolActivityTest.shows;
import static org.junit.Assert.assertTrue;

/** J5: "my stars" (from the Me tab) lists the signed-in user's follows as the stand-in keeps them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyFollowIdolActivityTest {

    private static final String SEED = "{\"users\":[{\"_id\":\"17\",\"username\":\"ann\",\"password\":\"h\"}],"
            + "\"stars\":[{\"sid\":101,\"name\":\"Lin\",\"platform\":\"idolstar\"},{\"sid\":102,\"name\":\"Zhou\",\"platform\":\"idolstar\"}],"
            + "\"follows\":[{\"userid\":\"17\",\"starid\":\"102\",\"platform\":\"idolstar\",\"add_time\":\"1700000000\"}]}";
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.startWithJson(SEED).useAsSystemProxy();
        SignIn.consent();
    }

    @After
    public void stop() throws Exception {
        backend.stop();
        SignIn.dropConnections();
    }

    @Test
    public void listsTheUsersFollows() throws Exception {
        SignIn.as("ann", "h", "17");
        MyFollowIdolActivity activity = Robolectric.buildActivity(MyFollowIdolActivity.class,
                new Intent(IdolApplication.getContext(), MyFollowIdolActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Await.until(() -> shows(root, "Zhou"), 5000));
    }
}
