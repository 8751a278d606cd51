/*
 * Covers two actions on the settings screen of a signed-in user. Logout opens an ExitDialog, and
 * confirming it must clear the login state and the user id in UserParamSharedPreference. It must
 * also start MainWelActivity with from set to 10048 and finish the screen. The clear-cache test
 * opens ClearCacheIngDialog and closes it through its close area before its one-second timer. It
 * then checks that no broadcast receiver declared inside ClearCacheIngDialog is still registered.
 */
package com.ixrivex.android.activity.main.setting;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.dialog.ClearCacheIngDialog;
import com.ixrivex.android.activity.main.dialog.ExitDialog;
import com.ixrivex.android.activity.main.register.MainWelActivity;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;


import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J4/J3: the settings screen of a signed-in user; "log out" asks, then resets the user and goes
 * back through MainWelActivity with the logout "from".
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ModifysettingActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandInApp.start("{\"users\":[{\"_id\":\"501\",\"phone\":\"13900000009\",\"nickname\":\"Ann\","
                + "\"password\":\"e14fcd72fc01736928c70c08a0328de5\"}]}");
        StandInApp.signIn("501", "13900000009", "123456");
    }

    @After
    public void tearDown() {
        StandInApp.stop(backend);
    }

    @Test
    public void logoutResetsTheUser() throws Exception {
        ModifysettingActivity screen = Robolectric.buildActivity(ModifysettingActivity.class).setup().get();
        screen.findViewById(R.id.rl_exit).performClick();
        // The click posts work to the paused main looper; settling lets the dialog show before it
        // is looked up.
        Await.settle(200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitDialog);
        dialog.findViewById(R.id.ll_confirm).performClick();
        // Settling runs the reset and the activity start that the confirm click queues, before the
        // preferences and started intents are read.
        Await.settle(200);

        UserParamSharedPreference user = UserParamSharedPreference.getInstance();
        assertEquals(UserParamSharedPreference.NO_LOGIN, user.getUserLoginState(app));
        assertNull(user.getUserId(app));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainWelActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing extra fails this check rather than throwing.
        assertEquals(10048, next.getIntExtra("from", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closingTheClearingDialogByItsCloseAreaUnregistersItsReceiver() throws Exception {
        ModifysettingActivity screen = Robolectric.buildActivity(ModifysettingActivity.class).setup().get();
        screen.findViewById(R.id.rl_clear_cache).performClick();
        // delivers the broadcasts but keeps the clock before the one second that closes the dialog
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ClearCacheIngDialog && dialog.isShowing());
        // Closing through ll_close is the path under test, as opposed to the timer closing the
        // dialog.
        dialog.findViewById(R.id.ll_close).performClick();

        // getEnclosingClass is ClearCacheIngDialog only for receivers declared as inner or
        // anonymous classes inside it, so any such receiver still registered fails the test.
        for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
            assertNotEquals(ClearCacheIngDialog.class, registered.broadcastReceiver.getClass().getEnclosingClass());
        }
    }
}
