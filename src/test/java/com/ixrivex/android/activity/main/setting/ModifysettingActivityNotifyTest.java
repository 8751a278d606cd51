/*
 * Opens the notification settings screen for a signed-in user and waits for three results loaded
 * from the backend. The first is the comment push flag saved as off in
 * IdolswitchParamSharedPreference, the second the subscribed star's name in the star row, and the
 * third the followed star list cached in UserFollowParamSharedPreference. The test then turns the
 * new-fans toggle off and polls first the backend for a type 2 switch record with close 1, then
 * the local flag. The comment flag must stay off. Finally the screen is finished and reopened, and
 * the star row must show the name without any wait.
 */
package com.ixrivex.android.activity.main.setting;

import android.app.Application;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.util.view.togglebutton.ToggleButton;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J4: the notification settings of a signed-in user: the push switches, the subscribed stars and
 * the followed stars to pick from come from the stand-in, and flipping a switch is saved there;
 * reopened, the screen names the subscribed star again.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ModifysettingActivityNotifyTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // User 501 is subscribed to star 101 and follows star 102, so the names Lumi and Kai tell
        // the subscribed list apart from the followed list.
        backend = StandInApp.start("{\"users\":[{\"_id\":\"501\",\"phone\":\"13900000009\",\"nickname\":\"Ann\","
                + "\"password\":\"e14fcd72fc01736928c70c08a0328de5\"}],"
                + "\"message_switches\":[{\"userid\":\"501\",\"type\":1,\"close\":1}],"
                + "\"subscriptions\":[{\"userid\":\"501\",\"stars\":\"101\"}],"
                + "\"follows\":[{\"userid\":\"501\",\"starid\":\"102\"}],"
                + "\"stars\":[{\"sid\":101,\"name\":\"Lumi\"},{\"sid\":102,\"name\":\"Kai\"}]}");
        StandInApp.signIn("501", "13900000009", "123456");
    }

    @After
    public void tearDown() {
        StandInApp.stop(backend);
    }

    @Test
    public void switchesAndStarsComeFromTheStandInAndAFlipIsSaved() throws Exception {
        ModifysettingActivityNotify screen = Robolectric.buildActivity(ModifysettingActivityNotify.class).setup().get();
        IdolswitchParamSharedPreference switches = IdolswitchParamSharedPreference.getInstance();
        // Waiting for the comment flag to read false shows that the switch list fetched from the
        // backend has reached local preferences.
        assertTrue(Await.until(() -> !switches.getCommentSwitchState(app), 5000));
        TextView stars = (TextView) screen.findViewById(R.id.tv_notify_idol_name);
        assertTrue(Await.until(() -> "Lumi".contentEquals(stars.getText()), 5000));
        // The followed stars the user may pick from.
        assertTrue(Await.until(() -> UserFollowParamSharedPreference.getInstance().getUserFollowWithWeibo(app) != null
                && "Kai".equals(UserFollowParamSharedPreference.getInstance().getUserFollowWithWeibo(app).get(0).getName()), 5000));

        ((ToggleButton) screen.findViewById(R.id.bt_switch_new_fans)).toggleOff();
        // The stream accepts any record of type 2 with close 1, so both a newly added record and
        // an updated one pass.
        assertTrue(Await.until(() -> backend.store.collection("message_switches").stream()
                .anyMatch(s -> "2".equals(s.get("type").getAsString()) && s.get("close").getAsInt() == 1), 5000));
        // The local new-fans flag must follow within 2000 ms.
        assertTrue(Await.until(() -> !switches.getNewFansSwitchState(app), 2000));
        // Flipping one switch must leave the other switch as it was loaded.
        assertFalse(switches.getCommentSwitchState(app));

        // reopened (the list kept, not asked for again), the star row still names the star
        screen.finish();
        ModifysettingActivityNotify again = Robolectric.buildActivity(ModifysettingActivityNotify.class).setup().get();
        // Read once without polling: the reopened screen has to fill the row from data kept since
        // the first visit.
        assertEquals("Lumi", ((TextView) again.findViewById(R.id.tv_notify_idol_name)).getText().toString());
    }
}
