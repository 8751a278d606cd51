/*
 * Drives ExchangeActivity against a Backend seeded per test with one user and one redeem code,
 * then reads the backend's store to see whether the code was spent. Each test gets start() (seed,
 * then sign in) and stop(), so every method talks to its own backend through fresh REST singletons
 * and connections. In PAUSED looper mode the main looper runs only when a test idles it, so the
 * request threads' answers reach the screen only inside the Await waits.
 */
package com.ixrivex.android.activity.card;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.guardian.IdolGuardianMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Backend;
import standin.backend.ops.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J25: a redeem code is checked by the stand-in; a wrong one shows its error and uses nothing; the
 * patch card a right one names is counted on the guardian calendar.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ExchangeCodeTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // User 7's password is stored as MD5("pw"), the form signIn expects; GLOW-1 credits num 1
        // of patch_card_num.
        backend = StandInApp.start("{\"users\":[{\"_id\":\"7\",\"username\":\"fan\",\"password\":\"" + Users.md5("pw") + "\"}],"
                + "\"redeem_codes\":[{\"code\":\"GLOW-1\",\"text\":\"1 patch card\",\"card\":\"patch_card_num\",\"num\":1}]}");
        // Must follow start(), because the login requests go through the system proxy that start()
        // installs.
        StandInApp.signIn("7", "fan", "pw");
    }

    @After
    public void stop() {
        // Also drops pooled connections and the static image manager, which would otherwise
        // outlive this test's backend.
        StandInApp.stop(backend);
    }

    @Test
    public void wrongCodeShowsTheErrorRightCodeIsUsedUp() throws Exception {
        Activity exchange = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        ((EditText) exchange.findViewById(R.id.edt_code)).setText("NOPE");
        exchange.findViewById(R.id.tv_done).performClick();
        // Await.until scales 5000 by SLACK, so by default the wait lasts up to 15000 ms; the toast
        // text must match exactly.
        assertTrue(Await.until(() -> "Wrong redeem code".equals(ShadowToast.getTextOfLatestToast()), 5000));

        ((EditText) exchange.findViewById(R.id.edt_code)).setText("GLOW-1");
        exchange.findViewById(R.id.tv_done).performClick();
        // used_by appears only once the backend accepts a code; this one wait covers the request
        // thread and its answer.
        assertTrue(Await.until(() -> backend.store.find("redeem_codes", "code", "GLOW-1").has("used_by"), 5000));
        assertEquals("7", backend.store.find("redeem_codes", "code", "GLOW-1").get("used_by").getAsString());

        // The count label should read "1", the num the seed gives GLOW-1; the null check lets
        // polling run before the label exists.
        IdolGuardianMain guardian = Robolectric.buildActivity(IdolGuardianMain.class, new Intent().putExtra("starid", 1001)).setup().get();
        assertTrue(Await.until(() -> guardian.findViewById(R.id.tv_resign_card_num) != null
                && "1".contentEquals(((TextView) guardian.findViewById(R.id.tv_resign_card_num)).getText()), 5000));
    }

    @Test
    public void aCodeAnsweredAfterThePageIsLeftShowsNoDialog() throws Exception {
        // The controller is kept so the test can drive the page's lifecycle after the click.
        ActivityController<ExchangeActivity> page = Robolectric.buildActivity(ExchangeActivity.class).setup();
        ((EditText) page.get().findViewById(R.id.edt_code)).setText("GLOW-1");
        page.get().findViewById(R.id.tv_done).performClick();
        // The page is finished and destroyed before the backend answers, so the answer arrives for
        // a page that is gone.
        page.get().finish();
        page.pause().stop().destroy();
        // The request still completes at the backend after the page is destroyed.
        assertTrue(Await.until(() -> backend.store.find("redeem_codes", "code", "GLOW-1").has("used_by"), 5000));
        // settle does not scale by SLACK: it idles the main looper for about 500 ms so that late
        // callbacks run before the check.
        Await.settle(500);
        // A null latest dialog means no dialog was created at any point in this test.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
