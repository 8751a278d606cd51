package com.ixrivex.android.publish;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J12: a text post to a star's feed, as the star's page opens the publish screen: IdolPublishMainService
 * sends it, the stand-in holds it, and the screen says it was published.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IdolPublishMainActivityTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = StandInApp.start("{\"users\":[" + StandInApp.USER + "]}");
        StandInApp.consent();
        StandInApp.signIn("10001", "fan01", "123456");
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void textPostReachesTheStarFeed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, IdolPublishMainActivity.class);
        open.putExtra("from", 1007);
        open.putExtra("enterstarid", 7);
        IdolPublishMainActivity screen = Robolectric.buildActivity(IdolPublishMainActivity.class, open).setup().get();
        ((EditText) screen.findViewById(R.id.edt_publish_content)).setText("Good luck tonight");
        screen.findViewById(R.id.ll_actionbar_publish).performClick();

        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildService(IdolPublishMainService.class, service).create().startCommand(0, 1);
        assertTrue(Await.until(() -> backend.store.find("star_feeds", "content", "Good luck tonight") != null, 10000));
        assertEquals("7", backend.store.find("star_feeds", "content", "Good luck tonight").get("star_id").getAsString());
        TextView progress = (TextView) screen.findViewById(R.id.tv_progressbar);
        assertTrue(Await.until(() -> app.getString(R.string.idol_feed_publish_done).equals(progress.getText().toString()), 5000));
    }
}
