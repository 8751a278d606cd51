package com.ixrivex.android.groupguide.ui;

import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.util.view.togglebutton.ToggleButton;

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

/**
 * J4: do-not-disturb. The stand-in's setting shows (on, 23:00 to 07:00) and switching it off is
 * saved there; switched on after the fetch failed, it saves the default range.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NoDisturbModelActivityTest {

    private Backend backend;

    /**
     * The seed pairs the user with a no_disturb row with status 1 and the 23:00 to 07:00 range,
     * which the screen shows as start and end joined by a full-width tilde.
     */
    private static final String SEED = "{\"users\":[{\"_id\":\"501\",\"phone\":\"13900000009\",\"nickname\":\"Ann\","
            + "\"password\":\"e14fcd72fc01736928c70c08a0328de5\"}],"
            + "\"no_disturb\":[{\"userid\":\"501\",\"status\":1,\"start_time\":\"23:00\",\"end_time\":\"07:00\"}]}";

    @Before
    public void setUp() throws Exception {
        backend = StandInApp.start(SEED);
        StandInApp.signIn("501", "13900000009", "123456");
    }

    @After
    public void tearDown() {
        StandInApp.stop(backend);
    }

    @Test
    public void settingShowsAndSwitchingOffIsSaved() throws Exception {
        NoDisturbModelActivity screen = Robolectric.buildActivity(NoDisturbModelActivity.class).setup().get();
        TextView range = (TextView) screen.findViewById(R.id.no_distrub_model_time02);
        ToggleButton toggle = (ToggleButton) screen.findViewById(R.id.no_distrub_model_notify);
        assertTrue(Await.until(() -> "23:00～07:00".contentEquals(range.getText()), 5000));
        assertTrue(toggle.getToggleOn());

        toggle.toggleOff();
        // Switching off must write status 0 to the stored row; status is read as a string, so the
        // comparison is against "0".
        assertTrue(Await.until(() -> "0".equals(backend.store.find("no_disturb", "userid", "501").get("status").getAsString()), 5000));
    }

    @Test
    public void switchingOnAfterTheFetchFailedSavesTheDefaultRange() throws Exception {
        // no server while the screen fetches the setting: the fetch fails
        StandInApp.stop(backend);
        NoDisturbModelActivity screen = Robolectric.buildActivity(NoDisturbModelActivity.class).setup().get();
        TextView range = (TextView) screen.findViewById(R.id.no_distrub_model_time02);
        ToggleButton toggle = (ToggleButton) screen.findViewById(R.id.no_distrub_model_notify);
        Await.settle(1000);
        // The restart reassigns the field, so tearDown stops this new instance rather than the one
        // already stopped, and the user signs in again against it.
        backend = StandInApp.start(SEED);
        StandInApp.signIn("501", "13900000009", "123456");

        toggle.toggleOn();
        // The 23:00 to 07:00 setting was never fetched, so the text and the saved start and end
        // are expected to be 00:00 and 06:00, the range the screen uses by default.
        assertTrue(Await.until(() -> "00:00～06:00".contentEquals(range.getText()), 5000));
        assertEquals("00:00", backend.store.find("no_disturb", "userid", "501").get("start_time").getAsString());
        assertEquals("06:00", backend.store.find("no_disturb", "userid", "501").get("end_time").getAsString());
    }
}
