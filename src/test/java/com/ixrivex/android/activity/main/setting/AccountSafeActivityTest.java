/*
 * Exercises QQ binding on the account security screen against a seeded backend with two users,
 * with 501 signed in. The first test clicks the bind label and waits for it to change. It then
 * checks the state text and the open_accounts record tying the QQ account to 501, unbinds through
 * the confirm dialog and checks that the record is gone. The second test stores that QQ account
 * for 502 beforehand and expects a failure dialog, an unchanged state text and a record still
 * owned by 502. setUp gives each test a fresh backend, so the second test's record does not leak
 * into the first.
 */
package com.ixrivex.android.activity.main.setting;

import android.widget.TextView;

import com.google.gson.JsonParser;
import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Backend;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J4: Account and security binds the QQ account that the sign-in stand-in hands over to the
 * signed-in user at the stand-in and unbinds it; an account another user signed in with is refused.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountSafeActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // User 502 has no phone or password; it exists only to own the QQ account in the refusal
        // test.
        backend = StandInApp.start("{\"users\":[{\"_id\":\"501\",\"phone\":\"13900000009\",\"nickname\":\"Ann\","
                + "\"password\":\"e14fcd72fc01736928c70c08a0328de5\"},{\"_id\":\"502\",\"nickname\":\"qq502\"}]}");
        StandInApp.signIn("501", "13900000009", "123456");
    }

    @After
    public void tearDown() {
        StandInApp.stop(backend);
    }

    @Test
    public void qqIsBoundAtTheStandInThenUnbound() throws Exception {
        AccountSafeActivity screen = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        TextView bind = (TextView) screen.findViewById(R.id.tv_bind_qq);
        bind.performClick();
        // The label text changes once the bind call returns, so polling it is how the test knows
        // the round trip is done before reading the backend.
        assertTrue(Await.until(() -> "解绑".contentEquals(bind.getText()), 5000));
        assertEquals("Bound", ((TextView) screen.findViewById(R.id.tv_qq_bindstate)).getText().toString());
        assertEquals("501", Store.text(backend.store.find("open_accounts", "account", "qq-standin-user"), "userid"));

        bind.performClick();
        // A short settle lets the confirm dialog appear before getLatestDialog is read; without it
        // the lookup could find no dialog or an older one.
        Await.settle(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(Await.until(() -> "绑定".contentEquals(bind.getText()), 5000));
        assertNull(backend.store.find("open_accounts", "account", "qq-standin-user"));
    }

    @Test
    public void aQqAccountAnotherUserSignedInWithIsRefused() throws Exception {
        // This record makes the QQ account belong to user 502 before the screen opens, so binding
        // it to 501 must fail.
        backend.store.add("open_accounts", JsonParser.parseString(
                "{\"action\":\"login_qq\",\"account\":\"qq-standin-user\",\"userid\":\"502\"}").getAsJsonObject());
        AccountSafeActivity screen = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        screen.findViewById(R.id.tv_bind_qq).performClick();
        // The null check comes first because no dialog exists while the bind call is still
        // running.
        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() != null && StandInApp.shows(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "绑定失败，此账号已被绑定。"), 5000));
        assertEquals("Not bound", ((TextView) screen.findViewById(R.id.tv_qq_bindstate)).getText().toString());
        assertEquals("502", Store.text(backend.store.find("open_accounts", "account", "qq-standin-user"), "userid"));
    }
}
