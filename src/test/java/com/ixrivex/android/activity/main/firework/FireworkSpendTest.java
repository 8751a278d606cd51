/*
 * Checks that sending a firework from FireWorkMainpage takes its price from the user's diamonds.
 * The Backend gives user 7 50 diamonds and holds one firework price of 10. Each test opens the
 * page with star 1001 as a Parcelable extra, waits for the balance to read 50, types a message and
 * taps publish. The first test expects 40 and a stored firework carrying the text. The second test
 * taps twice before any answer and expects a single stored firework and a single charge.
 */
package com.ixrivex.android.activity.main.firework;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.apis.bean.StarInfoListItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;
import standin.backend.ops.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J25: sending a firework spends its price of the user's diamonds on the stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FireworkSpendTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // 50 diamonds minus the price of 10 gives the 40 that both tests expect.
        backend = StandInApp.start("{\"users\":[{\"_id\":\"7\",\"username\":\"fan\",\"diamond\":50,\"password\":\"" + Users.md5("pw")
                + "\"}],\"firework_prices\":[{\"coin\":\"10\",\"type\":\"1\"}],\"star_ranks\":[{\"starinfo\":{\"sid\":1001,\"name\":\"Lumi\"}}]}");
        StandInApp.signIn("7", "fan", "pw");
    }

    @After
    public void stop() {
        StandInApp.stop(backend);
    }

    @Test
    public void sendingSpendsDiamonds() throws Exception {
        StarInfoListItem star = new StarInfoListItem();
        star.setSid(1001);
        // The cast picks putExtra(String, Parcelable), so the star travels under the key star.
        FireWorkMainpage page = Robolectric.buildActivity(FireWorkMainpage.class, new Intent().putExtra("star", (android.os.Parcelable) star)).setup().get();
        TextView balance = (TextView) page.findViewById(R.id.tv_support);
        // The whole label is compared, including the two spaces after the colon.
        assertTrue(Await.until(() -> "应援币:  50".equals(balance.getText().toString()), 5000));
        ((EditText) page.findViewById(R.id.edt_support)).setText("Happy birthday");
        page.findViewById(R.id.publish_support).performClick();
        assertTrue(Await.until(() -> "应援币:  40".equals(balance.getText().toString()), 5000));
        // The firework is looked up by the string 1001, even though the sid was set as a number.
        assertEquals("Happy birthday", backend.store.find("fireworks", "starid", "1001").get("text").getAsString());
    }

    @Test
    public void twoTapsBeforeTheAnswerChargeOnce() throws Exception {
        StarInfoListItem star = new StarInfoListItem();
        star.setSid(1001);
        FireWorkMainpage page = Robolectric.buildActivity(FireWorkMainpage.class, new Intent().putExtra("star", (android.os.Parcelable) star)).setup().get();
        TextView balance = (TextView) page.findViewById(R.id.tv_support);
        assertTrue(Await.until(() -> "应援币:  50".equals(balance.getText().toString()), 5000));
        ((EditText) page.findViewById(R.id.edt_support)).setText("Happy birthday");
        // the second tap comes before the main thread hears the first one's answer
        page.findViewById(R.id.publish_support).performClick();
        // Both clicks run back to back on the main thread, and the paused looper runs nothing in
        // between, so the second lands before the first request's answer.
        page.findViewById(R.id.publish_support).performClick();
        // Waits for any change from 50, then settles a further second so that a late second charge
        // would have time to show.
        assertTrue(Await.until(() -> !"应援币:  50".equals(balance.getText().toString()), 5000));
        Await.settle(1000);
        // There must be one firework and 40 diamonds, both in the store and on screen. The second
        // tap must neither post nor charge, and the label must not drop to 30.
        assertEquals(1, backend.store.collection("fireworks").size());
        assertEquals("40", backend.store.find("users", "_id", "7").get("diamond").getAsString());
        assertEquals("应援币:  40", balance.getText().toString());
    }
}
