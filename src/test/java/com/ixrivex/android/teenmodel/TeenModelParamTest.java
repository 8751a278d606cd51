/*
 * Seeds the backend's teen_modes with one row for this device's unique id, then checks how
 * TeenModelParam.initTeenModelMessage copies it to the phone. Status 1 stores the password, limit
 * window and period and calls the tip callback. Status 3 clears a teen mode that was already on
 * locally.
 */
package com.ixrivex.android.teenmodel;

import android.app.Application;

import com.ixrivex.android.Await;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.util.IdolUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.atomic.AtomicBoolean;


import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J35: teen mode as the stand-in's api_teenagers_mode.php get_mode_info sets it for this device:
 * on (with the guardian's password and limits, and the tip while the limit applies), and reset by
 * the guardian (status 3), which clears it on the phone.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TeenModelParamTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final TeenModelParam teen = TeenModelParam.getInstance();
    private Backend backend;

    private void start(String state) throws Exception {
        // state is spliced in as raw JSON members after unique_id, so it must be well-formed
        // members with no leading or trailing comma.
        backend = StandInApp.start("{\"teen_modes\":[{\"unique_id\":\"" + IdolUtil.getUniqueId() + "\"," + state + "}]}");
    }

    @After
    public void tearDown() {
        StandInApp.stop(backend);
    }

    @Test
    public void guardianModeTurnsTeenModeOnWithItsLimits() throws Exception {
        start("\"status\":1,\"password\":\"2468\",\"period\":3,\"limit_time\":\"00:00-23:59\"");
        // Records whether the tip callback ran; it is polled last, for up to 1 s, after the stored
        // values are checked.
        AtomicBoolean tip = new AtomicBoolean();
        teen.initTeenModelMessage(app, () -> tip.set(true));
        assertTrue(Await.until(() -> teen.getTeenModelStatus(app), 5000));
        assertEquals("2468", teen.getTurnOnPassword(app));
        assertEquals("00:00-23:59", teen.getTeenModelLimitTime(app));
        assertEquals(3, teen.getTeenModelShowTimePeriod(app));
        assertTrue(Await.until(tip::get, 1000));
    }

    @Test
    public void resetByTheGuardianClearsTeenMode() throws Exception {
        // Teen mode is first turned on locally with a password, so the reset has something to
        // clear; the period and limit in the seeded row go unchecked.
        teen.setTeenModelUserStatus(app, true);
        teen.setTurnOnPassword(app, "2468");
        start("\"status\":3,\"period\":7,\"limit_time\":\"22:00-06:00\"");
        teen.initTeenModelMessage(app, null);
        assertTrue(Await.until(() -> !teen.getTeenModelStatus(app), 5000));
        assertNull(teen.getTurnOnPassword(app));
        assertFalse(teen.getTeenModelStatus(app));
    }
}
