package com.ixrivex.android.activity.main.player;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.service.MyUpnpService;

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

/**
 * J17: the player opened the way JumpUtil.jumpToIdolPlayerActivity opens it, on a URL of the
 * stand-in. The ijkplayer stand-in has no decoder, so the player shows its retry error; the cast
 * screen binds the UPnP service and, the Cling stand-in finding no renderer, shows its empty view.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IdolPlayerActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandInApp.start("{}");
        StandInApp.consent();
        // its bindService otherwise hands onServiceConnected a null ComponentName and binder
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MyUpnpService.class),
                Robolectric.buildService(MyUpnpService.class).create().get().onBind(new Intent()));
    }

    @After
    public void tearDown() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void undecodableStreamShowsTheRetryError() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdolPlayerActivity.class)
                .putExtra("videoUrl", "http://files.backend.example/uploads/clip.mp4").putExtra("videoName", "Clip")
                .putExtra("showAdPre", false);
        IdolPlayerActivity activity = Robolectric.buildActivity(IdolPlayerActivity.class, intent).setup().get();
        View error = activity.findViewById(R.id.rl_error);
        assertTrue(Await.until(() -> error.getVisibility() == View.VISIBLE, 5000));
        assertTrue(((TextView) activity.findViewById(R.id.tv_error)).getText().toString().startsWith("Playback failed, tap to retry"));
        assertEquals("Clip", ((TextView) activity.findViewById(R.id.tv_filename)).getText().toString());
    }

    @Test
    public void castSearchFindsNoRenderer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DlnaActivity.class).putExtra("url", "http://files.backend.example/uploads/clip.mp4");
        DlnaActivity activity = Robolectric.buildActivity(DlnaActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_searching).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_searching).getVisibility());
    }
}
