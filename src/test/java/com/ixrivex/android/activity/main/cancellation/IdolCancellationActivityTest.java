/*
 * Walks two account-cancellation paths against a backend seeded with one signed-in user and an SMS
 * code for that user's phone. start(vip) does the seeding, and each test calls it first instead of
 * using a @Before method, because the VIP flag differs. The VIP test follows the started activity;
 * the other fills the phone and code fields, submits, and checks both the done layout and the
 * store.
 */
package com.ixrivex.android.activity.main.cancellation;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.setting.AccountDeleteActivity;
import com.ixrivex.android.activity.main.setting.DeleteCheckActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;


import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J4: cancelling an account. The stand-in's check stops a VIP account (the check screen opens with
 * its reasons); with the SMS code sent to the phone, the cancellation removes the user there and
 * the done page shows.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IdolCancellationActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;

    /**
     * One user, 501, with is_vip set from the argument, and an SMS code tied to the same phone
     * number.
     */
    private void start(int vip) throws Exception {
        backend = StandInApp.start("{\"users\":[{\"_id\":\"501\",\"phone\":\"13900000009\",\"nickname\":\"Ann\",\"is_vip\":" + vip
                + ",\"password\":\"e14fcd72fc01736928c70c08a0328de5\"}],"
                + "\"sms_codes\":[{\"phone\":\"13900000009\",\"code\":\"424242\"}]}");
        // Signs in as 501 so both screens act for that user.
        StandInApp.signIn("501", "13900000009", "123456");
    }

    @After
    public void tearDown() {
        StandInApp.stop(backend);
    }

    @Test
    public void aVipAccountIsStoppedByTheCheck() throws Exception {
        start(1);
        Activity screen = Robolectric.buildActivity(AccountDeleteActivity.class).setup().get();
        screen.findViewById(R.id.tv_next).performClick();
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with getNextStartedActivity.
        assertTrue(Await.until(() -> shadowOf(app).peekNextStartedActivity() != null, 5000));
        assertEquals(DeleteCheckActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSmsCodeCancelsTheAccount() throws Exception {
        start(0);
        Activity screen = Robolectric.buildActivity(IdolCancellationActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.edt_phone_num)).setText("13900000009");
        ((TextView) screen.findViewById(R.id.edt_sms_num)).setText("424242");
        // The test taps iv_read_state_off before the submit button, in that order.
        screen.findViewById(R.id.iv_read_state_off).performClick();
        screen.findViewById(R.id.rl_cancellation_on).performClick();
        assertTrue(Await.until(() -> screen.findViewById(R.id.fl_cancellation_done).getVisibility() == View.VISIBLE, 5000));
        // A successful cancellation removes user 501 from the store.
        assertNull(backend.store.find("users", "_id", "501"));
    }
}
