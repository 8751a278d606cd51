package com.ixrivex.android.live.idol;

import android.content.Intent;

import com.ixrivex.android.Await;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;

import static org.junit.Assert.assertTrue;

/** J18: the anchor's own live, opened with the idolLive parcel JumpUtil gives its author, switches its features at the stand-in up to the streaming stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IdolLiveActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandInApp.start("{\"users\":[" + StandInApp.USER + "],\"lives\":[{\"_id\":\"l9\",\"title\":\"My live\",\"live_status\":5,"
                + "\"author\":{\"_id\":\"10001\"}}]}");
        StandInApp.consent();
        StandInApp.signIn("10001", "fan01", "123456");
    }

    @After
    public void tearDown() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void theAnchorsRoomOpensAndSwitchesItsFeaturesAtTheStandIn() throws Exception {
        IdolLive live = new IdolLive();
        live.set_id("l9");
        live.setTitle("My live");
        UserInfo author = new UserInfo();
        author.set_id("10001");
        live.setAuthor(author);
        // The cast selects the Parcelable overload of putExtra. The room is only set up, and its
        // controller is not kept.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdolLiveActivity.class).putExtra("idolLive", (android.os.Parcelable) live);
        Robolectric.buildActivity(IdolLiveActivity.class, intent).setup();
        assertTrue(Await.until(() -> backend.store.find("lives", "_id", "l9").has("close_image"), 5000));
    }
}
