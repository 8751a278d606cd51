/*
 * Starts a local Backend seeded with one user holding 42 diamonds and one diamond pack. It signs
 * that user in and records consent, then opens MainWalletDetail and waits for the diamond count to
 * read 42. stop shuts the backend down after each test.
 */
package com.ixrivex.android.activity.main.wallet;

import android.app.Activity;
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
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;
import standin.backend.ops.Users;

import static org.junit.Assert.assertTrue;

/** J27: the wallet shows the user's diamonds as the stand-in holds them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WalletDetailTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // The stored password is Users.md5 of "pw", the same plain password signIn passes below,
        // so the sign-in matches the seeded record.
        backend = StandInApp.start("{\"users\":[{\"_id\":\"7\",\"username\":\"fan\",\"password\":\"" + Users.md5("pw") + "\",\"diamond\":42}],"
                + "\"diamond_packs\":[{\"_id\":\"d60\",\"pay_num\":6,\"now_price\":\"6\",\"original_price\":\"6\",\"diamond_num\":\"60\"}]}");
        StandInApp.signIn("7", "fan", "pw");
        StandInApp.consent();
    }

    @After
    public void stop() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void walletShowsTheDiamondsHeld() throws Exception {
        Activity wallet = Robolectric.buildActivity(MainWalletDetail.class).setup().get();
        TextView diamonds = wallet.findViewById(R.id.tv_idol_diamond_num);
        // Loads finish asynchronously under the paused looper, so the text is polled for up to
        // 5000 ms; "42" is the seeded diamond value as text.
        assertTrue(Await.until(() -> "42".equals(diamonds.getText().toString()), 5000));
    }
}
