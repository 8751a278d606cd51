/*
 * Drives the two-screen password reset against a seeded backend. The verify screen takes a phone
 * number and SMS code, and its Next button must start the final screen. That screen is then built
 * from the same Intent, so any extras it carries reach it. The test types the new password twice
 * and polls the backend's user record until the stored password equals Users.md5 of the new one.
 * setUp seeds the backend before each test and tearDown stops it, so every test starts from the
 * same data.
 */
package com.ixrivex.android.activity.main.register;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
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
import standin.backend.ops.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J3: the forgotten password. The SMS code sent to the phone gets a reset token from the stand-in,
 * and the next screen sets the new password there.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IdolResetPasswordActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Seeds one user and one SMS code for the same phone number; the phone and code typed
        // below are exactly these seeded values.
        backend = StandInApp.start("{\"users\":[{\"_id\":\"501\",\"phone\":\"13900000009\",\"nickname\":\"Ann\","
                + "\"password\":\"e14fcd72fc01736928c70c08a0328de5\"}],"
                + "\"sms_codes\":[{\"phone\":\"13900000009\",\"code\":\"424242\"}]}");
    }

    @After
    public void tearDown() {
        StandInApp.stop(backend);
    }

    @Test
    public void smsCodeAndNewPasswordResetIt() throws Exception {
        Activity verify = Robolectric.buildActivity(IdolResetPasswordActivity.class).setup().get();
        ((TextView) verify.findViewById(R.id.edt_phone_num)).setText("13900000009");
        ((TextView) verify.findViewById(R.id.edt_sms_code)).setText("424242");
        verify.findViewById(R.id.tv_next).performClick();
        // The click finishes asynchronously, so the test polls up to 5000 ms for a started
        // activity; peek leaves the Intent queued so the next line can take it.
        assertTrue(Await.until(() -> shadowOf(app).peekNextStartedActivity() != null, 5000));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(IdolResetPasswordFinalActivity.class.getName(), next.getComponent().getClassName());

        // Building from the captured Intent hands the final screen whatever extras the verify
        // screen put in it.
        Activity reset = Robolectric.buildActivity(IdolResetPasswordFinalActivity.class, next).setup().get();
        ((TextView) reset.findViewById(R.id.edt_new_psw)).setText("s3cret9");
        ((TextView) reset.findViewById(R.id.edt_confirm_psw)).setText("s3cret9");
        reset.findViewById(R.id.tv_next).performClick();
        // The plain password is hashed with Users.md5 so it can be compared with the stored form;
        // polling covers the network round trip of the save.
        assertTrue(Await.until(() -> Users.md5("s3cret9").equals(backend.store.find("users", "_id", "501").get("password").getAsString()), 5000));
    }
}
