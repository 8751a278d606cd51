package com.ixrivex.android.activity.main.pay;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J27: the fan-club pay screen (nothing in the first commit starts it; opened with the int "starid"
 * it reads, as the profile's open-fan-club row would hand over the star it loads) shows the star's
 * price from the stand-in; paying makes an unpaid fan-club order and hands it to Alipay, which pays
 * nothing: the screen stays, the user stays not VIP.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FanclubPayTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = StandInApp.start("{\"users\":[{\"_id\":\"7\",\"username\":\"fan\",\"password\":\"" + Users.md5("pw") + "\"}],"
                + "\"stars\":[{\"sid\":101,\"name\":\"Lin Xiao\"}],\"fanclub_prices\":[{\"starid\":\"101\",\"now_price\":\"88\",\"pay_year\":1}]}");
        StandInApp.signIn("7", "fan", "pw");
    }

    @After
    public void stop() {
        StandInApp.stop(backend);
    }

    @Test
    public void fanclubOrderStaysUnpaid() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainPayFanclubActivity.class).putExtra("starid", 101);
        MainPayFanclubActivity pay = Robolectric.buildActivity(MainPayFanclubActivity.class, intent).setup().get();
        ListView plans = ((PullToRefreshListView) pay.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        assertTrue(Await.until(() -> plans.getAdapter().getCount() == 4, 5000));
        assertEquals("88", ((TextView) plans.getAdapter().getView(1, null, plans).findViewById(R.id.tv_now_price)).getText().toString());

        pay.findViewById(R.id.ll_pay).performClick();
        assertTrue(Await.until(() -> backend.store.snapshot("orders").size() == 1, 5000));
        JsonObject order = backend.store.snapshot("orders").get(0).getAsJsonObject();
        assertEquals("submit_fc_order", order.get("action").getAsString());
        assertEquals("101", order.get("starid").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        Await.settle(1000);
        assertFalse(pay.isFinishing());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_pay).getVisibility());
        assertEquals(0, UserParamSharedPreference.getInstance().getUserIsVip(RuntimeEnvironment.getApplication()));
    }
}
