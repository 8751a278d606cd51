/*
 * Drives IdolPlayerActivity through playback, a failing source and casting, each with an empty
 * seeded Backend. setUp builds MyUpnpService and registers its binder with the shadow application,
 * so the activities' bindService connects to it. It also keeps the binder in upnp, so the casting
 * test can query the chosen device itself. episode builds the launching intent used by all three
 * tests. The casting test hands the player's chooser intent to DlnaActivity and moves the player
 * through its lifecycle with one ActivityController.
 */
package com.ixrivex.android.activity.main.player;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.service.MyUpnpService;
import com.ixrivex.android.application.IdolApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.teleal.cling.android.AndroidUpnpService;
import org.teleal.cling.model.meta.Device;
import org.teleal.cling.support.model.PositionInfo;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J17: the player opened the way JumpUtil.jumpToIdolPlayerActivity opens it. An episode the
 * stand-in serves plays (its first picture brings the controls and takes the loading note away, the time
 * moves, pause stops it); a source that can't be opened shows the retry error. Its cast button lists
 * Stand-in TV, and choosing it casts the episode there: the TV plays it from the start.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IdolPlayerActivityTest {

    /**
     * The tests expect this clip to run 180000 ms. That shows as "03:00" on the player and
     * "0:03:00" in the device's answer.
     */
    private static final String EPISODE = "http://video.backend.example/clip.mp4";

    private Backend backend;
    private AndroidUpnpService upnp;

    @Before
    public void setUp() throws Exception {
        backend = StandInApp.start("{}");
        StandInApp.consent();
        // its bindService otherwise hands onServiceConnected a null ComponentName and binder
        Application app = RuntimeEnvironment.getApplication();
        // The service is created and bound by calling onBind directly. The binder is then used
        // both as the AndroidUpnpService for polling and as the service handed to bindService.
        IBinder binder = Robolectric.buildService(MyUpnpService.class).create().get().onBind(new Intent());
        upnp = (AndroidUpnpService) binder;
        // This registration happens before any test builds an activity, so the first bind already
        // gets it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MyUpnpService.class), binder);
    }

    @After
    public void tearDown() throws Exception {
        StandInApp.stop(backend);
    }

    private static Intent episode(String url) {
        // videoName "Clip" is what the error test later expects in tv_filename.
        return new Intent(RuntimeEnvironment.getApplication(), IdolPlayerActivity.class)
                .putExtra("videoUrl", url).putExtra("videoName", "Clip").putExtra("showAdPre", false);
    }

    @Test
    public void anEpisodePlaysItsTimeMovesAndPauseStopsIt() throws Exception {
        IdolPlayerActivity activity = Robolectric.buildActivity(IdolPlayerActivity.class, episode(EPISODE)).setup().get();
        PlayerView player = (PlayerView) activity.findViewById(R.id.player_view);
        // With the looper paused, playback starts after setup returns, so the test polls for it.
        assertTrue(Await.until(player::isPlaying, 5000));
        assertEquals(180000, player.getDuration());
        // its first picture up (once the start's seek has buffered), the player shows the controls and hides "Loading video..."
        assertTrue(Await.until(() -> activity.findViewById(R.id.rl_seekbar).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.video_loading).getVisibility() == View.GONE, 5000));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ibt_dlna).getVisibility());
        TextView time = (TextView) activity.findViewById(R.id.time_current);
        String shown = time.getText().toString();
        // The mm:ss text compares correctly as a string because both parts are zero-padded; for
        // example, "00:02" sorts after "00:01".
        assertTrue(Await.until(() -> time.getText().toString().compareTo(shown) > 0, 5000));
        assertEquals("03:00", ((TextView) activity.findViewById(R.id.time_total)).getText().toString());
        activity.findViewById(R.id.media_pause).performClick();
        // The pause is checked at once, without waiting. The position must then hold still across
        // the 500 ms settle.
        assertFalse(player.isPlaying());
        long paused = player.getCurrentPosition();
        Await.settle(500);
        assertEquals(paused, player.getCurrentPosition());
    }

    @Test
    public void aSourceThatCantBeOpenedShowsTheRetryError() throws Exception {
        IdolPlayerActivity activity = Robolectric.buildActivity(IdolPlayerActivity.class,
                episode("http://files.backend.example/uploads/clip.mp4")).setup().get();
        View error = activity.findViewById(R.id.rl_error);
        assertTrue(Await.until(() -> error.getVisibility() == View.VISIBLE, 5000));
        // Only the prefix is checked, so any text after the retry message does not matter.
        assertTrue(((TextView) activity.findViewById(R.id.tv_error)).getText().toString().startsWith("Playback failed, tap to retry"));
        assertEquals("Clip", ((TextView) activity.findViewById(R.id.tv_filename)).getText().toString());
    }

    @Test
    public void castingPlaysTheEpisodeOnStandInTv() throws Exception {
        // The controller is kept so the player can be paused, stopped and later restarted around
        // the chooser.
        ActivityController<IdolPlayerActivity> screen = Robolectric.buildActivity(IdolPlayerActivity.class, episode(EPISODE)).setup();
        IdolPlayerActivity activity = screen.get();
        View cast = activity.findViewById(R.id.ibt_dlna);
        assertTrue(Await.until(() -> cast.getVisibility() == View.VISIBLE, 5000));
        cast.performClick();
        // The cast button starts the chooser. The test takes its intent, which must carry the
        // episode url, and builds DlnaActivity from it.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EPISODE, chooser.getStringExtra("url"));
        // The player leaves the foreground before the chooser is built, as it would on a device.
        screen.pause().stop();
        DlnaActivity dlna = Robolectric.buildActivity(DlnaActivity.class, chooser).setup().get();
        ListView devices = (ListView) dlna.findViewById(R.id.lv_device);
        // Exactly one device is expected, and the result panel must be showing once it is listed.
        assertTrue(Await.until(() -> devices.getAdapter().getCount() == 1, 5000));
        assertEquals(View.VISIBLE, dlna.findViewById(R.id.ll_result).getVisibility());
        View row = devices.getAdapter().getView(0, null, devices);
        assertEquals("Stand-in TV", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.findViewById(R.id.rl_root).performClick();
        // Picking the device closes the chooser. Restarting the player must then show the casting
        // panel with the device's name.
        assertTrue(dlna.isFinishing());
        screen.restart().resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_dlna_state).getVisibility());
        assertEquals("Stand-in TV", ((TextView) activity.findViewById(R.id.tv_device_name)).getText().toString());
        // the TV plays the episode (its 3 minutes) from the start, as its answer to the player's poll says
        Device tv = IdolApplication.getInstance().getDeviceDisplay().getDevice();
        PositionInfo[] heard = new PositionInfo[1];
        // The 2000 ms settle lets the TV play for at least a second before the poll.
        Await.settle(2000);
        DlnaUtil.GetPositionInfo(upnp, tv, info -> heard[0] = info);
        assertTrue(Await.until(() -> heard[0] != null, 5000));
        assertEquals("0:03:00", heard[0].getTrackDuration());
        // H:MM:SS strings are compared as text here. A position from 0:00:01 up to, but not
        // including, 0:01:00 means the TV began near the start.
        assertTrue(heard[0].getRelTime().compareTo("0:00:01") >= 0 && heard[0].getRelTime().compareTo("0:01:00") < 0);
    }
}
